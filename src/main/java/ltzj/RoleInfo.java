/*
 * Parses one role report from the game into fields that the getters expose. The opt reads do not
 * throw for a missing key: an int falls back to 0 and a string to an empty string.
 */
package ltzj;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 角色信息，由游戏上报的JSON读取。Malformed JSON leaves the defaults, and type 0 reports nothing.
 */
public class RoleInfo {

    private int type;
    private int job;
    private int level;
    private int vip;
    private String sid;
    private String serverName;
    private String roleId;
    private String roleName;
    private String power;
    private String corpsId;
    private String corpsName;
    private String gold;
    private String createTime;

    public RoleInfo(String json) {
        try {
            // Only this parse can throw, so on malformed text no field is set at all: the ints
            // stay 0 and the strings stay null, not empty.
            JSONObject obj = new JSONObject(json);
            // optInt also converts numeric text, so "level":"30" gives 30, and a value that is not
            // a number gives 0.
            type = obj.optInt("type");
            job = obj.optInt("job");
            level = obj.optInt("level");
            vip = obj.optInt("vip");
            // optString turns other values into text, so "sid":3 reads as "3".
            sid = obj.optString("sid");
            serverName = obj.optString("serverName");
            roleId = obj.optString("roleId");
            roleName = obj.optString("roleName");
            power = obj.optString("power");
            corpsId = obj.optString("corpsId");
            corpsName = obj.optString("corpsName");
            gold = obj.optString("gold");
            createTime = obj.optString("createTime");
        } catch (JSONException e) {
            // The constructor logs the raw text with the error and returns normally, so a caller
            // can tell a failed parse only by the default values.
            Log.e("RoleInfo", "角色信息解析失败: " + json, e);
        }
    }

    public int getType() {
        return type;
    }

    public int getJob() {
        return job;
    }

    public int getLevel() {
        return level;
    }

    public int getVip() {
        return vip;
    }

    public String getSid() {
        return sid;
    }

    public String getServerName() {
        return serverName;
    }

    public String getRoleId() {
        return roleId;
    }

    public String getRoleName() {
        return roleName;
    }

    public String getPower() {
        return power;
    }

    public String getCorpsId() {
        return corpsId;
    }

    public String getCorpsName() {
        return corpsName;
    }

    public String getGold() {
        return gold;
    }

    public String getCreateTime() {
        return createTime;
    }
}
