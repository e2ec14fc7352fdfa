package com.rm.freedrawsample.widget.bottombar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of tabs at the bottom of the screen. Each tab's categoryId is its index; the first tab is
 * selected at start.
 */
public class BottomNavigationBar extends LinearLayout {
    private List<BottomBarTab> mTabs = new ArrayList<>();
    private TabListener mTabListener;
    private int mCurrentPosition;
    private boolean mTextDefaultVisible;

    public interface TabListener {
        void onSelected(BottomBarTab tab, int categoryId);
    }

    public BottomNavigationBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /**
     * Adds a tab at the next index. A tap on it selects it and tells the listener.
     */
    public void addTab(int iconRes, String title, int color) {
        final BottomBarTab tab = new BottomBarTab(getContext(), iconRes, title, color, mTabs.size());
        tab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setSelected(tab.getCategoryId());
                if (mTabListener != null) {
                    mTabListener.onSelected(tab, tab.getCategoryId());
                }
            }
        });
        mTabs.add(tab);
        addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        updateTabs();
    }

    public void setOnTabListener(TabListener listener) {
        mTabListener = listener;
    }

    /**
     * Selects the tab at this position without telling the listener.
     */
    public void setSelected(int position) {
        mCurrentPosition = position;
        updateTabs();
    }

    /**
     * Whether the tabs that are not selected show their titles too.
     */
    public void setTextDefaultVisible(boolean visible) {
        mTextDefaultVisible = visible;
        updateTabs();
    }

    private void updateTabs() {
        for (int i = 0; i < mTabs.size(); i++) {
            mTabs.get(i).update(i == mCurrentPosition, mTextDefaultVisible);
        }
    }
}
