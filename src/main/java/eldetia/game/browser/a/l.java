package eldetia.game.browser.a;

final class l implements Runnable {

    private j a;

    l(j renderer) {
        a = renderer;
    }

    @Override
    public final void run() {
        // Runs on the UI thread. After this, d() and c() no longer have a surface or bitmap to
        // use.
        a.f.removeView(a.b);
        a.b = null;
        a.h = null;
        a.d = null;
    }
}
