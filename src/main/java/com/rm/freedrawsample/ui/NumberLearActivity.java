/*
 * Shows the image for a single number chosen by an intent extra. onCreate reads the number, uses
 * it as an index into mImages and puts that drawable in mNumberIv. The back view finishes the
 * screen. jumpToNumberLearnActivity is the launcher that writes the extra.
 */
package com.rm.freedrawsample.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;

import com.rm.freedrawsample.R;

import java.util.ArrayList;

public class NumberLearActivity extends AppCompatActivity {
    public static final String NUMBER = "number";
    private ImageView mNumberIv;

    private View mIcBack;
    private View mPlayView;

    private int mNumber;

    /**
     * Drawables indexed by number: position n holds ic_n. With 11 entries, valid numbers are 0 to
     * 10, and any other value makes get throw IndexOutOfBoundsException.
     */
    private ArrayList<Integer> mImages = new ArrayList<Integer>() {
        {
            add(R.drawable.ic_0);
            add(R.drawable.ic_1);
            add(R.drawable.ic_2);
            add(R.drawable.ic_3);
            add(R.drawable.ic_4);
            add(R.drawable.ic_5);
            add(R.drawable.ic_6);
            add(R.drawable.ic_7);
            add(R.drawable.ic_8);
            add(R.drawable.ic_9);
            add(R.drawable.ic_10);

        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_number_learn);

        // Falls back to 0 when no number was passed.
        mNumber = getIntent().getIntExtra(NUMBER, 0);
        mIcBack = findViewById(R.id.ic_back);
        mPlayView = findViewById(R.id.soundPlayView);
        mNumberIv = findViewById(R.id.numberIv);

        mIcBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mPlayView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        // Picks the image by number. For example, 3 gives ic_3.
        mNumberIv.setImageResource(mImages.get(mNumber));
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    /**
     * Puts the number under NUMBER, which onCreate reads back.
     */
    public static void jumpToNumberLearnActivity(Context context, int number) {

        Intent intent = new Intent(context, NumberLearActivity.class);
        intent.putExtra(NUMBER, number);
        context.startActivity(intent);
    }

}
