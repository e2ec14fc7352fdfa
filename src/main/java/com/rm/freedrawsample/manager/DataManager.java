/*
 * Generates practice data for a child's maths screen. It builds a fixed list of FenjieDataBean
 * entries, one per value from 2 to 10, and random sets of ten addition/subtraction or
 * multiplication problems stored as JiaFaBean. It also builds a fixed answer-card key list. Every
 * method is static and builds a new list per call, so no state is shared between calls.
 */
package com.rm.freedrawsample.manager;

import com.rm.freedrawsample.R;
import com.rm.freedrawsample.bean.FenjieDataBean;
import com.rm.freedrawsample.bean.JiaFaBean;

import java.util.ArrayList;
import java.util.Random;

public class DataManager {
    /**
     * Nine entries in ascending order, each value paired with its drawable, so index 0 holds 2 and
     * index 8 holds 10.
     */
    public static ArrayList<FenjieDataBean> getFenjieList() {
        ArrayList<FenjieDataBean> fenjieDataBeans = new ArrayList<>();
        fenjieDataBeans.add(new FenjieDataBean(2, R.drawable.fj2));
        fenjieDataBeans.add(new FenjieDataBean(3, R.drawable.fj3));
        fenjieDataBeans.add(new FenjieDataBean(4, R.drawable.fj4));
        fenjieDataBeans.add(new FenjieDataBean(5, R.drawable.fj5));
        fenjieDataBeans.add(new FenjieDataBean(6, R.drawable.fj6));
        fenjieDataBeans.add(new FenjieDataBean(7, R.drawable.fj7));
        fenjieDataBeans.add(new FenjieDataBean(8, R.drawable.fj8));
        fenjieDataBeans.add(new FenjieDataBean(9, R.drawable.fj9));
        fenjieDataBeans.add(new FenjieDataBean(10, R.drawable.fj10));
        return fenjieDataBeans;
    }

    /**
     * Returns ten problems whose operands come from random.nextInt(number), so each lies in
     * 0..number-1, and number must be positive or nextInt throws IllegalArgumentException.
     */
    public static ArrayList<JiaFaBean> getJiafaBean(int number) {
        ArrayList<JiaFaBean> data = new ArrayList<>();
        Random random = new Random();
        int sumData = 10;
        for (int i = 0; i < sumData; i++) {
            JiaFaBean jiaFaBean = new JiaFaBean();
            int first = random.nextInt(number);
            int second = random.nextInt(number);
            // nextInt(2) gives 0 or 1, so addition and subtraction are chosen with equal odds per
            // problem.
            int jiafaRand = random.nextInt(2);
            boolean jiafa;
            if (jiafaRand == 0) {
                jiafa = true;
            } else {
                jiafa = false;
            }


            jiaFaBean.setFirst(first);
            jiaFaBean.setJiafa(jiafa);
            if (jiafa) {
                /**
                 * 加法的时候
                 * first+second 不大于number
                 */
                while (true) {
                    // Redraws only second until the sum is at most number. With number 10, first 7
                    // and second 5 give 12, so second is redrawn. The loop can always end because
                    // second 0 fits, as first is at most number-1.
                    if (first + second > number) {
                        second = random.nextInt(number);
                    } else {
                        break;
                    }
                }
                jiaFaBean.setSecond(second);
                jiaFaBean.setRightAnswer(first + second);
            } else {
                /**
                 * 减法的时候
                 * first 不小于 second
                 */
                while (true) {
                    // Redraws second until it is not above first, keeping the answer non-negative.
                    // With first 0, only second 0 ends the loop.
                    if (first < second) {
                        second = random.nextInt(number);
                    } else {
                        break;
                    }
                }
                jiaFaBean.setRightAnswer(first - second);
                jiaFaBean.setSecond(second);
            }
            data.add(jiaFaBean);

        }
        return data;
    }

    /**
     * Ten multiplication problems with both operands in 0..number-1 and no limit on the product.
     * With number 10 the largest answer is 9*9=81. The addition/subtraction flag is not set here.
     */
    public static ArrayList<JiaFaBean> getChengfaBean(int number) {
        ArrayList<JiaFaBean> data = new ArrayList<>();
        Random random = new Random();
        int sumData = 10;
        for (int i = 0; i < sumData; i++) {
            JiaFaBean jiaFaBean = new JiaFaBean();
            int first = random.nextInt(number);
            int second = random.nextInt(number);

            jiaFaBean.setFirst(first);
            jiaFaBean.setSecond(second);

            jiaFaBean.setRightAnswer(first * second);

            data.add(jiaFaBean);

        }
        return data;
    }

    /**
     * 答案卡数据
     */
    public static ArrayList<Integer> getDaanListBean(int sumData) {

        // Builds the same twelve entries on every call: 1 to 9, then -1, 0, -1.
        ArrayList<Integer> arrayList = new ArrayList<>();
        for (int i = 0; i < 9; i++) {
            arrayList.add(i + 1);
        }
        arrayList.add(-1);
        arrayList.add(0);

        //切除
        arrayList.add(-1);

        return arrayList;
    }
}
