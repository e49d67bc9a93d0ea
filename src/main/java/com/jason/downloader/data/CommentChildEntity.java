/*
 * Holds one comment record: its id, a parent id, the text, a release time, like count and like
 * flag, and the sending and receiving users with their avatar, account, name and VIP flag.
 * JsonFactory.buildFromJson copies each JSON key of the same name into a new instance, and the
 * outer static buildFromJson only forwards to it. The constructor starts every String field at ""
 * and leaves the rest at zero or false, while the accessors read or replace single fields.
 */
package com.jason.downloader.data;

import androidx.annotation.Keep;

import com.nmmedit.protect.NativeUtil;

import org.json.JSONObject;

@Keep
public final class CommentChildEntity {

    /**
     * JsonFactory instance created in the static block. Its buildFromJson is static, so callers do
     * not need this instance to use it.
     */
    public static final JsonFactory Companion;

    private String id;
    private String parent;
    private String content;
    private long releaseDate;
    private boolean isFromSelf;
    private int likeCount;
    private boolean liked;

    private String fromAvatar;
    private String fromAccount;
    private String fromUserName;
    private boolean fromUserIsVip;
    private String deviceName;

    private String toAvatar;
    private String toAccount;
    private String toUserName;
    private boolean toUserIsVip;

    /**
     * hasRead holds text, not a boolean, and is copied from JSON with optString like the other
     * strings.
     */
    private String hasRead;

    /**
     * Strings start as "" rather than null, so getters on a fresh instance return non-null text
     * until a setter stores null.
     */
    public CommentChildEntity(){
        this.id = "";
        this.parent = "";
        this.content = "";
        this.fromAvatar = "";
        this.fromAccount = "";
        this.fromUserName = "";
        this.deviceName = "";
        this.toAvatar = "";
        this.toAccount = "";
        this.toUserName = "";
        this.hasRead = "";
    }

    public final String getId() {
        return id;
    }

    public final void setId(String value) {
        this.id = value;
    }

    public final String getParent() {
        return parent;
    }

    public final void setParent(String value) {
        this.parent = value;
    }

    public final String getContent() {
        return content;
    }

    public final void setContent(String value) {
        this.content = value;
    }

    public final long getReleaseDate() {
        return releaseDate;
    }

    public final void setReleaseDate(long value) {
        this.releaseDate = value;
    }

    public final boolean isFromSelf() {
        return isFromSelf;
    }

    public final void setFromSelf(boolean value) {
        this.isFromSelf = value;
    }

    public final int getLikeCount() {
        return likeCount;
    }

    public final void setLikeCount(int value) {
        this.likeCount = value;
    }

    public final boolean getLiked() {
        return liked;
    }

    public final void setLiked(boolean value) {
        this.liked = value;
    }

    public final boolean getToUserIsVip() {
        return toUserIsVip;
    }

    public final void setToUserIsVip(boolean value) {
        this.toUserIsVip = value;
    }

    public final String getFromAvatar() {
        return fromAvatar;
    }

    public final void setFromAvatar(String value) {
        this.fromAvatar = value;
    }

    public final String getFromAccount() {
        return fromAccount;
    }

    public final void setFromAccount(String value) {
        this.fromAccount = value;
    }

    public final String getFromUserName() {
        return fromUserName;
    }

    public final void setFromUserName(String value) {
        this.fromUserName = value;
    }

    public final boolean getFromUserIsVip() {
        return fromUserIsVip;
    }

    public final void setFromUserIsVip(boolean value) {
        this.fromUserIsVip = value;
    }

    public final String getDeviceName() {
        return deviceName;
    }

    public final void setDeviceName(String value) {
        this.deviceName = value;
    }

    public final String getToAvatar() {
        return toAvatar;
    }

    public final void setToAvatar(String value) {
        this.toAvatar = value;
    }

    public final String getToAccount() {
        return toAccount;
    }

    public final void setToAccount(String value) {
        this.toAccount = value;
    }

    public final String getToUserName() {
        return toUserName;
    }

    public final void setToUserName(String value) {
        this.toUserName = value;
    }

    public final String getHasRead() {
        return hasRead;
    }

    public final void setHasRead(String value) {
        this.hasRead = value;
    }

    /**
     * Forwards to JsonFactory.buildFromJson, which does all the reading.
     */
    public static final CommentChildEntity buildFromJson(JSONObject json) {
        return JsonFactory.buildFromJson(json);
    }

    static {
        NativeUtil.classesInit0(170);
        Companion = new JsonFactory();
    }

    public static final class JsonFactory {

        static {
            NativeUtil.classesInit0(160);
        }

        /**
         * Each opt call keeps its default when a key is absent: "" for strings, 0 for releaseDate
         * and likeCount, and false for the flags. A partial object therefore still yields a
         * complete instance. json itself must not be null, or the first optString call fails. The
         * private fields are assigned directly because a nested class may reach its outer class's
         * private members.
         */
        public static CommentChildEntity buildFromJson(JSONObject json) {
            CommentChildEntity entity = new CommentChildEntity();
            entity.id = json.optString("id");
            entity.parent = json.optString("parent");
            entity.content = json.optString("content");
            entity.releaseDate = json.optLong("releaseDate");
            entity.isFromSelf = json.optBoolean("isFromSelf");
            entity.likeCount = json.optInt("likeCount");
            entity.liked = json.optBoolean("liked");
            entity.fromAvatar = json.optString("fromAvatar");
            entity.fromAccount = json.optString("fromAccount");
            entity.fromUserName = json.optString("fromUserName");
            entity.fromUserIsVip = json.optBoolean("fromUserIsVip");
            entity.deviceName = json.optString("deviceName");
            entity.toAvatar = json.optString("toAvatar");
            entity.toAccount = json.optString("toAccount");
            entity.toUserName = json.optString("toUserName");
            entity.toUserIsVip = json.optBoolean("toUserIsVip");
            entity.hasRead = json.optString("hasRead");
            return entity;
        }
    }
}
