/*
 * Holds piece totals and per-piece flags; pieces starts empty.
 */
package torrent;

public final class PieceCounts {

    public int total;
    public int completed;
    public int active;
    public boolean[] pieces = new boolean[0];
}
