/*
 * Checks that the app running under Robolectric is the QuadatroApplication. It also checks that
 * the app exposes a non-null app component once a screen is set up, and that the screen's mApi
 * field is filled.
 */
package com.quadatro.quadatro.acticity.base;

import com.quadatro.quadatro.QuadatroApplication;
import com.quadatro.quadatro.acticity.ServiceActivity;

import com.quadatro.quadatro.TestShop;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest extends TestShop {
    @Test
    public void applicationBuildsComponentAndScreensGetTheirApi() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof QuadatroApplication);
        ServiceActivity activity = Robolectric.setupActivity(ServiceActivity.class);
        assertNotNull(((QuadatroApplication) activity.getApplication()).getAppComponent());
        // A non-null mApi shows the screen received its API object during setup.
        assertNotNull(activity.mApi);
    }
}
