// Stand-in for GameFeat's GameFeatAppController: once activated, show opens a green placeholder
// offer wall Dialog.
package jp.basicinc.gamefeat.android.sdk.controller;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

public class GameFeatAppController {
    private boolean mActivated;
    private Dialog mWall;

    public void activateGF(Activity activity, boolean option1, boolean option2, boolean option3) {
        mActivated = true;
    }

    public void show(Activity activity) {
        if (!mActivated || (mWall != null && mWall.isShowing())) {
            return;
        }
        final Dialog wall = new Dialog(activity);
        wall.requestWindowFeature(Window.FEATURE_NO_TITLE);
        TextView text = new TextView(activity);
        text.setText("GameFeat offers");
        text.setTextColor(Color.WHITE);
        text.setTextSize(28);
        text.setGravity(Gravity.CENTER);
        text.setBackgroundColor(0xFF2E7D32);
        text.setOnClickListener(v -> wall.dismiss());
        wall.setContentView(text);
        wall.show();
        wall.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        mWall = wall;
    }
}
