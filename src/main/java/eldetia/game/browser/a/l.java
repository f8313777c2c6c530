package eldetia.game.browser.a;

final class l implements Runnable {

    private j a;

    l(j renderer) {
        a = renderer;
    }

    @Override
    public final void run() {
        // Runs on the UI thread. The surface and its SurfaceTexture are released here, as
        // onSurfaceTextureDestroyed leaves them to this object. After this, d() and c() no longer
        // have a surface or bitmap to use.
        a.f.removeView(a.b);
        if (a.d != null) {
            a.d.release();
            a.c.release();
        }
        a.b = null;
        a.h = null;
        a.d = null;
    }
}
