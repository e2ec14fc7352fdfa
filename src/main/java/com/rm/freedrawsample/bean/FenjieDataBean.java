package com.rm.freedrawsample.bean;

/**
 * One entry of the number breakdown screen: the number and the picture that breaks it down.
 */
public class FenjieDataBean {
    private int number;
    private int iconRes;

    public FenjieDataBean(int number, int iconRes) {
        this.number = number;
        this.iconRes = iconRes;
    }

    public int getNumber() {
        return number;
    }

    public int getIconRes() {
        return iconRes;
    }
}
