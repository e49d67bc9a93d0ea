/*
 * Stand-in for the code protector's runtime, which is not published. The real classesInit0 registers the
 * bodies of the classes' native methods from a library we don't have; this one registers nothing.
 */
package com.nmmedit.protect;

public final class NativeUtil {
    public static void classesInit0(int index) {
    }
}
