/*
 * Carries the fields of one pollution-source entry. Setters fill it and getters read it back, with
 * no checks or conversion. The location is held as two doubles, and the cycle flag, the modify
 * flag and sort as strings. Periods and files are held as lists of CycleEntityListEntity and
 * FileEntityListEntity.
 */
package com.tellevia.finecontrol.bean;

import java.util.List;

public class AddPollutionPostBean {

    private String polluteSourceTypeDic;

    public void setPolluteSourceTypeDic(String polluteSourceTypeDic) {
        this.polluteSourceTypeDic = polluteSourceTypeDic;
    }

    private String address;
    /**
     * Coordinates that are never set read as 0.0, while strings and lists that are never set read
     * as null.
     */
    private double latitude;
    private String name;
    private String isCycle;
    private List<CycleEntityListEntity> cycleEntityList;
    private String sort;
    private String isModify;
    private List<FileEntityListEntity> fileEntityList;
    private String modifyParentId;
    private String remarks;
    private double longitude;

    public void setAddress(String address) {
        this.address = address;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setIsCycle(String isCycle) {
        this.isCycle = isCycle;
    }

    /**
     * The list is stored as passed, so later changes the caller makes to it show through this
     * bean.
     */
    public void setCycleEntityList(List<CycleEntityListEntity> cycleEntityList) {
        this.cycleEntityList = cycleEntityList;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public void setIsModify(String isModify) {
        this.isModify = isModify;
    }

    public void setFileEntityList(List<FileEntityListEntity> fileEntityList) {
        this.fileEntityList = fileEntityList;
    }

    public void setModifyParentId(String modifyParentId) {
        this.modifyParentId = modifyParentId;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    /**
     * Getters return the stored references directly, so a returned list is the bean's own list.
     */
    public String getPolluteSourceTypeDic() {
        return polluteSourceTypeDic;
    }

    public String getAddress() {
        return address;
    }

    public double getLatitude() {
        return latitude;
    }

    public String getName() {
        return name;
    }

    public String getIsCycle() {
        return isCycle;
    }

    public List<CycleEntityListEntity> getCycleEntityList() {
        return cycleEntityList;
    }

    public String getSort() {
        return sort;
    }

    public String getIsModify() {
        return isModify;
    }

    public List<FileEntityListEntity> getFileEntityList() {
        return fileEntityList;
    }

    public String getModifyParentId() {
        return modifyParentId;
    }

    public String getRemarks() {
        return remarks;
    }

    public double getLongitude() {
        return longitude;
    }
}
