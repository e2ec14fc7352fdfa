/*
 * Shows a plain about screen whose version label is filled from a fixed string in code, with a
 * doClick handler that closes the screen the way the back button does.
 */
package com.rm.freedrawsample.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.rm.freedrawsample.R;

public class AboutActivity extends Activity {
    private TextView mVersionName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);

        mVersionName = findViewById(R.id.version_name);
        // The version text is fixed here, so it has to be edited by hand whenever the app's
        // version changes.
        mVersionName.setText("版本号：1.0.5");
    }

    public void doClick(View v) {
        onBackPressed();
    }

    public static void jumpToAboutActivity(Context context) {
        Intent intent = new Intent(context, AboutActivity.class);
        context.startActivity(intent);

    }
}
