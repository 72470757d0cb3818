/*
 * Stand-in for cocos2d-x's Cocos2dxActivity: the engine is a host program and is not rebuilt here.
 * It loads the game's native library, builds the frame layout that holds the game view, and keeps
 * the members that the project's code calls.
 */
package org.cocos2dx.lib;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.widget.FrameLayout;

public class Cocos2dxActivity extends Activity {
    private static Cocos2dxActivity sContext = null;
    private static FrameLayout sFrameLayout = null;

    public static Context getContext() {
        return sContext;
    }

    public static FrameLayout getFrameLayout() {
        return sFrameLayout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        System.loadLibrary("cocos2dcpp");
        sContext = this;
        sFrameLayout = new FrameLayout(this);
        sFrameLayout.addView(onCreateView());
        setContentView(sFrameLayout);
    }

    public Cocos2dxGLSurfaceView onCreateView() {
        return new Cocos2dxGLSurfaceView(this);
    }
}
