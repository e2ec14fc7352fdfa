package com.rm.freedrawsample.bean;

/**
 * One practice question: first and second with the operation (jiafa true for addition), its right
 * answer, and the answer given. A negative answer means the question is not answered yet.
 */
public class JiaFaBean {
    private int first;
    private int second;
    private boolean jiafa;
    private int rightAnswer;
    private int answer = -1;

    public int getFirst() {
        return first;
    }

    public void setFirst(int first) {
        this.first = first;
    }

    public int getSecond() {
        return second;
    }

    public void setSecond(int second) {
        this.second = second;
    }

    public boolean isJiafa() {
        return jiafa;
    }

    public void setJiafa(boolean jiafa) {
        this.jiafa = jiafa;
    }

    public int getRightAnswer() {
        return rightAnswer;
    }

    public void setRightAnswer(int rightAnswer) {
        this.rightAnswer = rightAnswer;
    }

    public int getAnswer() {
        return answer;
    }

    public void setAnswer(int answer) {
        this.answer = answer;
    }
}
