/*
 * Carries one displayed value as text with a drawable resource id, a text color, a station type
 * and a data type, filled through one of three constructors and the setters.
 */
package com.tellevia.finecontrol.bean;

public class ItemBean {
    private String number;// 值的数值
    private int textColor;

    private int stationType;

    public int getStationType() {
        return stationType;
    }

    public void setStationType(int stationType) {
        this.stationType = stationType;
    }

    private int indexDrawable;// 空气质量
    /**
     * Only the third constructor sets dataType; the other two leave it at 0, which the comment on
     * this field counts as hourly.
     */
    private int dataType;// 0 小时 1每天


    /**
     * There is no no-argument constructor, so every instance starts from one of these three, and
     * textColor stays 0 until setTextColor is called.
     */
    public ItemBean(String number, int indexDrawable) {
        this.number = number;
        this.indexDrawable = indexDrawable;
    }

    public ItemBean(int stationType, String number, int indexDrawable) {
        this.stationType = stationType;
        this.number = number;
        this.indexDrawable = indexDrawable;
    }

    public ItemBean(String number, int indexDrawable, int dataType) {
        this.number = number;
        this.indexDrawable = indexDrawable;
        this.dataType = dataType;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public int getIndexDrawable() {
        return indexDrawable;
    }

    public int getTextColor() {
        return textColor;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public int getDataType() {
        return dataType;
    }

    public void setDataType(int dataType) {
        this.dataType = dataType;
    }

    public void setIndexDrawable(int indexDrawable) {
        this.indexDrawable = indexDrawable;
    }
}
