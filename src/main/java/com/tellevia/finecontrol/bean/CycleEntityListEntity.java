/*
 * One entry of AddPollutionPostBean's cycleEntityList: a cycle type plus start and end times, all
 * kept as strings exactly as set.
 */
package com.tellevia.finecontrol.bean;

public class CycleEntityListEntity{
    private String cycleType;
    private String cycleEndTime;
    private String cycleStartTime;

    public void setCycleType(String cycleType) {
        this.cycleType = cycleType;
    }

    public void setCycleEndTime(String cycleEndTime) {
        this.cycleEndTime = cycleEndTime;
    }

    public void setCycleStartTime(String cycleStartTime) {
        this.cycleStartTime = cycleStartTime;
    }

    public String getCycleType() {
        return cycleType;
    }

    public String getCycleEndTime() {
        return cycleEndTime;
    }

    public String getCycleStartTime() {
        return cycleStartTime;
    }
}
