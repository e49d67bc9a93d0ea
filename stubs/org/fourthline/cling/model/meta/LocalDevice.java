/*
 * Stand-in for Cling's LocalDevice (not served here): a device this stack would host itself; the stand-in
 * hosts none, so registry listeners never receive one.
 */
package org.fourthline.cling.model.meta;

public class LocalDevice {
}
