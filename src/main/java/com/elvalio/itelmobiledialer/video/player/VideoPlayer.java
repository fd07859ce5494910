package com.elvalio.itelmobiledialer.video.player;

/** Stand-in for the device's video codec and renderer. */
public class VideoPlayer {

    /**
     * Shared by all instances; the activity sets it true in onCreate.
     */
    public static boolean isRunning;

    public void flush() {
    }

    public void stop() {
    }
}
