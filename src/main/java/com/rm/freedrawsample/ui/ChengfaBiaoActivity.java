/*
 * Shows a fixed multiplication-table layout whose back icon closes the screen; LearnFragment opens
 * it through the static launcher below.
 */
package com.rm.freedrawsample.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.rm.freedrawsample.R;

public class ChengfaBiaoActivity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chengfabiao);

        findViewById(R.id.ic_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Starts the screen with no extras, since it reads none.
     */
    public static void jumpToChengfaBiaoActivity(Context context) {
        Intent intent = new Intent(context, ChengfaBiaoActivity.class);
        context.startActivity(intent);

    }

}
