/*
 * Runs a practice quiz of addition/subtraction or multiplication questions, one question per
 * ViewPager page. onCreate reads the maximum number and the mode from the intent, loads questions
 * from DataManager, inflates one page per question and sets up a 3-column answer grid
 * (DaAnAdapter). A tap on the grid goes to clickAnswer, which writes the answer into the current
 * JiaFaBean, marks the page right or wrong and posts nextPage on mHandler after 800 ms. nextPage
 * either advances and refreshes the score, or on the last page opens a result dialog that can
 * reset every page and reload questions. A banner ad is loaded at the end of onCreate and
 * destroyed in onDestroy.
 */
package com.rm.freedrawsample.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.comm.util.AdError;
import com.rm.freedrawsample.Constants;
import com.rm.freedrawsample.R;
import com.rm.freedrawsample.adapter.DaAnAdapter;
import com.rm.freedrawsample.bean.JiaFaBean;
import com.rm.freedrawsample.manager.DataManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 数字的加法 和 乘法
 */
public class LianxiActivity extends AppCompatActivity {
    /**
     * Intent extra keys; jumpToLianxiActivity writes them and onCreate reads them.
     */
    public static final String NUMBER = "number";
    public static final String CHENGFA = "chengfa";
    /**
     * Scale a page shrinks to in the page transformer when it reaches position 1.
     */
    private static final float MIN_SCALE = 0.5f;
    /**
     * Upper bound passed to DataManager both for the questions and for the answer buttons.
     */
    private int maxNumber;
    /**
     * True picks multiplication questions and the × sign; false picks questions from getJiafaBean,
     * each of which is either + or −.
     */
    private boolean mIsChengfa;

    private View mIcBack;
    private RecyclerView mRecycleView;
    private DaAnAdapter mDaAnAdapter;
    private TextView mDefenView;
    private ViewPager mViewPager;
    private List<View> viewList;
    /**
     * Questions of the current round. Each bean's answer holds the user's entry, and a negative
     * value marks it as unanswered. The list is replaced when a new round starts.
     */
    private ArrayList<JiaFaBean> mQuestionList;
    private View mNextView;
    private TextView mTitleIndexView;
    private int mRightNumber;
    private ViewGroup mAdContainer;
    private UnifiedBannerView bv;
    /**
     * Carries the delayed page turns. onDestroy and nextPage both clear all of its pending
     * callbacks.
     */
    private Handler mHandler = new Handler();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_number_jia_10);

        // Falls back to 10 when the extra is absent.
        maxNumber = getIntent().getIntExtra(NUMBER, 10);
        mIsChengfa = getIntent().getBooleanExtra(CHENGFA, false);

        mIcBack = findViewById(R.id.ic_back);
        mRecycleView = findViewById(R.id.danaRecycleView);
        mDefenView = findViewById(R.id.defenView);
        mViewPager = findViewById(R.id.jia10ViewPager);
        mNextView = findViewById(R.id.next);
        mTitleIndexView = findViewById(R.id.indexTitle);
        mAdContainer = findViewById(R.id.adContainer);

        // 初始化数据
        if (mIsChengfa) {
            mQuestionList = DataManager.getChengfaBean(maxNumber);
        } else {
            mQuestionList = DataManager.getJiafaBean(maxNumber);
        }
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        mRecycleView.setLayoutManager(manager);
        mDaAnAdapter = new DaAnAdapter();
        mRecycleView.setAdapter(mDaAnAdapter);
        // The answer buttons come from the same maxNumber as the questions.
        mDaAnAdapter.setDatas(DataManager.getDaanListBean(maxNumber));
        mNextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                nextPage();
            }
        });

        // Each question gets one page view, inflated once and kept for the activity's life. The
        // pager and clickAnswer find a page by index in viewList, so its size must match
        // mQuestionList.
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
            public Object instantiateItem(ViewGroup container, final int position) {
                // Reuses the cached page instead of inflating one, so marks set by clickAnswer
                // survive scrolling away and back.
                View view = viewList.get(position);
                TextView jiaTv = view.findViewById(R.id.jiaTv);
                final TextView wenhao1 = view.findViewById(R.id.wenhao1);
                TextView wenhao2 = view.findViewById(R.id.wenhao2);

                JiaFaBean jiaFaBean= mQuestionList.get(position);
                // The operator is × in multiplication mode, otherwise + or − from isJiafa. For
                // example, first 3 and second 4 give "3+4=" or "3×4=".
                jiaTv.setText(jiaFaBean.getFirst() + (mIsChengfa?"×":jiaFaBean.isJiafa()?"+":"-")+ jiaFaBean.getSecond() + "=");

                // Unanswered: show question-mark slots, one when the right answer is a single
                // digit and two otherwise. A right answer of 12 shows both slots.
                if (jiaFaBean.getAnswer() < 0) {
                    wenhao1.setBackgroundResource(R.drawable.wenhao);
                    wenhao2.setBackgroundResource(R.drawable.wenhao);

                    if (jiaFaBean.getRightAnswer() < 10) {
                        wenhao1.setVisibility(View.VISIBLE);
                        wenhao2.setVisibility(View.GONE);
                    } else {
                        wenhao1.setVisibility(View.VISIBLE);
                        wenhao2.setVisibility(View.VISIBLE);
                    }
                } else {
                    // Answered: drop the placeholder images and show the stored answer, whole, in
                    // the first slot.
                    wenhao1.setBackgroundResource(0);
                    wenhao2.setBackgroundResource(0);
                    wenhao1.setVisibility(View.VISIBLE);
                    wenhao2.setVisibility(View.GONE);
                    wenhao1.setText("" + jiaFaBean.getAnswer());

                }
                // The cached view must have no parent here, which is why destroyItem detaches it.
                container.addView(view);

                return view;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // Detaches the page but keeps it in viewList for reuse.
                container.removeView(viewList.get(position));
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // instantiateItem returns the page view itself as its key object.
                return view == object;
            }
        });

        // True reverses the drawing order of the pages.
        mViewPager.setPageTransformer(true, new ViewPager.PageTransformer() {
            @Override
            public void transformPage(View page, float position) {
                int pageWidth = page.getWidth();
                // The page on the left or in the centre stays full size. A page coming from the
                // right is shifted back by its own offset, so it sits behind the current page
                // while fading and growing. For example, at position 0.5 it has alpha 0.5, scale
                // 0.5+0.5×0.5=0.75 and translationX −0.5×width.
                if (position < -1) { // [-Infinity,-1)
                    page.setAlpha(0);
                } else if (position <= 0) { // [-1,0]
                    page.setAlpha(1);
                    page.setTranslationX(0);
                    page.setScaleX(1);
                    page.setScaleY(1);
                } else if (position <= 1) { // (0,1]
                    page.setAlpha(1 - position);
                    page.setTranslationX(pageWidth * -position);
                    float scale = MIN_SCALE + (1 - MIN_SCALE) * (1 - Math.abs(position));
                    page.setScaleX(scale);
                    page.setScaleY(scale);
                } else { // (1,+Infinity]
                    page.setAlpha(0);
                }
            }
        });
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {

                // Hands the grid the stored answer of the newly shown question and updates the
                // counter. For example, i=2 of 10 questions gives "3/10".
                mDaAnAdapter.setmAnswer(mQuestionList.get(i).getAnswer());
                mTitleIndexView.setText((i +1) + "/" + mQuestionList.size());
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // The first page gets no page selection event, so its answer and title are set here.
        mDaAnAdapter.setmAnswer(mQuestionList.get(0).getAnswer());
        mTitleIndexView.setText(1 + "/" + mQuestionList.size());
        mDaAnAdapter.setmListener(new DaAnAdapter.DanAnClickListener() {
            @Override
            public void clickAnswer(int answer) {
                // Answers always apply to the page the pager currently shows.
                int currentIndex = mViewPager.getCurrentItem();
                View view = viewList.get(currentIndex);
                TextView jiaTv = view.findViewById(R.id.jiaTv);
                final TextView wenhao1 = view.findViewById(R.id.wenhao1);
                TextView wenhao2 = view.findViewById(R.id.wenhao2);

                final JiaFaBean jiaFaBean = mQuestionList.get(currentIndex);
                final View rightOrWrongView = view.findViewById(R.id.rightOrWrongView);

                // A single-digit result is complete after one tap.
                if (jiaFaBean.getRightAnswer() < 10) {
                    // Stored right away, so getRightAnswerCount sees it.
                    jiaFaBean.setAnswer(answer);

                    wenhao1.setBackgroundResource(0);
                    wenhao1.setText(String.valueOf(answer));

                    if (answer == jiaFaBean.getRightAnswer()) {
                        rightOrWrongView.setBackgroundResource(R.drawable.ic_right);

                        // Both outcomes schedule the same page turn. nextPage clears other pending
                        // turns, so it runs only once.
                        mHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                nextPage();
                            }
                        }, 800);

                    } else {
                        rightOrWrongView.setBackgroundResource(R.drawable.ic_wrong);

                        mHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                nextPage();
                            }
                        }, 800);
                    }
                    rightOrWrongView.setVisibility(View.VISIBLE);
                } else {
                    // For a two-digit result, the first tap only fills the first slot. On an answered
                    // question it starts a new answer. Nothing is stored, so the question counts as
                    // unanswered until the second tap.
                    if (wenhao1.getText().length() == 0 || jiaFaBean.getAnswer() >= 0) {
                        jiaFaBean.setAnswer(-1);
                        wenhao1.setBackgroundResource(0);
                        wenhao1.setText("" + answer);
                    } else {
                        // INVISIBLE hides the second placeholder but keeps its space.
                        wenhao2.setVisibility(View.INVISIBLE);

                        // Joins the stored first digit with this tap. For example, a first tap of
                        // 1 then a tap of 2 gives 12.
                        int anNumber = Integer.parseInt(wenhao1.getText().toString()) * 10 + answer;
                        wenhao1.setText(""+ anNumber );
                        jiaFaBean.setAnswer(anNumber);
                        if (anNumber == jiaFaBean.getRightAnswer()) {
                            rightOrWrongView.setBackgroundResource(R.drawable.ic_right);
                            mHandler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    nextPage();
                                }
                            }, 800);
                        } else {

                            mHandler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    nextPage();
                                }
                            }, 800);

                            rightOrWrongView.setBackgroundResource(R.drawable.ic_wrong);
                        }
                        rightOrWrongView.setVisibility(View.VISIBLE);
                    }
                }
            }
        });

        // The banner goes into mAdContainer, which onDestroy empties.
        addAd();

        // Static flag read by MainActivity.onResume to decide whether to show an interstitial ad.
        MainActivity.mShouldShowInterAd = true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Detaches the banner before it is destroyed below.
        mAdContainer.removeAllViews();
        // A page turn still waiting must not run on a closed screen.
        mHandler.removeCallbacksAndMessages(null);

        if (bv != null) {
            bv.destroy();
            bv = null;
        }
    }

    /**
     * Resets an answer slot to a visible, empty question mark. The restart path uses it for both
     * slots of every page.
     */
    private void recoverWenHao(TextView wenhao) {
        wenhao.setVisibility(View.VISIBLE);
        wenhao.setBackgroundResource(R.drawable.wenhao);
        wenhao.setText("");
    }


    private void nextPage() {
        // Drops any other waiting page turn, so quick taps move on only once.
        mHandler.removeCallbacksAndMessages(null);
        // Moves on only while a later page exists. The last page opens the result dialog instead.
        if (mViewPager.getCurrentItem() < mQuestionList.size() - 1) {
            mViewPager.setCurrentItem(mViewPager.getCurrentItem() + 1);
            // The score is 10 points per right answer over the whole list. For example, 7 right
            // shows "得分：70".
            mDefenView.setText("得分：" + getRightAnswerCount() * 10);

        } else {
            // The dialog gets the right count and the rest as wrong, so unanswered questions count
            // as wrong.
            int rightCount = getRightAnswerCount();
            JisuanJieguoDialog.newInstance(this, new JisuanJieguoDialog.NextDialogListener() {
                @Override
                public void nextStep(int index) {
                    // MORE_GAME restarts: clears every cached page and reloads a fresh question list.
                    // The new list must have viewList's size, because pages are not re-inflated.
                    // FINISH_GAME closes the screen.
                    if (index == JisuanJieguoDialog.MORE_GAME) {
                        for (int i = 0; i < viewList.size(); i++) {
                            View view = viewList.get(i);
                            View rightOrWrongView = view.findViewById(R.id.rightOrWrongView);
                            TextView wenhao1 = view.findViewById(R.id.wenhao1);
                            TextView wenhao2 = view.findViewById(R.id.wenhao2);

                            recoverWenHao(wenhao1);
                            recoverWenHao(wenhao2);
                            rightOrWrongView.setVisibility(View.GONE);

                        }
                        if (mIsChengfa) {
                            mQuestionList = DataManager.getChengfaBean(maxNumber);
                        } else {
                            mQuestionList = DataManager.getJiafaBean(maxNumber);
                        }
                        // When the pager was on a later page, this fires onPageSelected, which
                        // refreshes the title and the grid's answer from the new list.
                        mViewPager.setCurrentItem(0);
                    } else if (index == JisuanJieguoDialog.FINISH_GAME) {
                        finish();
                    }
                }
            }, rightCount, mQuestionList.size() - rightCount).show();
        }
    }

    /**
     * Counts beans whose stored answer equals the right answer. A half-entered two-digit answer is
     * stored as −1, so it does not count.
     */
    private int getRightAnswerCount() {
        int rightCount = 0;
        for (int i = 0; i < mQuestionList.size(); i++) {
            JiaFaBean jiaFaBean = mQuestionList.get(i);
            if (jiaFaBean.getAnswer() == jiaFaBean.getRightAnswer()) {
                rightCount++;
            }
        }
        return rightCount;
    }

    private void addAd() {
        // The listener only logs failure and receipt. The other callbacks are empty.
        bv = new UnifiedBannerView(this, Constants.BannerPosID, new UnifiedBannerADListener() {
            @Override
            public void onNoAD(AdError error) {
                Log.i("AD_DEMO", "adError" + error.getErrorMsg());

            }

            @Override
            public void onADReceive() {
                Log.i("AD_DEMO", "ONBannerReceive");
            }

            @Override
            public void onADExposure() {
            }

            @Override
            public void onADClosed() {
            }

            @Override
            public void onADClicked() {
            }

            @Override
            public void onADLeftApplication() {
            }
        });
        /**
         * 将adView添加到父控件中(注：该父控件不一定为您的根控件)
         */
        mAdContainer.addView(bv);
        /**
         * 发起广告请求，收到广告数据后会展示数据
         */
        bv.loadAD();
    }

    @Override
    protected void onResume() {
        super.onResume();


    }

    /**
     * Starts the quiz with the given maximum number and mode.
     */
    public static void jumpToLianxiActivity(Context context, int number,boolean isChengfa) {

        Intent intent = new Intent(context, LianxiActivity.class);
        intent.putExtra(NUMBER, number);
        intent.putExtra(CHENGFA, isChengfa);
        context.startActivity(intent);
    }

}
