/*
 * Robolectric test of NightFilterService through one start, repaint and destroy cycle, checked
 * through the shadow window manager's list of added views. The first start must add exactly one
 * view in the seed colour. That view must have the overlay type and the flags that let touches and
 * focus pass through. A second start after blue is changed to 200 must repaint that same single
 * view, and destroy must leave the list empty.
 */
package com.quadanex.nightfilter.business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.WindowManager;

import com.quadanex.nightfilter.TestDatabase;
import com.quadanex.nightfilter.dataaccess.ConfigDataAccess;
import com.quadanex.nightfilter.domain.ConfigDomain;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NightFilterServiceTest {

    @Before
    public void setUp() throws Exception {
        TestDatabase.reset();
    }

    @Test
    public void showsOneOverlayInRowColourRepaintsItAndRemovesIt() {
        Context context = RuntimeEnvironment.getApplication();
        // create() and then startCommand(0, 1) run onCreate and one onStartCommand, with flags 0
        // and start id 1.
        ServiceController<NightFilterService> controller =
                Robolectric.buildService(NightFilterService.class).create().startCommand(0, 1);
        // The shadow is taken from the service's own window manager, which is the one the service
        // adds to and removes from.
        ShadowWindowManagerImpl windowManager = Shadow.extract(controller.get().getSystemService(Context.WINDOW_SERVICE));

        List<View> views = windowManager.getViews();
        assertEquals(1, views.size());
        View overlay = views.get(0);
        assertEquals(Color.argb(100, 255, 0, 0), ((ColorDrawable) overlay.getBackground()).getColor());
        WindowManager.LayoutParams params = (WindowManager.LayoutParams) overlay.getLayoutParams();
        assertEquals(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY, params.type);
        assertTrue((params.flags & WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE) != 0);
        assertTrue((params.flags & WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE) != 0);

        ConfigDataAccess access = new ConfigDataAccess(context);
        ConfigDomain domain = new ConfigDomain();
        domain.id = 1;
        ConfigDomain row = access.getItem(domain);
        row.nightFilter_Blue = 200;
        access.setItem(row);
        // Starting again with a new start id reuses the kept filterView, so no second view is
        // added and the count stays 1.
        controller.startCommand(0, 2);
        views = windowManager.getViews();
        assertEquals(1, views.size());
        // Only blue changed, so the expected colour is argb(100, 255, 0, 200).
        assertEquals(Color.argb(100, 255, 0, 200), ((ColorDrawable) views.get(0).getBackground()).getColor());

        // destroy() runs onDestroy, which removes the view and clears it.
        controller.destroy();
        assertTrue(windowManager.getViews().isEmpty());
    }
}
