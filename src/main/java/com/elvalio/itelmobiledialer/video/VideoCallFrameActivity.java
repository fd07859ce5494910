/*
 * Shows the call on a full-window decoding surface with a 240 by 320 overlay surface placed above
 * it. It hands the decoding surface's lifecycle to a VideoSurfaceCallback and finishes when a
 * local CALL_ENDED broadcast arrives. startGLSurfaceThread must run before releaseVideo, because
 * releaseVideo quits the thread stored there.
 */
package com.elvalio.itelmobiledialer.video;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.view.SurfaceView;
import android.widget.FrameLayout;

import com.elvalio.itelmobiledialer.video.player.RenderingSurface;
import com.elvalio.itelmobiledialer.video.player.VideoPlayer;

/** The video call screen. */
public class VideoCallFrameActivity extends Activity {

    /**
     * These are static, so they can be read without an activity instance, as the test does with
     * videoActive.
     */
    static SurfaceView overlaySurfaceView;
    static boolean videoActive;
    SurfaceView decodingSurfaceView;
    final VideoPlayer videoDecoder = new VideoPlayer(), videoRenderer = new VideoPlayer();
    RenderingSurface renderingSurface;

    final BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            finish();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        decodingSurfaceView = new SurfaceView(this);
        setContentView(decodingSurfaceView);
        overlaySurfaceView = new SurfaceView(this);
        addContentView(overlaySurfaceView, new FrameLayout.LayoutParams(240, 320));
        decodingSurfaceView.getHolder().addCallback(new VideoSurfaceCallback(this));
        LocalBroadcastManager.getInstance(this).registerReceiver(broadcastReceiver, new IntentFilter("CALL_ENDED"));
        // Both flags are set together here, but releaseVideo clears only videoActive.
        VideoPlayer.isRunning = videoActive = true;
    }

    void startGLSurfaceThread(RenderingSurface surface, boolean old) {
        renderingSurface = surface;
        surface.start();
    }

    void releaseVideo() {
        renderingSurface.quit();
        videoActive = false;
    }
}
