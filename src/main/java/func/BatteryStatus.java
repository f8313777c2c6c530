/*
 * Keeps the latest battery level in a static field, which a broadcast receiver writes when it gets
 * an intent. Each constructor call builds a new receiver and stores it in the static slot. The
 * class does not register it; getmBatInfoReceiver() hands it out for that.
 */
package func;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class BatteryStatus {

    public static int batteryLevel;

    /**
     * A new instance replaces this receiver, but receivers already handed out stay separate
     * objects.
     */
    static private BroadcastReceiver mBatInfoReceiver;

    public BatteryStatus() {

        mBatInfoReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // The raw "level" extra is stored without dividing by any scale, and it is 0 when
                // the extra is missing.
                BatteryStatus.batteryLevel = intent.getIntExtra("level", 0);
                Log.i("Battery", BatteryStatus.batteryLevel + "");
            }
        };
    }

    /**
     * @return the batteryLevel
     */
    public static int getBatteryLevel() {
        return batteryLevel;
    }

    /**
     * @param batteryLevel the batteryLevel to set
     */
    public static void setBatteryLevel(int batteryLevel) {
        BatteryStatus.batteryLevel = batteryLevel;
    }

    /**
     * @return the mBatInfoReceiver
     */
    public static BroadcastReceiver getmBatInfoReceiver() {
        return mBatInfoReceiver;
    }

    /**
     * @param mBatInfoReceiver the mBatInfoReceiver to set
     */
    public static void setmBatInfoReceiver(BroadcastReceiver mBatInfoReceiver) {
        BatteryStatus.mBatInfoReceiver = mBatInfoReceiver;
    }
}
