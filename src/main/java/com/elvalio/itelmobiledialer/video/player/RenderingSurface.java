package com.elvalio.itelmobiledialer.video.player;

import android.content.Context;
import android.os.HandlerThread;
import android.view.Surface;

/** Stand-in for the GL renderer: it draws nothing. */
public class RenderingSurface extends HandlerThread {

    /**
     * Surface and context are not kept; only the thread name is set.
     */
    public RenderingSurface(Surface surface, Context context) {
        super("GLSurfaceThread");
    }
}
