/*
 * Serializable user profile with a nested parser that fills one from a JSONObject. The parser
 * reads each field with org.json opt getters, so a missing key gives an empty string, zero, false
 * or NaN instead of an exception.
 */
package app.model;

import java.io.Serializable;

import org.json.JSONObject;

public final class UserInfo implements Serializable {

    public String id = "";

    public String icon = "";

    public String account = "";

    public String userName = "";
    public long expireDate;
    public double expireDateCount;

    public String lastSignDate = "";
    public long registerDate;
    public int beans;
    public int continuousTimes;
    /**
     * Only the field default is true; parse sets hasSigned to false when the key is absent.
     */
    public boolean hasSigned = true;
    public int messageCount;
    public int favoriteCount;

    public static final class UserInfoParser {
        public static UserInfo parse(JSONObject obj) {
            UserInfo userInfo = new UserInfo();
            String id = obj.optString("id");
            userInfo.id = id;
            userInfo.icon = obj.optString("icon");
            userInfo.account = obj.optString("account");
            userInfo.userName = obj.optString("userName");
            userInfo.expireDate = obj.optLong("expireDate");
            userInfo.expireDateCount = obj.optDouble("expireDateCount");
            userInfo.lastSignDate = obj.optString("lastSignDate");
            userInfo.registerDate = obj.optLong("registerDate");
            userInfo.beans = obj.optInt("beans");
            userInfo.hasSigned = obj.optBoolean("hasSigned");
            userInfo.continuousTimes = obj.optInt("continuousTimes");
            // These two counts come from the keys message and favorite, not from keys matching the
            // field names.
            userInfo.messageCount = obj.optInt("message");
            userInfo.favoriteCount = obj.optInt("favorite");
            return userInfo;
        }
    }
}
