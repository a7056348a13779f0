/*
 * Set once through the constructor and only read afterwards. The two counts are kept as strings,
 * so they are shown exactly as given, with no number formatting.
 */
package com.tellevia.finecontrol.bean;

/**
 * One level row of the year-on-year month count: the level icon, this year's count and last
 * year's count.
 */
public class CalendarCompareBean {
    private int drawable;
    private String firstNum;
    private String secondNum;

    public CalendarCompareBean(int drawable, String firstNum, String secondNum) {
        this.drawable = drawable;
        this.firstNum = firstNum;
        this.secondNum = secondNum;
    }

    public int getDrawable() {
        return drawable;
    }

    public String getFirstNum() {
        return firstNum;
    }

    public String getSecondNum() {
        return secondNum;
    }
}
