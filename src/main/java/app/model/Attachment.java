/*
 * Serializable holder for a file name and MIME type, both defaulting empty.
 */
package app.model;

import java.io.Serializable;

public final class Attachment implements Serializable {

    public String fileName = "";

    public String mimeType = "";
}
