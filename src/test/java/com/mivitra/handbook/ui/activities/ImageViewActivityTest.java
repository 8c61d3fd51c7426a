/*
 * Robolectric tests of the full-screen image view: given a URI string in the "img" extra it shows
 * the image, otherwise it shows the no-image sign. Its back button finishes the activity.
 */
package com.mivitra.handbook.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.mivitra.handbook.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

/** The full-screen image of an entry's bill photo. */
@RunWith(RobolectricTestRunner.class)
public class ImageViewActivityTest {

    @Test
    public void showsTheImageWhenGivenOneAndBackCloses() throws Exception {
        File png = new File(RuntimeEnvironment.getApplication().getCacheDir(), "bill.png");
        // A real 8x8 PNG in the cache gives the view a file it can load.
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", png);

        // The image is passed as a URI string in the "img" extra.
        ImageViewActivity activity = Robolectric.buildActivity(ImageViewActivity.class,
                new Intent().putExtra("img", Uri.fromFile(png).toString())).setup().get();

        assertEquals(View.VISIBLE, activity.findViewById(R.id.image_view_img).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.image_view_no_image).getVisibility());
        activity.findViewById(R.id.image_view_back_btn).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void showsTheNoImageSignWithoutAnImage() {
        // A missing extra and an empty string must both count as no image.
        for (Intent intent : new Intent[]{new Intent(), new Intent().putExtra("img", "")}) {
            ImageViewActivity activity = Robolectric.buildActivity(ImageViewActivity.class, intent).setup().get();

            assertEquals(View.GONE, activity.findViewById(R.id.image_view_img).getVisibility());
            assertEquals(View.VISIBLE, activity.findViewById(R.id.image_view_no_image).getVisibility());
        }
    }
}
