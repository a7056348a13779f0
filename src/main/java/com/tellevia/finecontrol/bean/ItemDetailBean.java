/*
 * Carries a finished row to the ranking adapter; the row data is fixed at construction, and only
 * the select flag changes afterwards.
 */
package com.tellevia.finecontrol.bean;

import java.util.List;

/**
 * One row of a ranking table: the row kind (the entry's rank field: -1 a control point, -2 a
 * scenic area), the name, the rank text shown, the station type (site rankings only) and the
 * cells. select marks the highlighted row.
 */
public class ItemDetailBean {
    private int type;
    private String name;
    private String rank;
    private int stationType;
    /**
     * One cell per column, in the header's column order; DayFragment adds seven, AQI first.
     */
    private List<ItemBean> itemList;
    /**
     * False on creation; set to true for the current city's row.
     */
    private boolean select;

    /**
     * Used for rankings without a station type; stationType then keeps its default 0.
     */
    public ItemDetailBean(int type, String name, String rank, List<ItemBean> itemList) {
        this.type = type;
        this.name = name;
        this.rank = rank;
        this.itemList = itemList;
    }

    public ItemDetailBean(int type, String name, String rank, int stationType, List<ItemBean> itemList) {
        this.type = type;
        this.name = name;
        this.rank = rank;
        this.stationType = stationType;
        this.itemList = itemList;
    }

    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public String getRank() {
        return rank;
    }

    public int getStationType() {
        return stationType;
    }

    public List<ItemBean> getItemList() {
        return itemList;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
