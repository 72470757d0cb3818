/*
 * Stand-in for cocos2d-x's Cocos2dxGLSurfaceView: no renderer runs here. One daemon thread stands
 * for the GL thread, and queueEvent runs every queued runnable on it, in order.
 */
package org.cocos2dx.lib;

import android.content.Context;
import android.opengl.GLSurfaceView;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class Cocos2dxGLSurfaceView extends GLSurfaceView {
    private final ExecutorService mGLThread = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "GLThread");
        thread.setDaemon(true);
        return thread;
    });

    public Cocos2dxGLSurfaceView(Context context) {
        super(context);
    }

    @Override
    public void queueEvent(Runnable runnable) {
        mGLThread.execute(runnable);
    }
}
