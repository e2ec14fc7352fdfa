/*
 * Provides the learning tab. When its view is created, four entry views slide in one after
 * another. Taps on them open NumberActivity, ChengfaBiaoActivity or NumberFenJieActivity, or
 * switch the host's pager to its second page. initView needs the inflated layout, which
 * onViewCreated supplies. The entries are first moved down by the screen height so they start out
 * of sight.
 */
package com.rm.freedrawsample.ui;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.rm.freedrawsample.R;
import com.rm.freedrawsample.utils.DevicesUtil;

/**
 * A simple {@link Fragment} subclass.
 */
public class LearnFragment extends Fragment implements View.OnClickListener {
    private View mLearnNumberView;
    private View mLearnChengfa;
    private View mStartTestView;
    private View mLearnFenjie;

    public LearnFragment() {
        // Required empty public constructor
    }

    /**
     * Attaches an empty arguments bundle; the fragment reads no arguments.
     */
    public static LearnFragment newInstance() {
        LearnFragment fragment = new LearnFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_learn, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
    }

    private void initView(View view) {
        mLearnNumberView = view.findViewById(R.id.learnNumberView);
        mLearnChengfa = view.findViewById(R.id.learnChengfa);
        mStartTestView = view.findViewById(R.id.startTest);
        mLearnFenjie = view.findViewById(R.id.learnFenjie);

        mLearnNumberView.setOnClickListener(this);
        mLearnChengfa.setOnClickListener(this);
        mStartTestView.setOnClickListener(this);
        mLearnFenjie.setOnClickListener(this);


        // Placing each entry one screen height below its slot keeps it hidden before its animation
        // moves it.
        mLearnChengfa.setTranslationY(DevicesUtil.getScreenHeight(getContext()));
        mStartTestView.setTranslationY(DevicesUtil.getScreenHeight(getContext()));
        mLearnNumberView.setTranslationY(DevicesUtil.getScreenHeight(getContext()));
        mLearnFenjie.setTranslationY(DevicesUtil.getScreenHeight(getContext()));
        startAni();
    }

    private void startAni() {
        // Keyframes run from minus the gold height to half of that, to 0, overshoot 200 px down
        // and settle at 0 over 1000 ms. For example, a gold height of 600 gives -600, -300, 0,
        // 200, 0, with each leg taking a quarter of the run.
        ObjectAnimator animator = ObjectAnimator.ofFloat(mLearnNumberView, View.TRANSLATION_Y,
                -DevicesUtil.getGoldHeight(getContext()), -DevicesUtil.getGoldHeight(getContext()) / 2, 0, 200, 0);
        animator.setDuration(1000);
        animator.start();

        // Start delays of 0, 200, 400 and 600 ms stagger the entries in this order: number,
        // Fenjie, Chengfa, then the test view.
        animator = ObjectAnimator.ofFloat(mLearnFenjie, View.TRANSLATION_Y,
                -DevicesUtil.getGoldHeight(getContext()), -DevicesUtil.getGoldHeight(getContext()) / 2, 0, 200, 0);
        animator.setDuration(1000);
        animator.setStartDelay(200);
        animator.start();

        animator = ObjectAnimator.ofFloat(mLearnChengfa, View.TRANSLATION_Y,
                -DevicesUtil.getGoldHeight(getContext()), -DevicesUtil.getGoldHeight(getContext()) / 2, 0, 200, 0);
        animator.setDuration(1000);
        animator.setStartDelay(400);
        animator.start();

        animator = ObjectAnimator.ofFloat(mStartTestView, View.TRANSLATION_Y,
                -DevicesUtil.getGoldHeight(getContext()), -DevicesUtil.getGoldHeight(getContext()) / 2, 0, 200, 0);
        animator.setDuration(1000);
        animator.setStartDelay(600);
        animator.start();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onClick(View v) {
        // Each entry is matched by view id; any id not listed is ignored.
        switch (v.getId()) {
            case R.id.learnNumberView:
                // This screen is opened with a plain Intent, while the others use their own static
                // launchers.
                Intent intent = new Intent(getContext(), NumberActivity.class);
                startActivity(intent);
                break;
            case R.id.learnChengfa:
                ChengfaBiaoActivity.jumpToChengfaBiaoActivity(getContext());
                break;
            case R.id.startTest:
                // Only a MainActivity host exposes the pager, so under any other host this tap
                // does nothing; item 1 is the pager's second page.
                if (getActivity() instanceof MainActivity) {
                    ((MainActivity) getActivity()).getViewPager().setCurrentItem(1);
                }
                break;
            case R.id.learnFenjie:
                NumberFenJieActivity.jumpToNumberFenjieActivity(getContext());
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
