/*
 * Stand-in for the TimedText model of the DKPlayer fork the app was built with (dkplayer-java 3.3.7 has none): a
 * subtitle cue that the player hands to the controller. The 3.3.7 players produce none.
 */
package xyz.doikki.videoplayer.model;

public class TimedText {
}
