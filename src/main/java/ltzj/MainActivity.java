/*
 * Sets up the game screen: an AbsoluteLayout content view that records the cutout's left inset
 * whenever window insets arrive, the loading dialog shown at once, and a battery receiver
 * registered here and unregistered in onDestroy.
 */
package ltzj;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.DisplayCutout;
import android.view.View;
import android.view.WindowInsets;
import android.widget.AbsoluteLayout;

import func.BatteryStatus;

/**
 * 游戏主界面: holds the game layout, where the engine's views go, and the loading screen over it.
 */
public class MainActivity extends BaseActivity {

    public static GameUnifiedCallback sdkCallBack = new GameUnifiedCallback();

    public static SplashDialog mSplashDialog;

    /** The display cutout's safe inset on the left, from the insets the game layout received. */
    private int offsetLeft;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // JSBridge reaches this activity through the static field, and DeviceTest reads the left
        // offset back through JSBridge.getOffsetLeft.
        JSBridge.mMainActivity = this;
        sdkCallBack.setActivity(this);

        AbsoluteLayout gameLayout = new AbsoluteLayout(this);
        gameLayout.setOnApplyWindowInsetsListener(new View.OnApplyWindowInsetsListener() {
            @Override
            public WindowInsets onApplyWindowInsets(View v, WindowInsets insets) {
                DisplayCutout cutout = insets.getDisplayCutout();
                // Insets without a cutout reset the value to 0, and returning the insets
                // unconsumed lets the layout's children still receive them.
                offsetLeft = cutout == null ? 0 : cutout.getSafeInsetLeft();
                return insets;
            }
        });
        setContentView(gameLayout);

        mSplashDialog = new SplashDialog(this);
        mSplashDialog.showSplash();

        new BatteryStatus();
        registerReceiver(BatteryStatus.getmBatInfoReceiver(), new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
    }

    public int getOffsetLeft() {
        return offsetLeft;
    }

    @Override
    protected void onDestroy() {
        // unregisterReceiver throws for a receiver that was never registered, so this relies on
        // getmBatInfoReceiver giving the same object that onCreate registered.
        unregisterReceiver(BatteryStatus.getmBatInfoReceiver());
        super.onDestroy();
    }
}
