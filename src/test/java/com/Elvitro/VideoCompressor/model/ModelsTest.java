/*
 * Checks which fields updateValues copies from one model object into another, for both AdCheck and
 * InterAds.
 */
package com.Elvitro.VideoCompressor.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ModelsTest {

    @Test
    public void adCheckUpdateValuesCopiesAllThreeFields() {
        AdCheck from = new AdCheck(true);
        from.setDownloading(true);
        // progress is a field that is written directly.
        from.progress = 40;
        AdCheck to = new AdCheck(false);

        to.updateValues(from);

        assertTrue(to.getAd());
        assertTrue(to.isDownloading());
        assertEquals(40, to.progress);
    }

    @Test
    public void interAdsUpdateValuesCopiesLinkAndLocalFieldsOnly() {
        // The constructor arguments are, in order, id, name, package name, link and modified.
        InterAds from = new InterAds(2, "new", "new.pkg", "http://new/", "2");
        from.setDownloading(true);
        from.progress = 70;
        InterAds to = new InterAds(1, "old", "old.pkg", "http://old/", "1");

        // Only the link, the downloading flag and progress are taken from the source; id, name,
        // package and modified keep their old values.
        to.updateValues(from);

        assertEquals("http://new/", to.getLink());
        assertTrue(to.isDownloading());
        assertEquals(70, to.progress);
        assertEquals(Integer.valueOf(1), to.getId());
        assertEquals("old", to.getAdName());
        assertEquals("old.pkg", to.getPackageName());
        assertEquals("1", to.getModified());
    }
}
