package eldetia.game.browser.a;

import android.view.TextureView;
import android.widget.AbsoluteLayout;

final class k implements Runnable {

    private j a;
    private TextureView.SurfaceTextureListener b;

    k(j renderer, TextureView.SurfaceTextureListener listener) {
        a = renderer;
        b = listener;
    }

    @Override
    public final void run() {
        // Runs on the UI thread. The view is added at 0,0 with the bitmap's size.
        a.b = new TextureView(a.e);
        a.b.setSurfaceTextureListener(b);
        a.f.addView(a.b, new AbsoluteLayout.LayoutParams(a.i, a.j, 0, 0));
    }
}
