/*
 * Serializable app version and update record filled from a JSONObject by the nested parser. Each
 * field is read with an org.json opt getter, so absent keys leave empty strings, zero or false
 * rather than throwing; updateCancelable therefore reads false when missing.
 */
package app.model;

import java.io.Serializable;

import org.json.JSONObject;

public final class VersionInfo implements Serializable {

    public String cardSellQq = "";

    public String cardSellUrl = "";

    public String cardSellWeiXin = "";

    public String downloadAbsUrl = "";

    public String downloadUrl = "";
    public long downloadSize;
    public boolean enabledFloatVideo;
    public boolean enabledSplash;
    public int versionCode;

    public String versionName = "";

    public String updateDescription = "";
    public boolean updateCancelable;

    public static final class VersionInfoParser {
        public static VersionInfo parse(JSONObject obj) {
            VersionInfo versionInfo = new VersionInfo();
            // versionCode becomes 0 when the key is missing or not numeric.
            versionInfo.versionCode = obj.optInt("versionCode");
            String versionName = obj.optString("versionName");
            versionInfo.versionName = versionName;
            // The JSON keys spell URL and QQ in capitals, unlike the field names; the same holds
            // for downloadAbsURL, cardSellQQ and cardSellURL.
            String downloadUrl = obj.optString("downloadURL");
            versionInfo.downloadUrl = downloadUrl;
            versionInfo.downloadSize = obj.optLong("downloadSize");
            String downloadAbsUrl = obj.optString("downloadAbsURL");
            versionInfo.downloadAbsUrl = downloadAbsUrl;
            versionInfo.updateCancelable = obj.optBoolean("updateCancelable");
            String updateDescription = obj.optString("updateDescription");
            versionInfo.updateDescription = updateDescription;
            String cardSellQq = obj.optString("cardSellQQ");
            versionInfo.cardSellQq = cardSellQq;
            String cardSellUrl = obj.optString("cardSellURL");
            versionInfo.cardSellUrl = cardSellUrl;
            String cardSellWeiXin = obj.optString("cardSellWeiXin");
            versionInfo.cardSellWeiXin = cardSellWeiXin;
            // Both feature switches stay false unless the JSON sets them true.
            versionInfo.enabledSplash = obj.optBoolean("enabledSplash");
            versionInfo.enabledFloatVideo = obj.optBoolean("enabledFloatVideo");
            return versionInfo;
        }
    }
}
