/*
 * Base cell type, reused as is by CalendarItemBean; name and number are fixed at construction.
 */
package com.tellevia.finecontrol.bean;

/**
 * One pollutant cell: its name and value.
 */
public class SixItemBean {
    private String name;
    private String number;
    /**
     * Starts false; this is the only mutable state, changed through setSelect.
     */
    private boolean select;

    public SixItemBean(String name, String number) {
        this.name = name;
        this.number = number;
    }

    public String getName() {
        return name;
    }

    public String getNumber() {
        return number;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
