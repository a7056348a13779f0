/*
 * Groups three DayHourInfoBean references into day, hour and minute slots. Each setter stores the
 * given reference as is, and each getter returns it, or null until set.
 */
package com.tellevia.finecontrol.bean;

public class SiteTopInfoBean {

    public void setDayInfo(DayHourInfoBean dayInfo) {
        this.dayInfo = dayInfo;
    }

    public void setHourInfo(DayHourInfoBean hourInfo) {
        this.hourInfo = hourInfo;
    }

    public DayHourInfoBean getDayInfo() {
        return dayInfo;
    }

    public DayHourInfoBean getHourInfo() {
        return hourInfo;
    }

    private DayHourInfoBean dayInfo;
    private DayHourInfoBean hourInfo;

    public DayHourInfoBean getMinuteInfo() {
        return minuteInfo;
    }

    public void setMinuteInfo(DayHourInfoBean minuteInfo) {
        this.minuteInfo = minuteInfo;
    }

    /**
     * minuteInfo is independent of the other two slots, and the same object may be stored in more
     * than one of them.
     */
    private DayHourInfoBean minuteInfo;

}
