/*
 * Mutable record of one download: identifiers, path, MIME type, size, completion flag, hash and
 * parent.
 */
package app.model;

public final class DownloadTask {

    public String id = "";

    public String name = "";

    public String path = "";

    public String mimeType = "";
    public long size;
    public boolean completed;

    public String hash = "";

    public String parentId = "";
}
