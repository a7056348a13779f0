/*
 * Bundles a county code with a list of station type strings, both set through the only constructor
 * or later through the setters. The list reference is kept as passed, not copied.
 */
package com.tellevia.finecontrol.bean;

import java.util.List;

public class StationPostBean {

    private String countyCode;
    private List<String> stationTypes;

    public StationPostBean(String countyCode, List<String> stationTypes) {
        this.countyCode = countyCode;
        this.stationTypes = stationTypes;
    }

    public void setCountyCode(String countyCode) {
        this.countyCode = countyCode;
    }

    public void setStationTypes(List<String> stationTypes) {
        this.stationTypes = stationTypes;
    }

    public String getCountyCode() {
        return countyCode;
    }

    public List<String> getStationTypes() {
        return stationTypes;
    }
}
