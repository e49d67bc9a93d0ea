/*
 * Stand-in for the Xunlei download engine's extra task info (not published): how many sources a task uses
 * and has given up, peers (P2P) and servers (P2S).
 */
package com.xunlei.downloadlib.parameter;

public class XLTaskInfoEx {
    public int mP2pUsedTotal;
    public int mP2pAbandonTotal;
    public int mP2sUsedTotal;
    public int mP2sAbandonTotal;
}
