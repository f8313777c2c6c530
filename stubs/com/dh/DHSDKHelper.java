/*
 * Stand-in for the channel SDK (sign-in, payment, ads, share, FAQ, policy pages), which is not
 * rebuilt here. Every call is recorded in calls and keeps the callback it was handed; nothing is
 * answered by itself but pay, which answers unpaid. Whoever drives the app answers the rest
 * through callback, as the SDK would.
 */
package com.dh;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;

import com.dh.callback.IDHSDKCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DHSDKHelper {

    private static final DHSDKHelper instance = new DHSDKHelper();

    public final List<String> calls = new ArrayList<String>();

    public IDHSDKCallback callback;

    public static DHSDKHelper getInstance() {
        return instance;
    }

    public DHSDKHelper getPlatform() {
        return this;
    }

    public DHSDKHelper getFaq() {
        return this;
    }

    public DHSDKHelper getShare() {
        return this;
    }

    public DHSDKHelper getAd() {
        return this;
    }

    private void record(String name, Object... args) {
        StringBuilder call = new StringBuilder(name);
        for (int i = 0; i < args.length; i++) {
            call.append(i == 0 ? " " : ", ").append(args[i]);
        }
        calls.add(call.toString());
    }

    public void onCreate(Activity activity) {
        record("onCreate");
    }

    public void onStart(Activity activity) {
        record("onStart");
    }

    public void onResume(Activity activity) {
        record("onResume");
    }

    public void onPause(Activity activity) {
        record("onPause");
    }

    public void onStop(Activity activity) {
        record("onStop");
    }

    public void onDestroy(Activity activity) {
        record("onDestroy");
    }

    public void onNewIntent(Activity activity, Intent intent) {
        record("onNewIntent", intent);
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        record("onActivityResult", requestCode, resultCode);
    }

    public void onBackPressed(Activity activity) {
        record("onBackPressed");
    }

    public void onConfigurationChanged(Configuration newConfig) {
        record("onConfigurationChanged", newConfig.orientation);
    }

    public void init(Activity activity, IDHSDKCallback callback) {
        record("init");
        this.callback = callback;
    }

    public void login(Activity activity, IDHSDKCallback callback) {
        record("login");
        this.callback = callback;
    }

    public void logout(Activity activity, IDHSDKCallback callback) {
        record("logout");
        this.callback = callback;
    }

    public void exit(Activity activity, IDHSDKCallback callback) {
        record("exit");
        this.callback = callback;
    }

    public void exec(Activity activity, String json, IDHSDKCallback callback) {
        record("exec", json);
        this.callback = callback;
    }

    public void pay(Activity activity, String json, IDHSDKCallback callback) {
        record("pay", json);
        this.callback = callback;
        callback.onDHSDKResult(2, 1, "unpaid");
    }

    public void setGameUserInfo(Activity activity, String eventName, String json) {
        record("setGameUserInfo", eventName, json);
    }

    public void showFaqs(Activity activity, HashMap<String, Object> params) {
        record("showFaqs", params);
    }

    public void shareLinks(Activity activity, HashMap<String, String> params, IDHSDKCallback callback) {
        record("shareLinks", params);
        this.callback = callback;
    }

    public void couldPlayAd(Activity activity, String gold, int orient, IDHSDKCallback callback) {
        record("couldPlayAd", gold, orient);
        this.callback = callback;
    }
}
