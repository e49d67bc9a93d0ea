/*
 * Stand-in for Cling's Res (not served here): a resource of a DIDL-Lite item, its URI and protocolInfo
 * (its size is not sent).
 */
package org.fourthline.cling.support.model;

import app.mime.MimeType;

public class Res {
    private final ProtocolInfo protocolInfo;
    private final String value;

    public Res(MimeType mimeType, Long size, String value) {
        this.protocolInfo = new ProtocolInfo(mimeType);
        this.value = value;
    }

    public ProtocolInfo getProtocolInfo() {
        return protocolInfo;
    }

    public String getResolution() {
        return null;
    }

    public String getDuration() {
        return null;
    }

    public String getValue() {
        return value;
    }
}
