/*
 * Request body naming the regions to compare through a list of region codes, a region type and a
 * type. The constructor sets all three, and the setters can change them later.
 */
package com.tellevia.finecontrol.bean;

import java.util.List;

public class ContrastPostBean {

    private List<String> regionCodes;
    private String regionType;
    private String type;

    /**
     * The list is kept as given, so changes the caller makes to it later show through this bean.
     */
    public ContrastPostBean(List<String> regionCodes, String regionType, String type) {
        this.regionCodes = regionCodes;
        this.regionType = regionType;
        this.type = type;
    }

    public void setRegionCodes(List<String> regionCodes) {
        this.regionCodes = regionCodes;
    }

    public void setRegionType(String regionType) {
        this.regionType = regionType;
    }

    public void setType(String type) {
        this.type = type;
    }

    public List<String> getRegionCodes() {
        return regionCodes;
    }

    public String getRegionType() {
        return regionType;
    }

    public String getType() {
        return type;
    }
}
