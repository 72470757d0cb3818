// Stand-in for AMoAD's AMoAdSdkWallActivity: a purple placeholder wall naming its "appKey" extra.
package com.amoad.amoadsdk;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

public class AMoAdSdkWallActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView wall = new TextView(this);
        wall.setText("AMoAd wall\n" + getIntent().getStringExtra("appKey"));
        wall.setTextColor(Color.WHITE);
        wall.setTextSize(28);
        wall.setGravity(Gravity.CENTER);
        wall.setBackgroundColor(0xFF6A1B9A);
        wall.setOnClickListener(v -> finish());
        setContentView(wall);
    }
}
