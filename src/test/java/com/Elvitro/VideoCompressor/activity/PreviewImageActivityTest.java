/*
 * Opens PreviewImageActivity under Robolectric with a folder path in the "filepath" extra, then
 * checks the instruction text, the number of grid items and the Up button.
 */
package com.Elvitro.VideoCompressor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.photovideozone.videocompressor.videocompress.hdvideo.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PreviewImageActivityTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * setup() takes the activity through create, start and resume, so its views and adapter exist
     * on return.
     */
    private PreviewImageActivity open(String path) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PreviewImageActivity.class)
                .putExtra("filepath", path);
        return Robolectric.buildActivity(PreviewImageActivity.class, intent).setup().get();
    }

    /**
     * Reads the item count from the adapter of the activity's RecyclerView.
     */
    private static int gridItems(PreviewImageActivity activity) {
        return ((RecyclerView) activity.findViewById(R.id.recycler_view)).getAdapter().getItemCount();
    }

    @Test
    public void showsTheFolderFilesAndUpFinishes() throws Exception {
        // Two files in the folder must give exactly two grid items.
        folder.newFile("a.png");
        folder.newFile("b.png");
        String path = folder.getRoot().getAbsolutePath();

        PreviewImageActivity activity = open(path);

        assertEquals("Images stored at path " + path,
                ((TextView) activity.findViewById(R.id.tvInstruction)).getText().toString());
        assertEquals(2, gridItems(activity));
        // The home item is the toolbar's Up button, and it must finish the activity.
        shadowOf(activity).clickMenuItem(android.R.id.home);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void missingFolderGivesAnEmptyGrid() {
        // A folder that does not exist must give an empty grid, with no exception.
        assertEquals(0, gridItems(open(folder.getRoot() + "/missing")));
    }
}
