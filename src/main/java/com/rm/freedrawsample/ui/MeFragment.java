/*
 * Shows the me page inflated from fragment_me and, once its view exists, sends a tap on the about
 * entry to the about screen through AboutActivity's jump helper. newInstance attaches an empty
 * argument bundle, so nothing is passed in. The click listener is set in onViewCreated because the
 * entry can only be found after onCreateView has inflated the layout.
 */
package com.rm.freedrawsample.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.rm.freedrawsample.R;

/**
 * Me page: one entry that opens the about screen.
 */
public class MeFragment extends Fragment implements View.OnClickListener {

    public MeFragment() {
        // Required empty public constructor
    }

    public static MeFragment newInstance() {
        MeFragment fragment = new MeFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_me, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
    }

    private void initView(View view) {
        view.findViewById(R.id.about).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only the about entry has this fragment as its listener, so the default branch takes no
        // action.
        switch (v.getId()) {
            case R.id.about:
                AboutActivity.jumpToAboutActivity(getContext());
                break;
            default:
                break;
        }
    }
}
