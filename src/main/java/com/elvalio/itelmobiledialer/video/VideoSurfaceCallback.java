/*
 * Ties the decoding surface's lifecycle to the video call activity. When the surface is created,
 * it wraps the decoding view's surface in a RenderingSurface and starts the activity's GL thread.
 * When the surface changes, it keeps the overlay view layered above the decoding view. When the
 * surface is destroyed, it stops playback, unregisters the activity's receiver, releases video,
 * re-enables the keyguard and clears VideoPlayer.isRunning.
 */
package com.elvalio.itelmobiledialer.video;

import android.app.Activity;
import android.app.KeyguardManager;
import android.os.Build;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;
import android.view.SurfaceHolder;

import com.elvalio.itelmobiledialer.video.player.RenderingSurface;
import com.elvalio.itelmobiledialer.video.player.VideoPlayer;

final class VideoSurfaceCallback implements SurfaceHolder.Callback{

    /**
     * Set once in the constructor; every callback reads the activity's views, decoder, renderer
     * and receiver through it.
     */
    final VideoCallFrameActivity activity;
    VideoSurfaceCallback(VideoCallFrameActivity a){
        activity = a;
    }

    @Override
    public final void surfaceCreated(SurfaceHolder holder) {
        Log.i("VideoCallFrameActivity", "decodingCallback surfaceCreated");

        // The second argument is false on API levels above 16 and true on older ones
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN) {
            activity.startGLSurfaceThread(new RenderingSurface(activity.decodingSurfaceView.getHolder().getSurface(), activity), false);
        } else {
            activity.startGLSurfaceThread(new RenderingSurface(activity.decodingSurfaceView.getHolder().getSurface(), activity), true);
        }

    }

    @Override
    public final void surfaceChanged(SurfaceHolder holder, int format, int width,
                               int height) {
        Log.d("VideoCallFrameActivity", "decodingCallback surfaceChanged");
        // setZOrderMediaOverlay(true) runs on every surface change, not only the first.
        VideoCallFrameActivity.overlaySurfaceView.setZOrderMediaOverlay(true);
    }

    @Override
    public final void surfaceDestroyed(SurfaceHolder holder) {
        Log.w("VideoCallFrameActivity", "decodingCallback surfaceDestroyed");
        // The decoder and renderer are stopped only while the static videoActive flag is set; the
        // rest of teardown always runs.
        if (VideoCallFrameActivity.videoActive) {
            activity.videoDecoder.stop();
            activity.videoRenderer.flush();
            activity.videoRenderer.stop();
        }

        LocalBroadcastManager.getInstance(activity.getApplicationContext()).unregisterReceiver(activity.broadcastReceiver);
        activity.releaseVideo();

        KeyguardManager keyguardManager = (KeyguardManager) activity.getSystemService(Activity.KEYGUARD_SERVICE);
        KeyguardManager.KeyguardLock keyguardLock = keyguardManager.newKeyguardLock("MyApp");
        keyguardLock.reenableKeyguard();
        VideoPlayer.isRunning = false;
    }
}
