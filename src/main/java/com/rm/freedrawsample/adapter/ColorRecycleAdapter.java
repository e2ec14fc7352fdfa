/*
 * Shows a list of color swatches and tracks one selected position. Each item tints its image with
 * its color, and only the item at mCurrentPosition gets the selection background. A click records
 * the position, reports the color to the ColorChanged listener and rebinds all items, so the old
 * highlight disappears.
 */
package com.rm.freedrawsample.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.rm.freedrawsample.R;

import java.util.ArrayList;

public class ColorRecycleAdapter extends RecyclerView.Adapter {

    private ArrayList<Integer> mDatas;
    /**
     * Starts at 0, so the first swatch is highlighted before any click.
     */
    private int mCurrentPosition;

    private ColorChanged mColorChangedListener;
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_color_view, parent, false);
        return new ColorDataHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final int color = mDatas.get(position);
        ColorDataHolder dataHolder = (ColorDataHolder) holder;
        dataHolder.mNameView.setColorFilter(color);
        if(mCurrentPosition == position) {
            dataHolder.mNameView.setBackgroundResource(R.drawable.fg_color_view_select);
        } else {
            // Resource 0 removes the highlight from recycled holders that were selected earlier.
            dataHolder.mNameView.setBackgroundResource(0);
        }
        dataHolder.mNameView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position captured here is the one from bind time. notifyDataSetChanged then
                // rebinds every item, so each listener gets a current position.
                mCurrentPosition = position;
                if(mColorChangedListener != null) {
                    mColorChangedListener.changeColor(color);
                }
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    /**
     * Does not call notifyDataSetChanged, so callers refresh the list after replacing it.
     */
    public void setDatas(ArrayList<Integer> datas) {
        mDatas = datas;
    }

    public class ColorDataHolder extends RecyclerView.ViewHolder {
        ImageView mNameView;

        public ColorDataHolder(View itemView) {
            super(itemView);
            mNameView = itemView.findViewById(R.id.nameTv);
        }
    }

    public void setColorChangedListener(ColorChanged listener) {
        this.mColorChangedListener = listener;
    }


    public interface ColorChanged {
        void changeColor(int color);
    }
}
