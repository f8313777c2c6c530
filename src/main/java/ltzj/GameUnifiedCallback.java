/*
 * Dispatches each SDK result by its callback code, where result 0 means success and 1 means
 * failure. A successful init marks JSBridge as initialised and starts login right away. A
 * successful login passes the account id and token on to JSBridge.enterGame, and a failed one
 * starts login again. Logout and ad results go to the script side through JavaToJS, and an exit
 * result kills the process. setActivity must run before init or login results arrive, because both
 * pass the stored activity to login.
 */
package ltzj;

import android.app.Activity;
import android.os.Process;
import android.util.Log;

import com.dh.DHSDKHelper;
import com.dh.callback.IDHSDKCallback;

import org.json.JSONException;
import org.json.JSONObject;

import utils.JavaToJS;

/**
 * 这里保存的是游戏相关的回调，用于接收各种sdk初始化、登录、登出、支付等结果
 */
public class GameUnifiedCallback implements IDHSDKCallback {

    private Activity activity;

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onDHSDKResult(int cbCode, int resultCode, String info) {

        // Codes not listed here, and result codes other than 0 and 1, are ignored.
        switch (cbCode) {
            case 0: {
                if (resultCode == 0) {
                    //渠道初始化成功
                    JSBridge.setInit(true);
                    Log.e("init", "sdk初始化成功");
                    // 初始化成功后直接调用渠道整合包的登录方法进行登录
                    DHSDKHelper.getInstance().getPlatform().login(activity, MainActivity.sdkCallBack);
                } else if (resultCode == 1) {
                    //渠道初始化失败
                    JSBridge.setInit(false);
                    Log.e("init", "sdk初始化失败");
                }
                break;
            }
            case 1: {
                // 当调用登录接口后将在该回调中接收到登录结果

                if (resultCode == 0) {
                    //渠道登录成功
                    try {
                        JSONObject loginObj = new JSONObject(info);
                        String accountId = loginObj.getString("accountId");
                        String token = loginObj.getString("token");
                        // The value is unused, but getInt throws if loginType is missing or not an
                        // int, so a login without it ends in the RuntimeException below.
                        loginObj.getInt("loginType");

                        Log.i("login",  accountId + " 平台登录成功，开始进入游戏");
                        JSBridge.enterGame(accountId, token);
                    } catch (JSONException e) {
                        // Malformed login info is rethrown unchecked on whatever thread delivered
                        // the callback.
                        throw new RuntimeException(e);
                    }
                } else if (resultCode == 1) {
                    //渠道登录失败
                    Log.e("login", "登录失败,重新调用登录接口");
                    // No count is kept, so each failure starts another login.
                    DHSDKHelper.getInstance().getPlatform().login(activity, MainActivity.sdkCallBack);
                }
                break;
            }
            case 4: {
                if (resultCode == 0) {
                    //渠道登出成功
                    JavaToJS.send2js("xxlogout");
                }
                break;
            }
            case 3: {
                // 结束游戏当前进程
                if (resultCode == 0) {
                    Process.killProcess(Process.myPid());
                }
                break;
            }
            case 5: {
                if (resultCode == 0) {
                    // The ad result is sent as the string "1" or "0", not as a number.
                    JavaToJS.send2js("lookADComplete", "1");
                } else if (resultCode == 1) {
                    JavaToJS.send2js("lookADComplete", "0");
                }
                break;
            }
            default:
                break;
        }
    }
}
