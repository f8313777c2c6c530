/*
 * Checks three device paths: the battery broadcast becomes the level that JSBridge returns, the
 * cutout's left inset is read back through JSBridge, and a j object built on the game layout is
 * checked through its TextureView, surface callbacks, frames and disposal.
 */
package ltzj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Insets;
import android.graphics.SurfaceTexture;
import android.os.Looper;
import android.view.DisplayCutout;
import android.view.Surface;
import android.view.TextureView;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.widget.AbsoluteLayout;

import eldetia.game.browser.a.j;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/** Battery level, the cutout's left offset and the video render target. */
public class DeviceTest extends AppTestBase {

    private AbsoluteLayout gameLayout() {
        // MainActivity sets the game layout as the content frame's only child.
        return (AbsoluteLayout) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    @Test
    public void batteryBroadcastGivesTheLevel() {
        activity.sendBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("level", 57));
        // The receiver runs only once the main looper is idled; level 57 comes back as the text
        // "57".
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("57", JSBridge.getBatteryLevel());
    }

    @Test
    public void offsetLeftIsTheCutoutsSafeInset() {
        // The cutout has an 80 px left safe inset and no other insets or bounding rects.
        DisplayCutout cutout = new DisplayCutout(Insets.of(80, 0, 0, 0), null, null, null, null);
        gameLayout().dispatchApplyWindowInsets(new WindowInsets.Builder().setDisplayCutout(cutout).build());
        assertEquals(80, JSBridge.getOffsetLeft());
        // Insets without a cutout must bring the offset back to 0.
        gameLayout().dispatchApplyWindowInsets(new WindowInsets.Builder().build());
        assertEquals(0, JSBridge.getOffsetLeft());
    }

    @Test
    public void videoRendersIntoATextureViewInTheGameLayout() {
        final j video = new j(activity, gameLayout());
        // The test expects the view to be in the layout only after the posted main-looper work has
        // run.
        shadowOf(Looper.getMainLooper()).idle();
        TextureView view = (TextureView) gameLayout().getChildAt(0);
        final List<Surface> surfaces = new ArrayList<Surface>();
        video.a(new eldetia.game.browser.a.b() {
            @Override
            public void onRenderTargetCreated() {
                surfaces.add(video.d());
            }
        });

        SurfaceTexture texture = new SurfaceTexture(0);
        // The listener is called directly with a texture made here, and the callback registered
        // above is expected to fire once with a non-null surface.
        view.getSurfaceTextureListener().onSurfaceTextureAvailable(texture, 640, 360);
        assertEquals(1, surfaces.size());
        assertNotNull(surfaces.get(0));
        // The test expects a frame read to clear the ready flag and onSurfaceTextureUpdated to set
        // it again.
        video.c();
        assertFalse(video.b());
        view.getSurfaceTextureListener().onSurfaceTextureUpdated(texture);
        assertTrue(video.b());

        // Once a size of 640 by 360 is set, the next frame is expected to have that size and its
        // read to clear the flag.
        video.c(640);
        video.d(360);
        Bitmap frame = video.c();
        assertFalse(video.b());
        assertEquals(640, frame.getWidth());
        assertEquals(360, frame.getHeight());

        video.a();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, gameLayout().getChildCount());
        // After the disposal is idled through, the layout is empty and the surface handed out
        // earlier reports isValid false, because it has been released.
        assertFalse(surfaces.get(0).isValid());
    }
}
