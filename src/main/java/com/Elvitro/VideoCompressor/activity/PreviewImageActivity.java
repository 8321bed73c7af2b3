/*
 * Screen that lists the entries of a directory whose path arrives as the "filepath" intent extra
 * and shows them in a four-column grid through PreviewImageAdapter, under a line of text naming
 * that path. Pressing the action bar's up button closes the screen.
 */
package com.Elvitro.VideoCompressor.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Elvitro.VideoCompressor.adapter.PreviewImageAdapter;
import com.photovideozone.videocompressor.videocompress.hdvideo.R;

import java.io.File;
import java.util.ArrayList;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class PreviewImageActivity extends AppCompatActivity {

    /**
     * Intent extra key; whatever starts this screen must put the directory path under this name.
     */
    private static final String FILEPATH = "filepath";

    @Override
    public void attachBaseContext(Context newBase) {
        // Wrapping the base context lets Calligraphy apply its configured fonts to this screen's
        // views.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gallery);


        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        TextView tvInstruction = findViewById(R.id.tvInstruction);
        GridLayoutManager lLayout = new GridLayoutManager(PreviewImageActivity.this, 4);
        RecyclerView rView = findViewById(R.id.recycler_view);

        rView.setHasFixedSize(true);
        rView.setLayoutManager(lLayout);
        String path = getIntent().getStringExtra(FILEPATH);
        ArrayList<String> allFiles = new ArrayList<String>();
        File listDir = new File(path);
        tvInstruction.setText("Images stored at path " + path);
        // Only the directory's direct entries are listed, not the contents of subdirectories,
        // though each subdirectory itself shows up as an entry.
        File[] listFile = listDir.listFiles();
        // listFiles() returns null when the directory does not exist
        if (listFile != null) {
            for (File f : listFile
                    ) {
                allFiles.add(f.getAbsolutePath());

            }
        }

        PreviewImageAdapter rcAdapter = new PreviewImageAdapter(allFiles);
        rView.setAdapter(rcAdapter);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Take appropriate action for each action item click
        switch (item.getItemId()) {
            // Finishes the activity, then still hands the item on to the superclass.
            case android.R.id.home:
                PreviewImageActivity.this.finish();
                break;

        }
        return super.onOptionsItemSelected(item);
    }
}
