/*
 * Connects the launched activity to three helper singletons. onCreate gives AdHelper, IAPHelper
 * and SocialSharingHelper this activity and starts the sharing helper. onCreateView stores the GL
 * view that the base class builds in each helper's public glSurfaceView field. Resume, pause and
 * destroy are passed on to the ad helper only.
 */
package org.cocos2dx.cpp;

import android.os.Bundle;

import org.cocos2dx.cpp.Advertising.AdHelper;
import org.cocos2dx.cpp.IAP.IAPHelper;
import org.cocos2dx.cpp.Social.SocialSharingHelper;
import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

/**
 * The activity Android launches. It hands itself and the game view to the helpers that the
 * native game calls; their static methods stay the game's entry points.
 */
public class AppActivity extends Cocos2dxActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AdHelper.getInstance().setCurrentActivity(this);
        IAPHelper.getInstance().setCurrentActivity(this);
        SocialSharingHelper.getInstance().setCurrentActivity(this);
        SocialSharingHelper.getInstance().initialize();
    }

    @Override
    public Cocos2dxGLSurfaceView onCreateView() {
        Cocos2dxGLSurfaceView glSurfaceView = super.onCreateView();
        AdHelper.getInstance().glSurfaceView = glSurfaceView;
        IAPHelper.getInstance().glSurfaceView = glSurfaceView;
        SocialSharingHelper.getInstance().glSurfaceView = glSurfaceView;
        return glSurfaceView;
    }

    @Override
    protected void onResume() {
        super.onResume();
        AdHelper.getInstance().onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        AdHelper.getInstance().onPause();
    }

    @Override
    protected void onDestroy() {
        // The ad helper is shut down before the base class tears the activity down, whereas on
        // resume and pause the base class runs first.
        AdHelper.getInstance().onDestroy();
        super.onDestroy();
    }
}
