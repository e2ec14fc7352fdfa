/*
 * Shows number-decomposition entries from DataManager.getFenjieList in two linked views: a
 * 5-column grid (NumberFenjieAdapter) and a ViewPager with one image page per entry. The grid
 * adapter receives the pager at construction. A swipe calls setSelectItem, so the grid's selected
 * item follows the pager index. Page views are inflated once in onCreate and reused by the pager
 * adapter. Like the other learning screens, it sets MainActivity's flag for an interstitial ad.
 */
package com.rm.freedrawsample.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.rm.freedrawsample.R;
import com.rm.freedrawsample.adapter.NumberFenjieAdapter;
import com.rm.freedrawsample.bean.FenjieDataBean;
import com.rm.freedrawsample.manager.DataManager;

import java.util.ArrayList;
import java.util.List;

public class NumberFenJieActivity extends AppCompatActivity {
    public static final String NUMBER = "number";
    private RecyclerView mRecycleView;
    private NumberFenjieAdapter numberFenjieAdapter;
    private List<View> viewList;
    private ViewPager mViewPager;
    private ArrayList<FenjieDataBean> mFenjieList;

    private View mIcBack;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_number_fenjia);

        mIcBack = findViewById(R.id.ic_back);
        mRecycleView = findViewById(R.id.fenjieRecycleView);
        mViewPager = findViewById(R.id.fenjieViewPager);

        // 初始化数据
        mFenjieList = DataManager.getFenjieList();
        // Five columns per row in the entry grid.
        GridLayoutManager manager = new GridLayoutManager(this, 5);

        // The adapter keeps the pager it is given.
        numberFenjieAdapter = new NumberFenjieAdapter(mViewPager);
        mRecycleView.setAdapter(numberFenjieAdapter);
        numberFenjieAdapter.setDatas(mFenjieList);
        mRecycleView.setLayoutManager(manager);

        viewList = new ArrayList<>();
        // One cached page per entry, so viewList's index matches the pager position and
        // mFenjieList.
        for (int i = 0; i < mFenjieList.size(); i++) {
            View view = LayoutInflater.from(this).inflate(R.layout.item_number_fenjie_des, null);
            viewList.add(view);
            ImageView iv = view.findViewById(R.id.iv);
            iv.setImageResource(mFenjieList.get(i).getIconRes());
        }

        mIcBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mViewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return mFenjieList == null ? 0 : mFenjieList.size();
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // Returns the cached page, which must be detached first. destroyItem handles that.
                View view = viewList.get(position);
                ImageView iv = view.findViewById(R.id.iv);
                iv.setImageResource(mFenjieList.get(position).getIconRes());

                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView(viewList.get(position));
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }
        });
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Moves the grid's selection to the page just shown.
                numberFenjieAdapter.setSelectItem(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        MainActivity.mShouldShowInterAd = true;
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    /**
     * Starts the screen with no extras, because it always loads the full decomposition list.
     */
    public static void jumpToNumberFenjieActivity(Context context) {
        Intent intent = new Intent(context, NumberFenJieActivity.class);
        context.startActivity(intent);
    }
}
