/*
 * Runs a multiplication quiz. A question list from DataManager fills a ViewPager with one reused
 * view per question, and a three-column grid of answer choices sits below it. Tapping a choice
 * stores it on the current question bean and marks the page right or wrong; a right answer turns
 * the page after 800 ms through the shared Handler, and the next button turns it at once. After
 * the last page the correct answers are counted and a result dialog offers another round or
 * leaving. mQuestionList, viewList and the pager's current item must stay aligned by index,
 * because every callback looks up both lists by the current position.
 */
package com.rm.freedrawsample.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.rm.freedrawsample.R;
import com.rm.freedrawsample.adapter.DaAnAdapter;
import com.rm.freedrawsample.bean.JiaFaBean;
import com.rm.freedrawsample.manager.DataManager;

import java.util.ArrayList;
import java.util.List;

public class ChengFaTestActivity extends AppCompatActivity {
    /**
     * Intent extra key for the upper bound passed to DataManager; onCreate reads it with a default
     * of 10.
     */
    public static final String NUMBER = "number";
    private ViewPager mViewPager;
    private TextView mTitleIndexView;
    private RecyclerView mRecycleView;
    private View mNextView;
    private List<View> viewList;
    private ArrayList<JiaFaBean> mQuestionList;
    private DaAnAdapter mDaAnAdapter;
    private int maxNumber;
    private View mIcBack;
    private int mRightNumber;
    /**
     * Created while the activity is constructed on the main thread, so its delayed page turns run
     * on the UI thread.
     */
    private Handler mHandler = new Handler();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_number_jia_10);

        maxNumber = getIntent().getIntExtra(NUMBER, 10);
        mIcBack = findViewById(R.id.ic_back);
        mRecycleView = findViewById(R.id.danaRecycleView);
        mViewPager = findViewById(R.id.jia10ViewPager);
        mNextView = findViewById(R.id.next);
        mTitleIndexView = findViewById(R.id.indexTitle);
        // The same bound is passed to DataManager for the questions here and for the answer
        // choices below.
        mQuestionList = DataManager.getChengfaBean(maxNumber);
        mRecycleView.setLayoutManager(new GridLayoutManager(this, 3));
        mDaAnAdapter = new DaAnAdapter();
        mRecycleView.setAdapter(mDaAnAdapter);
        mDaAnAdapter.setDatas(DataManager.getDaanListBean(maxNumber));


        mNextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                nextPage();
            }
        });

        // One page view is inflated per question up front and kept. The click handler finds the
        // current page's text and mark by index, and pages are only added to and removed from the
        // pager, never rebuilt.
        viewList = new ArrayList<>();
        for (int i = 0; i < mQuestionList.size(); i++) {
            View view = LayoutInflater.from(this).inflate(R.layout.item_number_jiafa, null);
            viewList.add(view);
        }

        mIcBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        mViewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return mQuestionList == null ? 0 : mQuestionList.size();
            }

            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                // Returns the stored view itself as the page key, which isViewFromObject then
                // compares by identity.
                View v = viewList.get(position);
                TextView textView = v.findViewById(R.id.jiaTv);
                JiaFaBean jiaFaBean = mQuestionList.get(position);
                // An answer below zero is shown as a question mark, e.g. first 3, second 4 and
                // answer -1 read 3×4=?.
                String str = jiaFaBean.getFirst() + "×" + jiaFaBean.getSecond() + "=" + (jiaFaBean
                        .getAnswer() < 0 ? "?" : jiaFaBean.getAnswer());
                textView.setText(str);
                container.addView(v);
                return v;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView(viewList.get(position));
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }
        });


        // Pages to the right fade out and shrink in place while the current page slides over them
        mViewPager.setPageTransformer(true, new ViewPager.PageTransformer() {
            @Override
            public void transformPage(View page, float position) {
                final int width = page.getWidth();
                // Pages wholly beyond one page width to the left, or to the right in the last
                // branch, are made invisible.
                if (position < -1) {
                    page.setAlpha(0f);
                } else if (position <= 0) {
                    page.setAlpha(1);
                    page.setTranslationX(0);
                    page.setScaleX(1);
                    page.setScaleY(1);
                } else if (position <= 1) {
                    page.setAlpha(1 - position);
                    //  消除缝隙的关键   translationX = view_width * - position
                    page.setTranslationX(width * -position);
                    // At position 0.5 the page has alpha 0.5, is shifted left by half its width
                    // and scales to 0.5 + 0.5 × 0.5 = 0.75; at position 1 it reaches half size.
                    float EFFECT_SCALE = 1 - Math.abs(position);
                    float scaleFactor = 0.5f + 0.5f * EFFECT_SCALE;

                    page.setScaleX(scaleFactor);
                    page.setScaleY(scaleFactor);
                } else {
                    page.setAlpha(0f);
                }
            }
        });

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Gives the answer grid the stored answer of the newly shown question, and shows a
                // 1-based counter, e.g. position 2 of 10 reads 3/10.
                mDaAnAdapter.setmAnswer(mQuestionList.get(position).getAnswer());
                mTitleIndexView.setText((position + 1) + "/" + mQuestionList.size());

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The first page gets no page selection event, so its answer and title are set here.
        mDaAnAdapter.setmAnswer(mQuestionList.get(0).getAnswer());
        mTitleIndexView.setText(1 + "/" + mQuestionList.size());

        mDaAnAdapter.setmListener(new DaAnAdapter.DanAnClickListener() {
            @Override
            public void clickAnswer(int number) {
                // Reads the pager's current item at tap time, so the answer goes to whichever
                // question is showing.
                final int currentItem = mViewPager.getCurrentItem();
                View view = viewList.get(currentItem);
                TextView jiaTv = view.findViewById(R.id.jiaTv);
                final JiaFaBean jiaFaBean = mQuestionList.get(currentItem);
                View rightOrWrongView = view.findViewById(R.id.rightOrWrongView);
                // Each tap overwrites the stored answer, so a wrong choice can be replaced and
                // only the last one counts.
                jiaFaBean.setAnswer(number);
                jiaTv.setText(jiaFaBean.getFirst() + "×" + jiaFaBean.getSecond() + "=" +
                        number);

                // Checked against the product, e.g. 6×7 is right only for 42.
                if (number == jiaFaBean.getFirst() * jiaFaBean.getSecond()) {
                    rightOrWrongView.setBackgroundResource(R.drawable.ic_right);
                    // The 800 ms pause leaves the right mark visible before the page moves on.
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            nextPage();
                        }
                    }, 800);
                } else {
                    rightOrWrongView.setBackgroundResource(R.drawable.ic_wrong);
                }
                rightOrWrongView.setVisibility(View.VISIBLE);
            }
        });
    }

    private void nextPage() {
        // Drops any other waiting page turn, so quick taps move on only once.
        mHandler.removeCallbacksAndMessages(null);
        // Below the last index it only advances; on the last page it shows the result dialog
        // instead.
        if (mViewPager.getCurrentItem() < mQuestionList.size() - 1) {
            mViewPager.setCurrentItem(mViewPager.getCurrentItem() + 1);
        } else {
            final int rightAnswerCount = getRightAnswerCount();
            JisuanJieguoDialog.newInstance(this, new JisuanJieguoDialog.NextDialogListener() {
                @Override
                public void nextStep(int number) {
                    if (number == JisuanJieguoDialog.MORE_GAME) {
                        // Another round swaps in a fresh question list, goes back to the first
                        // page and hides the right or wrong mark on every kept page view.
                        mQuestionList = DataManager.getChengfaBean(maxNumber);
                        mViewPager.setCurrentItem(0);
                        for (int i = 0; i < viewList.size(); i++) {
                            viewList.get(i).findViewById(R.id.rightOrWrongView).setVisibility(View.GONE);
                        }
                    } else if (number == JisuanJieguoDialog.FINISH_GAME) {
                        finish();
                    }
                }
            }, rightAnswerCount, mQuestionList.size() - rightAnswerCount).show();
        }
    }

    /**
     * Counts questions whose stored answer equals first times second, e.g. 7 matches out of 10
     * give the dialog 7 right and 3 wrong.
     */
    private int getRightAnswerCount() {
        int rightNumber = 0;
        for (int i = 0; i < mQuestionList.size(); i++) {
            JiaFaBean jiaFaBean = mQuestionList.get(i);
            if (jiaFaBean.getAnswer() == (jiaFaBean.getFirst() * jiaFaBean.getSecond())) {
                rightNumber++;
            }
        }
        return rightNumber;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A page turn still waiting must not run on a closed screen.
        mHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Launches the quiz with maxNumber stored under NUMBER for onCreate to read.
     */
    public static void jumpToChengFaTestActivity(Context context, int maxNumber) {
        Intent intent = new Intent(context, ChengFaTestActivity.class);
        intent.putExtra(NUMBER, maxNumber);
        context.startActivity(intent);
    }
}
