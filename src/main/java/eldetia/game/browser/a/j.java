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
 * Draws into a TextureView and copies frames into a reused ARGB_8888 bitmap. g is set when a
 * surface or new frame is ready and cleared when the frame is read.
 */
public final class j implements TextureView.SurfaceTextureListener, a {

    Context e;

    private boolean g;
    Surface d;
    TextureView b;
    SurfaceTexture c = null;
    Bitmap h;
    int i;
    int j;
    AbsoluteLayout f;

    private ArrayList a = new ArrayList();

    public j(Context context, AbsoluteLayout layout) {
        this.e = context;
        this.f = layout;
        g = false;

        // The bitmap starts at the full screen size in pixels. For example, 1080x1920 at 4 bytes
        // per pixel takes about 8.3 MB.
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);
        i = metrics.widthPixels;
        j = metrics.heightPixels;
        h = Bitmap.createBitmap(metrics.widthPixels, metrics.heightPixels, Bitmap.Config.ARGB_8888);


        ((Activity)this.e).runOnUiThread(new k(this, this) );
    }

    @Override
    public final void a() {
        // Teardown is posted to the UI thread because removing a view from its layout must happen
        // there.
        Log.i("LayaVideo", "[Debug][Video] dispose");
        ((Activity)e).runOnUiThread(new l(this));
    }

    @Override
    public final void a(int mode) {}

    @Override
    public final void a(b listener) {
        a.add(listener);
    }

    @Override
    public final void b(int fps) {}

    @Override
    public final boolean b() {
        return g;
    }

    @Override
    public final Bitmap c() {
        // The flag is cleared before the copy, so b() stays false until the next frame update.
        g = false;
        // Copies the current frame into the existing bitmap rather than allocating a new one on
        // every read.
        b.getBitmap(h);
        return h;
    }

    @Override
    public final void c(int newWidth) {
        if (i != newWidth) {
            i = newWidth;
            h = Bitmap.createBitmap(i, j, Bitmap.Config.ARGB_8888);
        }
    }

    @Override
    public final Surface d() {
        return d;
    }

    @Override
    public final void d(int newHeight) {
        if (j != newHeight) {
            j = newHeight;
            h = Bitmap.createBitmap(i, j, Bitmap.Config.ARGB_8888);
        }
    }

    @Override
    public final void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        // Listeners are notified only after d is set, so they can call d() right away.
        c = surface;
        d = new Surface(surface);
        g = true;
        for (int index = 0; index < a.size(); index++){
            ((b)a.get(index)).onRenderTargetCreated();
        }
    }

    @Override
    public final boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        // Returning false leaves releasing the SurfaceTexture to this object rather than to the
        // TextureView.
        return false;
    }

    @Override
    public final void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {}

    @Override
    public final void onSurfaceTextureUpdated(SurfaceTexture surface) {
        // Every new frame marks the content as ready, so the next c() call picks it up.
        g = true;
    }
}
