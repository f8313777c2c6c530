/*
 * Shows a full-screen loading dialog that cannot be cancelled, with its progress bar, percent text
 * and tip text stacked and centered in one vertical layout. Tips rotate through a main-looper
 * Handler: nextTip shows one tip and re-posts itself every TIP_INTERVAL_MS until setTips or
 * dismissSplash removes it.
 */
package ltzj;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 加载界面: a full-screen dialog with a progress bar, its percent text and one tip at a time.
 */
public class SplashDialog extends Dialog {

    /** How long each tip stays before the next one shows. */
    private static final long TIP_INTERVAL_MS = 3000L;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final LinearLayout layout;
    private final ProgressBar progressBar;
    private final TextView percentView;
    private final TextView tipView;
    private String[] tips = new String[0];
    private int tipIndex;

    private final Runnable nextTip = new Runnable() {
        @Override
        public void run() {
            // Shows the current tip, then advances the index modulo the tip count; with two tips
            // the index goes 0, 1, 0, so each tip shows for 3 s in turn.
            tipView.setText(tips[tipIndex]);
            tipIndex = (tipIndex + 1) % tips.length;
            handler.postDelayed(this, TIP_INTERVAL_MS);
        }
    };

    public SplashDialog(Context context) {
        super(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        // Back cannot dismiss the dialog; it closes only through dismissSplash or a direct
        // dismiss.
        setCancelable(false);
        layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        layout.setBackgroundColor(Color.BLACK);
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        progressBar.setMax(100);
        percentView = new TextView(context);
        tipView = new TextView(context);
        layout.addView(progressBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        layout.addView(percentView);
        layout.addView(tipView);
        setContentView(layout);
        setFontColor(Color.WHITE);
        setPercent(0);
    }

    public void showSplash() {
        show();
    }

    public void dismissSplash() {
        // Removing the self-reposting tip runnable first keeps it from running on after the dialog
        // is gone.
        handler.removeCallbacks(nextTip);
        dismiss();
    }

    public void setPercent(int percent) {
        progressBar.setProgress(percent);
        // The text is not clamped: setProgress limits the bar to 0..100, but a value of 120 still
        // reads "120%".
        percentView.setText(percent + "%");
    }

    /** Shows the first tip now and the next one every few seconds, in turn. */
    public void setTips(String[] tips) {
        // Cancels any rotation that is already running, so two chains of nextTip never run
        // together.
        handler.removeCallbacks(nextTip);
        this.tips = tips;
        tipIndex = 0;
        // An empty array leaves the rotation stopped with the last tip text still on screen, and
        // keeps the modulo in nextTip from dividing by zero.
        if (tips.length > 0) {
            nextTip.run();
        }
    }

    public void setFontColor(int color) {
        percentView.setTextColor(color);
        tipView.setTextColor(color);
    }

    public void setBackgroundColor(int color) {
        layout.setBackgroundColor(color);
    }

    public void showTextInfo(boolean show) {
        // GONE, unlike INVISIBLE, takes the texts out of the layout, so the progress bar is
        // centered alone.
        int visibility = show ? View.VISIBLE : View.GONE;
        percentView.setVisibility(visibility);
        tipView.setVisibility(visibility);
    }
}
