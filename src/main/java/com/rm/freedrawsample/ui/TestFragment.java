/*
 * Turns a tap on each of the test page's three entries into a started screen. Two of the entries
 * open LianxiActivity with 10 and a boolean: false for the add/subtract entry and true for the
 * multiplication entry. The third entry opens ChengFaTestActivity with 10. The layout is inflated
 * in onCreateView, and its listeners are set afterwards in onViewCreated.
 */
package com.rm.freedrawsample.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.rm.freedrawsample.R;

/**
 * Test page: entries that start the add/subtract practice, the multiplication practice and the
 * multiplication test, all within 10.
 */
public class TestFragment extends Fragment implements View.OnClickListener {

    public TestFragment() {
        // Required empty public constructor
    }

    /**
     * Creates the fragment with an empty argument bundle, and nothing in this class reads from it.
     */
    public static TestFragment newInstance() {
        TestFragment fragment = new TestFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_test, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
    }

    private void initView(View view) {
        view.findViewById(R.id.jiafaLianxi).setOnClickListener(this);
        view.findViewById(R.id.chengfaLianxi).setOnClickListener(this);
        view.findViewById(R.id.chengfaTest).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Each case matches one of the three ids wired in initView, and any other id falls to the
        // default and does nothing.
        switch (v.getId()) {
            case R.id.jiafaLianxi:
                LianxiActivity.jumpToLianxiActivity(getContext(), 10, false);
                break;
            case R.id.chengfaLianxi:
                LianxiActivity.jumpToLianxiActivity(getContext(), 10, true);
                break;
            case R.id.chengfaTest:
                ChengFaTestActivity.jumpToChengFaTestActivity(getContext(), 10);
                break;
            default:
                break;
        }
    }
}
