/*
 * Builds the result dialog for a finished quiz from counts of right and wrong answers, and
 * newInstance shows it at once. Its close, more and finish views each report a choice through
 * NextDialogListener and then dismiss the dialog. A score with no errors also plays a
 * grow-and-spin animation on the large image.
 */
package com.rm.freedrawsample.ui;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.rm.freedrawsample.R;

public class JisuanJieguoDialog {
    private AlertDialog mDialog;
    private View mCloseView;
    private View mRootView;
    /**
     * Codes passed to nextStep: MORE_GAME asks for another round, FINISH_GAME for leaving.
     */
    public static final int MORE_GAME = 10;
    public static final int FINISH_GAME = 11;

    public interface NextDialogListener {
        void nextStep(int number);
    }


    public static JisuanJieguoDialog newInstance(Context context, final NextDialogListener listener, int rightNumber,
                                                 int errorNumber) {
        JisuanJieguoDialog dialog = new JisuanJieguoDialog();
        dialog.initDialogLayout(context, listener, rightNumber, errorNumber);
        return dialog;
    }

    private void initDialogLayout(Context context, final NextDialogListener listener, int rightNumber, int errorNumber) {

        // initDialogLayout runs only on a new object made by newInstance, so each dialog inflates
        // its own layout.
        if (mRootView == null) {
            mRootView = LayoutInflater.from(context).inflate(R.layout.dialog_showisuan_jieguo, null);
        }
        final AlertDialog.Builder aBuilder = new AlertDialog.Builder(context);
        TextView rightView = mRootView.findViewById(R.id.rightView);
        TextView wrongView = mRootView.findViewById(R.id.wrongView);
        TextView desTv = mRootView.findViewById(R.id.desTv);
        View moreView = mRootView.findViewById(R.id.more);
        View finishView = mRootView.findViewById(R.id.finish);

        aBuilder.setView(mRootView);
        // show on the builder both creates and displays the dialog, so it is already visible when
        // newInstance returns.
        mDialog = aBuilder.show();
        final ImageView bigFigure = mRootView.findViewById(R.id.bigFigure);
        mCloseView = mRootView.findViewById(R.id.closeView);
        // Closing counts as finishing, so the listener gets FINISH_GAME just as it does from the
        // finish view.
        mCloseView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.nextStep(FINISH_GAME);
                }
                dismiss();
            }
        });
        rightView.setText("正确：" + rightNumber);
        wrongView.setText("错误：" + errorNumber);
        // With zero errors, the image waits 1000 ms, then grows from scale 0 to 1 on both axes
        // while its rotation winds from 1000 degrees down to 0, all three together over 2000 ms.
        if (errorNumber == 0) {
            desTv.setText("你真是一个小神童，特颁发神童奖杯！");
            AnimatorSet mAnimatorSet = new AnimatorSet();
            ObjectAnimator scaleX = ObjectAnimator.ofFloat(bigFigure, View.SCALE_X, 0, 1);
            ObjectAnimator scaleY = ObjectAnimator.ofFloat(bigFigure, View.SCALE_Y, 0, 1);
            ObjectAnimator rotation = ObjectAnimator.ofFloat(bigFigure, View.ROTATION, 1000, 0);
            mAnimatorSet.setDuration(2000);
            mAnimatorSet.setStartDelay(1000);
            mAnimatorSet.play(scaleX).with(rotation).with(scaleY);
            mAnimatorSet.start();
        } else {
            desTv.setText("没有得满分，再接再厉啊!");
        }

        // Each button calls the listener first and dismisses afterwards, so the caller reacts
        // before the dialog goes away.
        moreView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.nextStep(MORE_GAME);
                }
                dismiss();
            }
        });

        finishView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.nextStep(FINISH_GAME);
                }
                dismiss();
            }
        });
    }

    /**
     * Does nothing once dismiss has cleared the dialog.
     */
    public void show() {
        if (mDialog != null) {
            mDialog.show();
        }
    }

    public void dismiss() {
        if (mDialog != null) {
            mDialog.dismiss();
        }
        // Cleared after dismissing, so repeated dismiss calls are harmless.
        mDialog = null;
    }
}
