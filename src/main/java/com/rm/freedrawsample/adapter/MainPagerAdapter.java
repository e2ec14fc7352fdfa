/*
 * Supplies the three main-screen tabs to a ViewPager, pairing title positions 0 to 2 with
 * LearnFragment, TestFragment and MeFragment. Each getItem call builds a new fragment. Returning
 * POSITION_NONE and a null saved state means pages are rebuilt on refresh and no fragment state is
 * saved.
 */
package com.rm.freedrawsample.adapter;

import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.rm.freedrawsample.ui.LearnFragment;
import com.rm.freedrawsample.ui.MeFragment;
import com.rm.freedrawsample.ui.TestFragment;

import java.util.ArrayList;
import java.util.List;

public class MainPagerAdapter extends FragmentStatePagerAdapter {
    public static final String TAG_DUOCAIHUABAN = "多彩画板";
    public static final String TAG_NIANJI = "年级";
    public static final String TAG_SETTING = "我的";

    /**
     * Insertion order fixes the tab order. getCount and getPageTitle both read this list, so its
     * size sets the page count.
     */
    private List<String> mCateList = new ArrayList<String>(){
        {
            add(0, TAG_NIANJI);
            add(1, TAG_DUOCAIHUABAN);
            add(2, TAG_SETTING);
        }
    };

    public MainPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return LearnFragment.newInstance();
            case 1:
                return TestFragment.newInstance();
            case 2:
                return MeFragment.newInstance();
            // Any position beyond 2 falls back to a new LearnFragment.
            default:
                return LearnFragment.newInstance();
        }
    }

    @Override
    public int getCount() {
        return mCateList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mCateList.get(position);
    }

    public void clear() {
        if(mCateList != null) {
            mCateList.clear();
            mCateList = null;
        }
    }

    @Override
    public Parcelable saveState() {
        return null;
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

}
