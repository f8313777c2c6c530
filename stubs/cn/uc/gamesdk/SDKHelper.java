/*
 * Stand-in for the UC game SDK's process helper.
 */
package cn.uc.gamesdk;

import android.app.Application;
import android.content.Context;

public class SDKHelper {

    /** True when the current process is the app's main process, the one named like the package. */
    public static boolean isBackground(Context context) {
        return context.getPackageName().equals(Application.getProcessName());
    }
}
