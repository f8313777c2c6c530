/*
 * Stand-in for the channel SDK's result callback.
 */
package com.dh.callback;

public interface IDHSDKCallback {
    void onDHSDKResult(int cbType, int resultCode, String info);
}
