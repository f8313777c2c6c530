/*
 * Gives callers a Surface to draw into and a way to read the drawn frames back as a Bitmap. The
 * constructor sizes that bitmap from the display's pixel metrics and posts view creation to the UI
 * thread. Once the SurfaceTexture is available, it is wrapped in a Surface and every registered
 * listener is notified. Callers poll b() for a pending frame and call c() to copy it. c(int) and
 * d(int) replace the bitmap when the target width or height changes.
 */
package eldetia.game.browser.a;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Surface;
import android.view.TextureView;
import android.view.WindowManager;
import android.widget.AbsoluteLayout;

import java.util.ArrayList;

/**
 * Draws into a TextureView and copies frames into a reused ARGB_8888 bitmap. frameReady is set
 * when a surface or new frame is ready and cleared when the frame is read.
 */
public final class j implements TextureView.SurfaceTextureListener, a {

    Context context;

    private boolean frameReady;
    /**
     * Null until onSurfaceTextureAvailable runs, so d() returns null before then.
     */
    Surface surface;
    TextureView textureView;
    SurfaceTexture surfaceTexture = null;
    Bitmap bitmap;
    /**
     * Width and height always match the current bitmap, starting at the display's pixel size.
     */
    int width;
    int height;
    AbsoluteLayout layout;

    /**
     * Kept in the order they were added; adding the same listener twice makes it fire twice.
     */
    private ArrayList<b> listeners = new ArrayList<b>();

    /**
     * The context must be an Activity, because the cast below throws ClassCastException otherwise.
     */
    public j(Context context, AbsoluteLayout layout) {
        this.context = context;
        this.layout = layout;
        frameReady = false;

        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);
        width = metrics.widthPixels;
        height = metrics.heightPixels;
        // The size is display-sized at 4 bytes a pixel; for example, 1080x1920 takes 1080*1920*4 =
        // 8,294,400 bytes.
        bitmap = Bitmap.createBitmap(metrics.widthPixels, metrics.heightPixels, Bitmap.Config.ARGB_8888);


        ((Activity)this.context).runOnUiThread(new CreateTextureViewTask(this, this) );
    }

    @Override
    public final void a() {
        Log.i("LayaVideo", "[Debug][Video] dispose");
        ((Activity)context).runOnUiThread(new DisposeTask(this));
    }

    @Override
    public final void a(int mode) {}

    @Override
    public final void a(b listener) {
        listeners.add(listener);
    }

    @Override
    public final void b(int fps) {}

    @Override
    public final boolean b() {
        return frameReady;
    }

    @Override
    public final Bitmap c() {
        frameReady = false;
        // The flag is cleared before the copy, so an update that arrives during the copy sets it
        // again and is not lost.
        textureView.getBitmap(bitmap);
        return bitmap;
    }

    @Override
    public final void c(int newWidth) {
        // The bitmap is reallocated only on a real change, and height is kept; for example, width
        // 1080 to 720 at height 1920 gives a 720x1920 bitmap.
        if (width != newWidth) {
            width = newWidth;
            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        }
    }

    @Override
    public final Surface d() {
        return surface;
    }

    @Override
    public final void d(int newHeight) {
        if (height != newHeight) {
            height = newHeight;
            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        }
    }

    @Override
    public final void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        // Listeners are notified only after surface is set, so they can call d() right away.
        surfaceTexture = surface;
        this.surface = new Surface(surface);
        frameReady = true;
        for (int index = 0; index < listeners.size(); index++){
            listeners.get(index).onRenderTargetCreated();
        }
    }

    @Override
    public final boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        // Returning false tells TextureView not to release the SurfaceTexture itself.
        return false;
    }

    /**
     * Size changes here do not resize the bitmap; only c(int) and d(int) do that.
     */
    @Override
    public final void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {}

    @Override
    public final void onSurfaceTextureUpdated(SurfaceTexture surface) {
        frameReady = true;
    }
}
