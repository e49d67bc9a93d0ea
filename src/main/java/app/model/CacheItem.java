/*
 * Plain holder pairing a string key and value with a long expiry value.
 */
package app.model;

public final class CacheItem {

    public long expiresAt;

    public String key = "";

    public String value = "";
}
