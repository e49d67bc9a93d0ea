/*
 * Stand-in for Cling's ProtocolInfo (not served here): a DLNA protocolInfo, protocol:network:contentFormat:
 * additionalInfo, here for a resource served over HTTP GET.
 */
package org.fourthline.cling.support.model;

import app.mime.MimeType;

public class ProtocolInfo {
    private final MimeType contentFormat;

    public ProtocolInfo(MimeType contentFormat) {
        this.contentFormat = contentFormat;
    }

    public String getProtocol() {
        return "http-get";
    }

    public String getNetwork() {
        return "*";
    }

    public MimeType getContentFormatMimeType() {
        return contentFormat;
    }

    public String getAdditionalInfo() {
        return "*";
    }
}
