/*
 * Feeds a RecyclerView grid from a list of file paths. onCreateViewHolder inflates
 * item_preview_image and wraps it in a ViewHolder that keeps its ImageView, and onBindViewHolder
 * then has Glide load the file at that position into that view. getItemCount and getItem read the
 * same list the constructor was given.
 */
package com.Elvitro.VideoCompressor.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.photovideozone.videocompressor.videocompress.hdvideo.R;

import java.io.File;
import java.util.ArrayList;

/**
 * Shows each file path of the list as an image cell of PreviewImageActivity's grid.
 */
public class PreviewImageAdapter extends RecyclerView.Adapter<PreviewImageAdapter.ViewHolder> {

    private final ArrayList<String> allFiles;

    /**
     * Stores the caller's list itself, so the list must not be null: getItemCount calls size() on
     * it.
     */
    public PreviewImageAdapter(ArrayList<String> allFiles) {
        this.allFiles = allFiles;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent is passed so the layout's params apply, and attachToRoot is false because
        // RecyclerView adds the view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_preview_image, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Glide loads the path at this position from disk into the reused ImageView.
        Glide.with(holder.ivPreview.getContext()).load(new File(allFiles.get(position))).into(holder.ivPreview);
    }

    @Override
    public int getItemCount() {
        return allFiles.size();
    }

    public String getItem(int position) {
        return allFiles.get(position);
    }

    /**
     * Looks up ivPreview once per inflated cell, so rebinding does not search the view tree again.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView ivPreview;

        ViewHolder(View itemView) {
            super(itemView);
            ivPreview = itemView.findViewById(R.id.ivPreview);
        }
    }
}
