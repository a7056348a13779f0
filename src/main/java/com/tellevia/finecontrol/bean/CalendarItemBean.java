package com.tellevia.finecontrol.bean;

/**
 * One cell of the day detail on the calendar: a pollutant name and its reading, shown as is.
 */
public class CalendarItemBean {
    private String name;
    private String number;

    public CalendarItemBean(String name, String number) {
        this.name = name;
        this.number = number;
    }

    public String getName() {
        return name;
    }

    public String getNumber() {
        return number;
    }
}
