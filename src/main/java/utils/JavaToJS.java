package utils;

import org.json.JSONObject;

import eldetia.game.browser.ConchJNI;

/**
 * 调用游戏中的JS方法
 */
public class JavaToJS {

    /**
     * Runs name("arg1","arg2") in the game, each argument quoted as a JS string.
     */
    public static void send2js(String name, String... args) {
        StringBuilder script = new StringBuilder(name).append("(");
        for (int i = 0; i < args.length; i++) {
            if (i > 0) {
                script.append(",");
            }
            script.append(JSONObject.quote(args[i]));
        }
        ConchJNI.RunJS(script.append(")").toString());
    }
}
