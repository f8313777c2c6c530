/*
 * Checks that the launch leaves the channel Application class in place, JSBridge pointing at the
 * activity and the loading screen up, and that each activity event reaches the SDK stub in order.
 */
package ltzj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class AppStartTest extends AppTestBase {

    @Test
    public void launcherStartsTheGameBehindTheLoadingScreen() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof com.dh.platform.channel.uc.Application);
        assertSame(activity, JSBridge.mMainActivity);
        assertTrue(MainActivity.mSplashDialog.isShowing());
        // These three calls come from the launch in AppTestBase, which runs create, start and
        // resume.
        assertEquals(Arrays.asList("onCreate", "onStart", "onResume"), sdk.calls);
    }

    @Test
    public void lifecycleEventsReachTheSdk() {
        sdk.calls.clear();
        controller.newIntent(new Intent("again"));
        activity.onActivityResult(7, Activity.RESULT_OK, null);
        Configuration landscape = new Configuration(activity.getResources().getConfiguration());
        landscape.orientation = Configuration.ORIENTATION_LANDSCAPE;
        controller.configurationChange(landscape);
        activity.onBackPressed();
        controller.pause().stop().destroy();
        // The stub records the intent's toString, the request and result codes (RESULT_OK is -1)
        // and the orientation (landscape is 2).
        assertEquals(Arrays.asList("onNewIntent Intent { act=again }", "onActivityResult 7, -1",
                "onConfigurationChanged 2", "onBackPressed", "onPause", "onStop", "onDestroy"), sdk.calls);
    }
}
