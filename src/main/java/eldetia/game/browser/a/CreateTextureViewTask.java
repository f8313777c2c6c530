/*
 * Builds a TextureView from the renderer object's context, gives it the surface listener before it
 * is attached, and adds it to that object's layout; the view is stored back on that object so
 * DisposeTask can later remove it.
 */
package eldetia.game.browser.a;

import android.view.TextureView;
import android.widget.AbsoluteLayout;

final class CreateTextureViewTask implements Runnable {

    private j renderer;
    private TextureView.SurfaceTextureListener listener;

    CreateTextureViewTask(j renderer, TextureView.SurfaceTextureListener listener) {
        this.renderer = renderer;
        this.listener = listener;
    }

    @Override
    public final void run() {
        // Runs on the UI thread. The view is added at 0,0 with the bitmap's size.
        renderer.textureView = new TextureView(renderer.context);
        renderer.textureView.setSurfaceTextureListener(listener);
        renderer.layout.addView(renderer.textureView,
                new AbsoluteLayout.LayoutParams(renderer.width, renderer.height, 0, 0));
    }
}
