/*
 * Opens ViewPictureFragment with type 1 on three picture URLs served by the test server. It checks
 * that the viewer starts on the second picture with the counter at 2/3, that moving the pager to
 * the last picture updates the counter to 3/3, and that tapping the cancel view closes the viewer.
 */
package com.pelrorix.www.ui.viewpicture;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.View;

import com.pelrorix.www.R;
import com.pelrorix.www.ui.main.home.second.MediaScreens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

/** Pictures full screen, opened at the tapped one, paged with a counter, closed by the cross. */
@RunWith(RobolectricTestRunner.class)
public class ViewPictureTest extends MediaScreens {

    @Test
    public void pagesThroughPicturesAndCloses() {
        String base = server.baseUrl() + "/media/";
        Bundle args = new Bundle();
        args.putStringArrayList("data", new ArrayList<>(Arrays.asList(base + "pic-1.png", base + "pic-2.png", base + "pic-3.png")));
        args.putInt("type", 1);
        ViewPictureFragment viewer = start(ViewPictureFragment.class, args);
        View screen = viewer.requireView();
        PhotoViewPager pager = screen.findViewById(R.id.viewpicture_container);
        assertEquals(1, pager.getCurrentItem());
        assertEquals("2/3", text(screen, R.id.tv_number));

        pager.setCurrentItem(2);
        // Idling lets the page change reach the counter before it is read.
        idle();
        assertEquals("3/3", text(screen, R.id.tv_number));

        tap(screen.findViewById(R.id.tv_cancel));
        assertTrue(closed(viewer));
    }
}
