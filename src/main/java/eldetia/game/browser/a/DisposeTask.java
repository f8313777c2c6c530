package eldetia.game.browser.a;

final class DisposeTask implements Runnable {

    private j renderer;

    DisposeTask(j renderer) {
        this.renderer = renderer;
    }

    @Override
    public final void run() {
        // Runs on the UI thread. The surface and its SurfaceTexture are released here, as
        // onSurfaceTextureDestroyed leaves them to this object. After this, d() and c() no longer
        // have a surface or bitmap to use.
        renderer.layout.removeView(renderer.textureView);
        if (renderer.surface != null) {
            renderer.surface.release();
            renderer.surfaceTexture.release();
        }
        renderer.textureView = null;
        renderer.bitmap = null;
        renderer.surface = null;
    }
}
