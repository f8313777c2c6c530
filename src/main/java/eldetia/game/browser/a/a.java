package eldetia.game.browser.a;

import android.graphics.Bitmap;
import android.view.Surface;

/**
 * The engine's video render target.
 */
public interface a {

    /** Disposes the target. */
    void a();

    void a(int mode);

    void a(b listener);

    void b(int fps);

    /** Whether a new frame is ready. */
    boolean b();

    /** The current frame. */
    Bitmap c();

    void c(int newWidth);

    Surface d();

    void d(int newHeight);
}
