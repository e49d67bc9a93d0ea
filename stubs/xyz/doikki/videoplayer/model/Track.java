/*
 * Stand-in for the Track model of the DKPlayer fork the app was built with (dkplayer-java 3.3.7 has no track model):
 * an audio or subtitle track the player offers, by its index and name.
 */
package xyz.doikki.videoplayer.model;

public class Track {
    public int index;
    public String name;
}
