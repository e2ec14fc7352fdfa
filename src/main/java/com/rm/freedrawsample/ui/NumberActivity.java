/*
 * Shows a 3-column grid of number items from the SourceDataManager singleton through
 * NumberAdapter. The back view finishes the screen. It also sets MainActivity's flag so an
 * interstitial ad shows when the main screen resumes.
 */
package com.rm.freedrawsample.ui;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.rm.freedrawsample.R;
import com.rm.freedrawsample.adapter.NumberAdapter;
import com.rm.freedrawsample.manager.SourceDataManager;

public class NumberActivity extends AppCompatActivity {
    private RecyclerView mRecycleView;
    private NumberAdapter mMainAdapter;

    private View mIcBack;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_number);

        mRecycleView = findViewById(R.id.recycleView);
        mIcBack = findViewById(R.id.ic_back);

        mMainAdapter = new NumberAdapter();
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        mRecycleView.setLayoutManager(manager);
        mRecycleView.setAdapter(mMainAdapter);

        // Data is set after the adapter is attached, so notifyDataSetChanged makes the grid draw
        // it.
        mMainAdapter.setDatas(SourceDataManager.getInstance().getNumberData());
        mMainAdapter.notifyDataSetChanged();

        mIcBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        MainActivity.mShouldShowInterAd = true;
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

}
