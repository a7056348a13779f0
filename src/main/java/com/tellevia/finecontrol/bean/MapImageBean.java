/*
 * Gson fills both strings from the answer; the time is kept as text and not parsed here.
 */
package com.tellevia.finecontrol.bean;

/**
 * One frame of the situation map: its image and its time ("yyyy-MM-dd HH:mm:ss").
 */
public class MapImageBean {
    private String situationMapUrl;
    private String timePoint;

    public String getSituationMapUrl() {
        return situationMapUrl;
    }

    public String getTimePoint() {
        return timePoint;
    }
}
