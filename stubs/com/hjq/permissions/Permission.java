/*
 * Stand-in for XXPermissions' Permission names (com.hjq.permissions, not served).
 */
package com.hjq.permissions;

public final class Permission {
    public static final String MANAGE_EXTERNAL_STORAGE = "android.permission.MANAGE_EXTERNAL_STORAGE";
}
