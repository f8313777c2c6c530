/*
 * Stand-in for the game engine's native script entry; the engine is not rebuilt. Each script is
 * logged and kept in scripts.
 */
package eldetia.game.browser;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class ConchJNI {

    public static final List<String> scripts = new ArrayList<String>();

    public static void RunJS(String script) {
        Log.i("ConchJNI", script);
        scripts.add(script);
    }
}
