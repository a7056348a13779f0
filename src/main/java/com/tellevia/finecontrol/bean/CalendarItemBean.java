/*
 * Adds no state of its own; name and number are stored by SixItemBean, and select starts false.
 */
package com.tellevia.finecontrol.bean;

/**
 * One cell of the day detail on the calendar: a pollutant name and its reading, shown as is.
 */
public class CalendarItemBean extends SixItemBean {

    public CalendarItemBean(String name, String number) {
        super(name, number);
    }
}
