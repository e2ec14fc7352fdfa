/*
 * Shows a row of numbers tied to the pages of a ViewPager. Tapping item N sets the pager to page
 * N, so list positions and pager pages must line up one to one. setSelectItem redraws all items so
 * that only the selected index uses the highlighted background.
 */
package com.rm.freedrawsample.adapter;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.rm.freedrawsample.R;
import com.rm.freedrawsample.bean.FenjieDataBean;

import java.util.ArrayList;

public class NumberFenjieAdapter extends RecyclerView.Adapter {

    private ArrayList<FenjieDataBean> mDatas;
    private ViewPager mViewpager;
    /**
     * Defaults to 0, so the first item is highlighted before setSelectItem is ever called.
     */
    private int mSelectItem;

    public NumberFenjieAdapter(ViewPager pager) {
        this.mViewpager = pager;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_number_fenjie, parent, false);
        return new NumberFenjieAdapter.LineDataHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final FenjieDataBean bean = mDatas.get(position);
        LineDataHolder dataHolder = (LineDataHolder) holder;
        dataHolder.mNameView.setText(""+bean.getNumber());
        dataHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A click does not change mSelectItem; the highlight moves only when setSelectItem
                // is called.
                mViewpager.setCurrentItem(position);
            }
        });
        // Both branches set a background, so recycled holders never keep a stale highlight.
        if(mSelectItem == position) {
            dataHolder.mNameView.setBackgroundResource(R.drawable.yue1);
        } else {
            dataHolder.mNameView.setBackgroundResource(R.drawable.yue);
        }
    }

    @Override
    public int getItemCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    public void setDatas(ArrayList<FenjieDataBean> datas) {
        mDatas = datas;
    }

    /**
     * Example: setSelectItem(3) rebinds all rows; row 3 gets yue1 and every other row gets yue.
     */
    public void setSelectItem(int position) {
        this.mSelectItem = position;
        notifyDataSetChanged();
    }

    public class LineDataHolder extends RecyclerView.ViewHolder {
        TextView mNameView;

        public LineDataHolder(View itemView) {
            super(itemView);
            mNameView = itemView.findViewById(R.id.nameTv);
        }
    }
}
