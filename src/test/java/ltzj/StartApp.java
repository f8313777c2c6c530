package ltzj;

import org.junit.Test;

/**
 * The start example, not run by the suite: starts the app under Robolectric as the launcher does
 * and prints what the screen shows and the SDK calls made so far.
 * mvn -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
public class StartApp extends AppTestBase {

    @Test
    public void start() {
        System.out.println("loading screen up: " + MainActivity.mSplashDialog.isShowing()
                + ", showing " + splashTexts());
        System.out.println("SDK calls: " + sdk.calls);
    }
}
