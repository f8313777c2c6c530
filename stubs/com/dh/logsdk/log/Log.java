/*
 * Stand-in for the channel SDK's logger: hands on to android.util.Log.
 */
package com.dh.logsdk.log;

public class Log {

    public static void e(String msg) {
        android.util.Log.e("DHSDK", msg);
    }
}
