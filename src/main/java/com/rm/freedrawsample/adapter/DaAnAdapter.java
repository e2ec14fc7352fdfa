/*
 * Lists integer answers as text items and reports a tapped answer to a DanAnClickListener.
 * Negative values are bound as hidden, empty items and ignore clicks, so they fill slots without
 * being choosable. A click stores the value in mAnswer and refreshes the list; setmAnswer sets the
 * value from outside.
 */
package com.rm.freedrawsample.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.rm.freedrawsample.R;

import java.util.ArrayList;

public class DaAnAdapter extends RecyclerView.Adapter {

    private ArrayList<Integer> mDatas;
    private DanAnClickListener mListener;
    /**
     * Starts at -1, which is below any value a click can store, because clicks on negative values
     * return early.
     */
    private int mAnswer = -1;

    public void setmListener(DanAnClickListener mListener) {
        this.mListener = mListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_number_daan, parent, false);
        return new DaAnAdapter.LineDataHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final Integer bean = mDatas.get(position);
        LineDataHolder dataHolder = (LineDataHolder) holder;
        // Example: a value of -1 is emptied and set to GONE, while 0 or 7 is shown as "0" or "7".
        if(bean < 0) {
            dataHolder.mNameView.setText("");
            dataHolder.mNameView.setVisibility(View.GONE);
        } else {
            dataHolder.mNameView.setText(""+bean);
            dataHolder.mNameView.setVisibility(View.VISIBLE);
        }

        dataHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(bean < 0) {
                    return;
                }
                if(mListener != null) {
                    // The listener receives the answer before mAnswer changes and before the list
                    // is rebound.
                    mListener.clickAnswer(bean);
                }
                mAnswer = bean;
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    public void setDatas(ArrayList<Integer> datas) {
        mDatas = datas;
    }

    public class LineDataHolder extends RecyclerView.ViewHolder {
        TextView mNameView;

        public LineDataHolder(View itemView) {
            super(itemView);
            mNameView = itemView.findViewById(R.id.nameTv);
        }
    }

    public void setmAnswer(int answer) {
        this.mAnswer = answer;
        notifyDataSetChanged();
    }

    public interface DanAnClickListener{
        void clickAnswer(int answer);
    }
}
