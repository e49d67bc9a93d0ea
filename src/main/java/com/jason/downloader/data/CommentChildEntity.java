package com.jason.downloader.data;

import androidx.annotation.Keep;

import com.nmmedit.protect.NativeUtil;

import org.json.JSONObject;

@Keep
public final class CommentChildEntity {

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

    private String hasRead;

    /**
     * Every String field starts as "" rather than null, while numeric and boolean fields keep
     * their defaults of 0 and false. hasRead is a String, not a boolean.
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

    public final native String getId();

    public final native void setId(String value);

    public final native String getParent();

    public final native void setParent(String value);

    public final native String getContent();

    public final native void setContent(String value);

    public final native long getReleaseDate();

    public final native void setReleaseDate(long value);

    public final native boolean isFromSelf();

    public final native void setFromSelf(boolean value);

    public final native int getLikeCount();

    public final native void setLikeCount(int value);

    public final native boolean getLiked();

    public final native void setLiked(boolean value);

    public final native boolean getToUserIsVip();

    public final native void setToUserIsVip(boolean value);

    public final native String getFromAvatar();

    public final native void setFromAvatar(String value);

    public final native String getFromAccount();

    public final native void setFromAccount(String value);

    public final native String getFromUserName();

    public final native void setFromUserName(String value);

    public final native boolean getFromUserIsVip();

    public final native void setFromUserIsVip(boolean value);

    public final native String getDeviceName();

    public final native void setDeviceName(String value);

    public final native String getToAvatar();

    public final native void setToAvatar(String value);

    public final native String getToAccount();

    public final native void setToAccount(String value);

    public final native String getToUserName();

    public final native void setToUserName(String value);

    public final native String getHasRead();

    public final native void setHasRead(String value);

    /**
     * One of two JSON entry points; Companion.buildFromJson on the nested factory has the same
     * signature.
     */
    public static final native CommentChildEntity buildFromJson(JSONObject json);

    static {
        // If JsonFactory is not yet initialised, the next line's new JsonFactory() runs its static
        // block here, after classesInit0(170). Touching JsonFactory first from elsewhere reverses
        // that order.
        NativeUtil.classesInit0(170);
        Companion = new JsonFactory();
    }

    /**
     * Instance exposed as Companion; its static block runs the first time this class is used.
     */
    public static final class JsonFactory {

        static {
            NativeUtil.classesInit0(160);
        }

        public static native CommentChildEntity buildFromJson(JSONObject json);
    }
}
