/*
 * Lists LinePathBean names and opens NumberLearActivity for the tapped position. A bean with no
 * asset name whose name begins with "file" is shown with that prefix removed; every other name is
 * shown unchanged.
 */
package com.rm.freedrawsample.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.rm.freedrawsample.R;
import com.rm.freedrawsample.bean.LinePathBean;
import com.rm.freedrawsample.ui.NumberLearActivity;

import java.util.ArrayList;

public class NumberAdapter extends RecyclerView.Adapter {

    private ArrayList<LinePathBean> mDatas;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_number, parent, false);
        return new LineDataHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final LinePathBean bean = mDatas.get(position);
        LineDataHolder dataHolder = (LineDataHolder) holder;
        // 本地文件的名字带"file"前缀，显示时去掉
        if (TextUtils.isEmpty(bean.getAssertName())
                && bean.getName() != null && bean.getName().startsWith("file")) {
            // Example: the name "file12" with an empty asset name shows as "12"; with a non-empty
            // asset name it stays "file12".
            dataHolder.mNameView.setText(bean.getName().substring(4));
        } else {
            dataHolder.mNameView.setText(bean.getName());
        }
        dataHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(bean.getAssertName())) {

                }
                // Only the list position is passed to the activity, not the bean itself.
                NumberLearActivity.jumpToNumberLearnActivity(dataHolder.itemView.getContext(), position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    /**
     * Replaces the list without refreshing, so callers call notifyDataSetChanged afterwards.
     */
    public void setDatas(ArrayList<LinePathBean> datas) {
        mDatas = datas;
    }

    public class LineDataHolder extends RecyclerView.ViewHolder {
        TextView mNameView;

        public LineDataHolder(View itemView) {
            super(itemView);
            mNameView = itemView.findViewById(R.id.nameTv);
        }
    }
}
