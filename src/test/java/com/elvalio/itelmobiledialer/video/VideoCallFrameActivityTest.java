/*
 * Runs the activity under Robolectric and replays surface create, change and destroy on its
 * registered callback with null holders. It expects the rendering thread to be alive after create
 * and both running flags to be cleared after destroy.
 */
package com.elvalio.itelmobiledialer.video;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.elvalio.itelmobiledialer.video.player.VideoPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VideoCallFrameActivityTest {

    @Test
    public void callbackRunsTheVideo() {
        VideoCallFrameActivity activity = Robolectric.setupActivity(VideoCallFrameActivity.class);
        // The first callback on the fake holder is taken to be the one added in onCreate, and the
        // cast fails if it is any other type.
        VideoSurfaceCallback callback = (VideoSurfaceCallback) shadowOf(activity.decodingSurfaceView).getFakeSurfaceHolder().getCallbacks().iterator().next();
        callback.surfaceCreated(null);
        assertTrue(activity.renderingSurface.isAlive());
        callback.surfaceChanged(null, 0, 240, 320);
        callback.surfaceDestroyed(null);
        assertFalse(VideoPlayer.isRunning || VideoCallFrameActivity.videoActive);
    }
}
