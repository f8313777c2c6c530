/*
 * Calls JSBridge's game-service methods and reads back what the SDK stub recorded, mostly by
 * cutting off the call name and parsing the JSON after it. The pay, role report, policy and FAQ
 * checks look at what the SDK was handed; the share and ad checks answer through the stored
 * callback and check the scripts sent back to the game.
 */
package ltzj;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import eldetia.game.browser.ConchJNI;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;

import org.json.JSONObject;
import org.junit.Test;

/** Pay, role report, policy pages, FAQ, share and ads. */
public class GameServicesTest extends AppTestBase {

    /**
     * Order fields as the game sends them; the asserts show rechargeId choosing the item id, rmb
     * setting the price, and ext, pid, sid and account joined with underscores into the memo.
     */
    private static final String ORDER = "{\"proName\":\"Gems\",\"account\":\"u9\",\"proDesc\":\"60 gems\","
            + "\"ext\":\"A1\",\"userId\":\"r1\",\"name\":\"Hero\",\"pid\":\"3\",\"sid\":\"S3\",\"rechargeId\":5,\"rmb\":6}";

    /**
     * A role report of type 1; the asserts show sid used as areaId and createTime passed through
     * unchanged.
     */
    private static final String ROLE = "{\"type\":1,\"job\":1,\"level\":30,\"vip\":2,\"sid\":\"3\",\"serverName\":\"S3\","
            + "\"roleId\":\"r1\",\"roleName\":\"Hero\",\"power\":\"900\",\"corpsId\":\"c1\",\"corpsName\":\"Guild\","
            + "\"gold\":\"50\",\"createTime\":\"1700000000\"}";

    @Test
    public void payHandsTheSdkTheOrderAndDropsOneMissingAKey() throws Exception {
        sdk.calls.clear();
        JSBridge.pay(ORDER);
        // Without rechargeId this order is expected to be dropped, so only two pay calls are
        // recorded.
        JSBridge.pay(ORDER.replace("rechargeId", "recharge"));
        JSBridge.pay(ORDER.replace("\"rmb\":6", "\"rmb\":6.5"));
        // The pay calls are expected to arrive through the main looper, so the test idles it
        // before counting.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, sdk.calls.size());
        // The second call is the 6.5 order: rmb 6.5 gives 650 and rmb 6 gives 600, so the price is
        // rmb times 100.
        assertEquals(650, new JSONObject(sdk.calls.get(1).substring("pay ".length())).getInt("itemPrice"));
        JSONObject order = new JSONObject(sdk.calls.get(0).substring("pay ".length()));
        assertEquals("com.qiyuan.ttzj.5", order.getString("itemId"));
        assertEquals(600, order.getInt("itemPrice"));
        assertEquals(10, order.getInt("rate"));
        assertEquals("A1_3_S3_u9", order.getString("memo"));
    }

    @Test
    public void roleReportSendsTheEventsOfItsType() throws Exception {
        sdk.calls.clear();
        JSBridge.report(ROLE);
        // Type 1 records CREATE_ROLE and then LOGIN_GAME; 26 is the length of the LOGIN_GAME
        // prefix, so that event's payload goes unchecked.
        assertEquals(2, sdk.calls.size());
        assertEquals("setGameUserInfo LOGIN_GAME", sdk.calls.get(1).substring(0, 26));
        // A limit of 2 splits only at the first ", ", the one after the event name, so the JSON
        // stays whole.
        String[] created = sdk.calls.get(0).split(", ", 2);
        assertEquals("setGameUserInfo CREATE_ROLE", created[0]);
        JSONObject role = new JSONObject(created[1]);
        assertEquals("3", role.getString("areaId"));
        assertEquals(30, role.getInt("roleLevel"));
        assertEquals("拳师", role.getString("roleType"));
        assertEquals("1700000000", role.getString("roleCreateTime"));

        sdk.calls.clear();
        JSBridge.report(ROLE.replace("\"type\":1", "\"type\":2"));
        JSBridge.report(ROLE.replace("\"type\":1", "\"type\":3"));
        JSBridge.report(ROLE.replace("\"type\":1", "\"type\":4"));
        JSBridge.report("{not json");
        // Type 2 gives LOGIN_GAME and type 3 gives LEVEL_UP, while type 4 and the unparsable text
        // record nothing.
        assertEquals(2, sdk.calls.size());
        assertEquals("setGameUserInfo LOGIN_GAME", sdk.calls.get(0).substring(0, 26));
        assertEquals("setGameUserInfo LEVEL_UP", sdk.calls.get(1).substring(0, 24));
    }

    @Test
    public void policyPagesAndFaqReachTheSdk() throws Exception {
        sdk.calls.clear();
        JSBridge.pfInfo("privacy");
        JSBridge.personalInfo("info", "12", "r1");
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("roleId", "r1");
        params.put("roleName", "Hero");
        params.put("roleLevel", "30");
        JSBridge.showKefu("r1", "Hero", "30");

        JSONObject policy = new JSONObject(sdk.calls.get(0).substring("exec ".length()));
        assertEquals("showPolicyDialogByKey", policy.getString("methodName"));
        assertEquals("privacy", policy.getString("methodEvent"));
        JSONObject page = new JSONObject(sdk.calls.get(1).substring("exec ".length()));
        assertEquals("showWebviewByKey", page.getString("methodName"));
        // areaId "12" becomes the number 12 while roleId stays text, and methodParam holds that
        // JSON as a nested string.
        assertEquals("{\"areaId\":12,\"roleId\":\"r1\"}", page.getString("methodParam"));
        // The expected text is params.toString(), so it matches only if JSBridge builds a map with
        // the same three string entries in the same iteration order.
        assertEquals("showFaqs " + params, sdk.calls.get(2));
    }

    @Test
    public void shareResultReachesTheGame() {
        sdk.calls.clear();
        JSBridge.share("img", "url", "title", "desc", "");
        // The fifth argument, empty here, does not appear among the recorded share fields.
        assertEquals("shareLinks {contentURL=url, contentDescription=desc, imageURL=img, contentTitle=title}",
                sdk.calls.get(0));
        sdk.callback.onDHSDKResult(6, 0, "");
        sdk.callback.onDHSDKResult(6, 1, "");
        // Result code 0 reaches the game as "1" and code 1 as "0"; ads report the same way under
        // cbType 5.
        assertEquals(Arrays.asList("shareComplete(\"1\")", "shareComplete(\"0\")"), ConchJNI.scripts);
    }

    @Test
    public void adResultReachesTheGame() {
        sdk.calls.clear();
        JSBridge.lookAD("100", "1");
        // The orientation text "1" reaches the SDK as the int 1.
        assertEquals(Collections.singletonList("couldPlayAd 100, 1"), sdk.calls);
        sdk.callback.onDHSDKResult(5, 0, "");
        sdk.callback.onDHSDKResult(5, 1, "");
        assertEquals(Arrays.asList("lookADComplete(\"1\")", "lookADComplete(\"0\")"), ConchJNI.scripts);
    }
}
