/*
 * Static bridge methods that drive the loading splash, SDK init and login, payment, role
 * reporting, customer service, sharing and ads. Methods that touch the splash dialog, and pay,
 * post to m_Handler so their work runs on the main thread. The others call DHSDKHelper on the
 * caller's own thread. Nearly every SDK call passes mMainActivity and MainActivity.sdkCallBack, so
 * mMainActivity must be set before them. isInit decides whether startGame logs in again or
 * initialises first.
 */
package ltzj;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.dh.DHSDKHelper;
import com.dh.callback.IDHSDKCallback;

import func.BatteryStatus;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import utils.JavaToJS;

/**
 * 用来处理JS调用类
 */
public class JSBridge {

    /**
     * Bound to the main looper, so posted runnables run on the UI thread in the order they were
     * posted.
     */
    public static Handler m_Handler = new Handler(Looper.getMainLooper());
    /**
     * Starts null and is passed unchanged to every SDK call below.
     */
    public static Activity mMainActivity = null;

    public static boolean isInit() {
        return isInit;
    }

    public static void setInit(boolean init) {
        isInit = init;
    }

    /**
     * Starts false; GameUnifiedCallback sets it from the init result.
     */
    private static boolean isInit;

    /**
     * 隐藏Loading
     */
    public static void hideSplash() {
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                MainActivity.mSplashDialog.dismissSplash();
            }
        });
    }

    /**
     * 设置Loading界面文本颜色
     */
    public static void setFontColor(final String color) {
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                // Color.parseColor takes forms such as "#FF0000" and throws
                // IllegalArgumentException on others. Here that exception is raised inside the
                // runnable on the main thread, where nothing catches it.
                MainActivity.mSplashDialog.setFontColor(Color.parseColor(color));
            }
        });
    }

    /**
     * 设置Tips
     */
    public static void setTips(final JSONArray tips) {
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    // If any element fails to read, setTips is skipped entirely.
                    String[] tipsArr = new String[tips.length()];
                    for (int i = 0; i < tips.length(); i++) {
                        tipsArr[i] = tips.getString(i);
                    }
                    MainActivity.mSplashDialog.setTips(tipsArr);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * 设置Loading界面背景颜色
     */
    public static void bgColor(final String color) {
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                // Parsed the same way as setFontColor, with the same uncaught exception on a bad
                // string.
                MainActivity.mSplashDialog.setBackgroundColor(Color.parseColor(color));
            }
        });
    }

    /**
     * 更新Loading进度条
     */
    public static void loading(final double percent) {
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                // The cast truncates toward zero, so 99.9 becomes 99 and 0.5 becomes 0.
                MainActivity.mSplashDialog.setPercent((int) percent);
            }
        });
    }

    /**
     * 显示Loading文本信息
     */
    public static void showTextInfo(final boolean show) {
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                MainActivity.mSplashDialog.showTextInfo(show);
            }
        });
    }

    public static String getToken() {
        return token;
    }

    public static void setToken(String token) {
        JSBridge.token = token;
    }

    /**
     * Written only through setToken; enterGame's token parameter shadows this field and leaves it
     * unchanged.
     */
    private static String token;

    /**
     * 开始游戏,初始化和登录
     */
    public static void startGame() {

        //渠道初始化
        if (JSBridge.isInit()) {
            // 如果是重新登陆则直接调用登陆接口
            Log.e("init", "重新登陆");
            // A failed init leaves isInit false, so the next startGame tries init again instead of
            // login.
            DHSDKHelper.getInstance().getPlatform().login(JSBridge.mMainActivity, MainActivity.sdkCallBack);
        } else {
            // 初始化渠道整合包
            DHSDKHelper.getInstance().init(JSBridge.mMainActivity, MainActivity.sdkCallBack);
        }
    }

    /**
     * SDK登录成功，并进入游戏
     */
    public static void enterGame(String accountId, String token) {
        // There are at most 10 attempts with a 500 ms sleep after each failure. Ten failures block
        // the calling thread for about 5 s, and an interrupt is only logged before the loop goes
        // on.
        int retryCount = 10;
        while (retryCount-- > 0) {
            try {
                JavaToJS.send2js("xxlogin", accountId, token);
                break;
            } catch (Exception e) {
                e.printStackTrace();
                try {
                    Thread.sleep(500L);
                } catch (InterruptedException e1) {
                    e1.printStackTrace();
                }
            }
        }
    }

    /**
     * SDK登出
     */
    public static void sdklogout() {
        DHSDKHelper.getInstance().getPlatform().logout(JSBridge.mMainActivity, MainActivity.sdkCallBack);
    }

    /**
     * 销毁游戏内部账号
     */
    public static void destroyAccount() {
        // Makes the same SDK logout call as sdklogout.
        DHSDKHelper.getInstance().getPlatform().logout(JSBridge.mMainActivity, MainActivity.sdkCallBack);
    }

    /**
     * 退出游戏
     */
    public static void exitGame() {
        DHSDKHelper.getInstance().exit(JSBridge.mMainActivity, MainActivity.sdkCallBack);
    }

    /**
     * 获取服务协议和隐私权 的 政策协议WEBVIEW UI
     */
    public static void pfInfo(String type) {
        // If building the JSON throws, exec still runs with the empty object "{}".
        String jsonStr = "{}";
        try {
            jsonStr = new JSONObject()
                    .put("pluginName", "tools")
                    .put("pluginType", "platform")
                    .put("methodName", "showPolicyDialogByKey")
                    .put("methodEvent", type)
                    .toString();
        } catch (Throwable e) {
            e.printStackTrace();
        }

        DHSDKHelper.getInstance().exec(JSBridge.mMainActivity, jsonStr, MainActivity.sdkCallBack);
    }

    /**
     * 获取服务协议和隐私权 的 WEBVIEW UI
     */
    public static void personalInfo(String key, String serverId, String roleId) {

        String jsonStr = "{}";
        try {
            // methodParam is nested as a JSON string, not as an object. A serverId of "12" gives
            // areaId 12, but a non-numeric one throws NumberFormatException, which is caught, so
            // exec gets "{}".
            jsonStr = new JSONObject()
                    .put("pluginName", "tools")
                    .put("pluginType", "platform")
                    .put("methodName", "showWebviewByKey")
                    .put("methodEvent", key)
                    .put("methodParam", new JSONObject()
                            .put("areaId", Integer.parseInt(serverId))
                            .put("roleId", roleId)
                            .toString()
                    )
                    .toString();

        } catch (Throwable e) {
            e.printStackTrace();
        }
        DHSDKHelper.getInstance().exec(JSBridge.mMainActivity, jsonStr, MainActivity.sdkCallBack);

    }

    public static String getBatteryLevel() {
        // Returns "0" until a battery broadcast has been received.
        return BatteryStatus.getBatteryLevel() + "";
    }

    public static void pay(final String jsonString) {
        // The work is posted to the main thread, so pay returns before the order is built.
        m_Handler.post(new Runnable() {
            @Override
            public void run() {

                try {
                    // Every getString and getInt field is required: one missing key throws, the
                    // catch at the end logs it, and pay is not called.
                    JSONObject jsonObject = new JSONObject(jsonString);
                    String orderName = jsonObject.getString("proName");
                    String openId = jsonObject.getString("account");
                    String orderInfo = jsonObject.getString("proDesc");
                    String cpOrderId = jsonObject.getString("ext");
                    String roleId = jsonObject.getString("userId");
                    String roleName = jsonObject.getString("name");
                    String serverId = jsonObject.getString("pid");
                    String serverName = jsonObject.getString("sid");
                    // Defaults to 10 unless the payload carries a "rate".
                    int payRate = 10;// 渠道货币兑现比例
                    if (jsonObject.has("rate")) {
                        payRate = jsonObject.getInt("rate");
                    }
                    // Becomes itemId as a fixed prefix followed by this number.
                    int productId = jsonObject.getInt("rechargeId");
                    // Converts yuan to fen, so an rmb of 6 becomes 600 and 6.5 becomes 650.
                    int amount = (int) Math.round(jsonObject.getDouble("rmb") * 100);// 支付道具时单价，以分为单位
                    // For example, ext "A1", pid "3", sid "S3" and account "u9" give "A1_3_S3_u9".
                    // Note that areaId below takes the "sid" value, not "pid".
                    String extension = cpOrderId + "_" + serverId + "_" + serverName + "_" + openId;// 透传数据

                    // If building throws here, pay is still called, with "{}" as the order.
                    String jsonStr = "{}";
                    try {
                        jsonStr = new JSONObject()
                                .put("accountId", openId)
                                .put("accountName", roleName)
                                .put("areaId", serverName)
                                .put("roleId", roleId)
                                .put("itemId", "com.qiyuan.ttzj." + productId)
                                .put("itemName", orderName)
                                .put("itemNum", 1)
                                .put("itemDesc", orderInfo)
                                .put("itemPrice", amount)
                                .put("rate", payRate)
                                .put("memo", extension)
                                .put("remark", "")
                                .put("currency", "CNY")
                                .toString();
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }

                    DHSDKHelper.getInstance().getPlatform().pay(JSBridge.mMainActivity, jsonStr, MainActivity.sdkCallBack);

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * @param roleInfo 游戏内触发时间所需要的相关角色信息
     */
    public static void report(String roleInfo) {
        Log.i("report", roleInfo);
        RoleInfo roleInfoData = new RoleInfo(roleInfo);
        // Type 1 sends two events, role creation then login; unknown types send nothing.
        switch (roleInfoData.getType()) {
            case 1://创建角色
                report(roleInfoData, "CREATE_ROLE");
                report(roleInfoData, "LOGIN_GAME");
                break;
            case 2://进入游戏
                report(roleInfoData, "LOGIN_GAME");
                break;
            case 3://升级
                report(roleInfoData, "LEVEL_UP");
                break;
            default:
                break;
        }
    }


    public static void report(RoleInfo roleData, String eventName) {

        // A job of 1 maps to the second label, and every other value keeps the first.
        String jobstr="剑师";
        if (roleData.getJob()==1) {
            jobstr="拳师";
        }
        String jsonStr = "{}";
        try {
            jsonStr = new JSONObject()
                    .put("areaId", roleData.getSid())
                    .put("areaName", roleData.getServerName())
                    .put("roleId", roleData.getRoleId())
                    .put("roleName", roleData.getRoleName())
                    .put("roleLevel", roleData.getLevel())
                    .put("roleVipLevel", roleData.getVip())
                    .put("roleType", jobstr)
                    .put("rolePower", roleData.getPower())
                    .put("partyId", roleData.getCorpsId())
                    .put("partyName", roleData.getCorpsName())
                    .put("roleBalance", roleData.getGold())
                    .put("roleCreateTime", roleData.getCreateTime())
                    .toString();
        } catch (Throwable e) {
            e.printStackTrace();
        }

        // The event name goes separately from the role payload, which falls back to "{}" if
        // building it failed.
        DHSDKHelper.getInstance().getPlatform().setGameUserInfo(mMainActivity, eventName, jsonStr);
        Log.i("report", eventName + "-->" + jsonStr);

    }

    public static int getOffsetLeft() {
        // mMainActivity must be a MainActivity, or the cast throws ClassCastException.
        return ((MainActivity) JSBridge.mMainActivity).getOffsetLeft();
    }

    /**
     * 显示客服
     */
    public static void showKefu(String roleId, String roleName, String roleLevel) {
        // 需要传递角色id、角色名、角色等级
        HashMap<String, Object> params = new HashMap<String, Object>();
        try {
            params.put("roleId", roleId);
            params.put("roleName", roleName);
            params.put("roleLevel", roleLevel);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        // All three values are passed as strings, even though the map's value type is Object.
        DHSDKHelper.getInstance().getFaq().showFaqs(JSBridge.mMainActivity, params);

    }

    /**
     * 分享
     */
    public static void share(String imageURL, String contentURL, String contentTitle, String contentDescription,
                             String platform) {

        HashMap<String, String> params = new HashMap<String, String>();
        params.put("imageURL", imageURL);
        params.put("contentURL", contentURL);
        params.put("contentTitle", contentTitle);
        params.put("contentDescription", contentDescription);
        // The platform key is left out entirely when it is null or empty.
        if (platform != null && !"".equals(platform)) {
            params.put("platform", platform);
        }

        DHSDKHelper.getInstance().getShare().shareLinks(JSBridge.mMainActivity, params, new IDHSDKCallback() {
            @Override
            public void onDHSDKResult(int cbType, int resultCode, String message) {
                // Only callback type 6 is handled, and result codes other than 0 and 1 send
                // nothing to the script side.
                if (cbType == 6) {
                    if (resultCode == 0) {
                        //渠道分享成功
                        JavaToJS.send2js("shareComplete", "1");
                    } else if (resultCode == 1) {
                        //渠道分享失败
                        JavaToJS.send2js("shareComplete", "0");
                    }
                }
            }
        });
    }

    /**
     * 看广告
     */
    public static void lookAD(String gold, String orient) {

        // 视频广告
        DHSDKHelper.getInstance().getAd().couldPlayAd(mMainActivity, gold, Integer.parseInt(orient), MainActivity.sdkCallBack);
    }

}
