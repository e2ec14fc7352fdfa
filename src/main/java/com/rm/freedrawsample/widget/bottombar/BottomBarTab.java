package com.rm.freedrawsample.widget.bottombar;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * One tab of the bottom bar: an icon over its title. Selected, the icon takes its selected state
 * and the title the tab's colour; otherwise the title is grey.
 */
public class BottomBarTab extends LinearLayout {
    private TextView mTitleView;
    private int mColor;
    private int mCategoryId;

    public BottomBarTab(Context context, int iconRes, String title, int color, int categoryId) {
        super(context);
        mColor = color;
        mCategoryId = categoryId;
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);

        ImageView iconView = new ImageView(context);
        iconView.setImageResource(iconRes);
        addView(iconView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        mTitleView = new TextView(context);
        mTitleView.setText(title);
        addView(mTitleView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public int getCategoryId() {
        return mCategoryId;
    }

    /**
     * The title shows when the tab is selected, or always when textDefaultVisible is set.
     */
    void update(boolean selected, boolean textDefaultVisible) {
        // Selecting the tab selects its icon too, which picks the selector's selected state.
        setSelected(selected);
        mTitleView.setTextColor(selected ? mColor : Color.GRAY);
        mTitleView.setVisibility(selected || textDefaultVisible ? VISIBLE : GONE);
    }
}
