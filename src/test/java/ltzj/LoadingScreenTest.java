/*
 * Drives the loading dialog through JSBridge as the game would, and idles the main looper before
 * reading the dialog's views, because the bridge calls are expected to reach the views through it.
 */
package ltzj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.widget.TextView;

import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;

import org.json.JSONArray;
import org.junit.Test;

public class LoadingScreenTest extends AppTestBase {

    @Test
    public void gameDrivesTheLoadingScreen() {
        // 45.7 shows as 45%, so the fraction is dropped, not rounded.
        JSBridge.loading(45.7);
        JSBridge.setTips(new JSONArray(Arrays.asList("tip one", "tip two")));
        JSBridge.setFontColor("#FF0000");
        JSBridge.bgColor("#0000FF");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("45%", "tip one"), splashTexts());
        // Child 1 is the percent text; the hex colours parse to Color.RED and Color.BLUE.
        assertEquals(Color.RED, ((TextView) splashLayout().getChildAt(1)).getCurrentTextColor());
        assertEquals(Color.BLUE, ((ColorDrawable) splashLayout().getBackground()).getColor());

        // Advancing the looper clock 3 s runs the next tip post, and another 3 s wraps back to the
        // first tip.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(Arrays.asList("45%", "tip two"), splashTexts());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(Arrays.asList("45%", "tip one"), splashTexts());

        JSBridge.showTextInfo(false);
        shadowOf(Looper.getMainLooper()).idle();
        // With the text info hidden, no TextView is visible.
        assertEquals(Collections.emptyList(), splashTexts());

        JSBridge.hideSplash();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(MainActivity.mSplashDialog.isShowing());
    }
}
