/*
 * Hosts the app's main screen: a ViewPager of pages from MainPagerAdapter kept in step with a
 * three-tab BottomNavigationBar. A tab tap moves the pager, and a swipe selects the matching tab.
 * An interstitial ad is prepared in onCreate and shown in onResume whenever the static
 * mShouldShowInterAd flag is set. The ad is cleared in onDestroy.
 */
package com.rm.freedrawsample.ui;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;

import com.rm.freedrawsample.R;
import com.rm.freedrawsample.ad.InterAd;
import com.rm.freedrawsample.adapter.MainPagerAdapter;
import com.rm.freedrawsample.widget.bottombar.BottomBarTab;
import com.rm.freedrawsample.widget.bottombar.BottomNavigationBar;

public class MainActivity extends AppCompatActivity {
    private MainPagerAdapter mDockAdapter;
    private ViewPager mDockVp;
    private BottomNavigationBar bottomLayout;
    private InterAd mInterAd;
    /**
     * Set to true in the onCreate of the quiz, number grid and decomposition screens. onResume
     * here shows the interstitial ad while it is true.
     */
    public static  boolean mShouldShowInterAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        mDockVp = findViewById(R.id.dock_viewpager);
        mDockAdapter = new MainPagerAdapter(getSupportFragmentManager());
        mDockVp.setAdapter(mDockAdapter);

        bottomLayout = findViewById(R.id.bottomLayout);
        bottomLayout.addTab(R.drawable.select_ic_xuexi, "学习", 0xFFF7BFBE);
        bottomLayout.addTab(R.drawable.select_ic_lianxi, "测试", 0xFF80CDFB);
        bottomLayout.addTab(R.drawable.select_ic_me, "我", 0xFF8809E1);
        bottomLayout.setOnTabListener(new BottomNavigationBar.TabListener() {
            @Override
            public void onSelected(BottomBarTab tab, int categoryId) {
                // Uses the tab's categoryId directly as the page index, so tab ids must match
                // pager positions.
                mDockVp.setCurrentItem(categoryId);
            }
        });

        // Requests another layout of the bottom bar 500 ms after creation.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                bottomLayout.requestLayout();
                
            }
        },500);
        bottomLayout.setTextDefaultVisible(true);

        mDockVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                // Keeps the bar's selected tab in step with swipes, then lays the bar out again.
                bottomLayout.setSelected(i);
                bottomLayout.requestLayout();
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        getAd();
    }

    private void getAd() {

        mInterAd = new InterAd();
        mInterAd.init(this);
    }


    @Override
    protected void onResume() {
        super.onResume();

        // Shows the ad on every resume while the flag is set, and only if init has created
        // mInterAd.
        if (mShouldShowInterAd) {
            if (mInterAd != null) {
                mInterAd.showInterAd();
            }
        }
    }

    public ViewPager getViewPager() {
        return mDockVp;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (mInterAd != null) {
            mInterAd.clearInterAd();
        }
    }
}
