/*
 * Before each test, clears the shared SDK call list, the engine's script list and JSBridge's init
 * flag, which are static and outlive a single test, and then launches MainActivity from the
 * package's launcher intent. The helpers read the loading screen's views so that tests can check
 * what it shows.
 */
package ltzj;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dh.DHSDKHelper;

import eldetia.game.browser.ConchJNI;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Starts the app as its launcher intent does, with the SDK's and the engine's records cleared.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    /**
     * One shared instance, so every test sees the same calls list and the same stored callback.
     */
    protected final DHSDKHelper sdk = DHSDKHelper.getInstance();
    protected ActivityController<MainActivity> controller;
    protected MainActivity activity;

    @Before
    public void launch() {
        sdk.calls.clear();
        ConchJNI.scripts.clear();
        // With the flag reset, the first startGame in a test calls init, as AccountTest expects.
        JSBridge.setInit(false);
        Context app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Setup fails here if the manifest's launcher activity is not MainActivity.
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        activity = controller.get();
    }

    /** The loading screen's own layout, inside the dialog's content view. */
    protected static ViewGroup splashLayout() {
        ViewGroup content = MainActivity.mSplashDialog.findViewById(android.R.id.content);
        // The dialog's setContentView makes SplashDialog's LinearLayout the only child of the
        // content frame.
        return (ViewGroup) content.getChildAt(0);
    }

    /** The texts that the loading screen shows, in order. */
    protected static List<String> splashTexts() {
        ViewGroup layout = splashLayout();
        List<String> texts = new ArrayList<String>();
        for (int i = 0; i < layout.getChildCount(); i++) {
            View child = layout.getChildAt(i);
            // GONE texts are skipped, so hidden info gives an empty list; the ProgressBar is not a
            // TextView and never appears.
            if (child instanceof TextView && child.getVisibility() == View.VISIBLE) {
                texts.add(((TextView) child).getText().toString());
            }
        }
        return texts;
    }
}
