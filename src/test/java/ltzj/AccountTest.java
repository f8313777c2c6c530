/*
 * Calls JSBridge's account methods against the SDK stub and answers through the callback the stub
 * kept; cbType 0 is init, 1 login, 3 exit and 4 logout, and result code 0 means success.
 */
package ltzj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Process;

import eldetia.game.browser.ConchJNI;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.robolectric.shadows.ShadowProcess;

/** The game's account calls, answered as the SDK would. */
public class AccountTest extends AppTestBase {

    @Test
    public void startGameInitsFirstAndLogsInOnceInitHasSucceeded() {
        sdk.calls.clear();
        JSBridge.startGame();
        sdk.callback.onDHSDKResult(0, 1, "");
        JSBridge.startGame();
        // After a failed init, startGame inits again; a successful init logs in at once, and the
        // next startGame logs in without another init.
        sdk.callback.onDHSDKResult(0, 0, "");
        JSBridge.startGame();
        assertEquals(Arrays.asList("init", "init", "login", "login"), sdk.calls);
    }

    @Test
    public void loginSuccessEntersTheGameAndFailureLogsInAgain() {
        JSBridge.startGame();
        sdk.calls.clear();
        // A failed login result starts another login.
        sdk.callback.onDHSDKResult(1, 1, "");
        assertEquals(Collections.singletonList("login"), sdk.calls);
        sdk.callback.onDHSDKResult(1, 0, "{\"accountId\":\"u9\",\"token\":\"t\\\"1\",\"loginType\":1}");
        // The token t"1 reaches the script escaped, because each argument passes through
        // JSONObject.quote; loginType is not sent to the game.
        assertEquals(Collections.singletonList("xxlogin(\"u9\",\"t\\\"1\")"), ConchJNI.scripts);
    }

    @Test
    public void logoutAndDestroyAccountLogOutOfTheSdkAndTellTheGame() {
        sdk.calls.clear();
        JSBridge.sdklogout();
        JSBridge.destroyAccount();
        assertEquals(Arrays.asList("logout", "logout"), sdk.calls);
        sdk.callback.onDHSDKResult(4, 1, "");
        // Only the successful logout tells the game, through xxlogout().
        sdk.callback.onDHSDKResult(4, 0, "");
        assertEquals(Collections.singletonList("xxlogout()"), ConchJNI.scripts);
    }

    @Test
    public void exitSuccessEndsTheProcess() {
        sdk.calls.clear();
        JSBridge.exitGame();
        assertEquals(Collections.singletonList("exit"), sdk.calls);
        sdk.callback.onDHSDKResult(3, 1, "");
        // ShadowProcess records the kill instead of ending the test JVM; a failed exit leaves the
        // process alive.
        assertFalse(ShadowProcess.wasKilled(Process.myPid()));
        sdk.callback.onDHSDKResult(3, 0, "");
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }
}
