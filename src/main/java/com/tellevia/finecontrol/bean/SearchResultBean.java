/*
 * Carries one flat record of identifier, place, coordinate, tactics and create/modify fields, all
 * Strings except the ints isContrast and level. Paired setters and getters store and return each
 * value unchanged. The class is Serializable, so the types of its fields make up its serialized
 * form.
 */
package com.tellevia.finecontrol.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java computes one from the class's shape. Adding, removing
 * or retyping a member changes that value, and instances serialized before such a change can no
 * longer be read back.
 */
public class SearchResultBean implements Serializable {

    public void setCreateUserId(String createUserId) {
        this.createUserId = createUserId;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setStationType(String stationType) {
        this.stationType = stationType;
    }

    /**
     * Coordinates are Strings and are never parsed here, so a malformed latitude or longitude is
     * stored without complaint, and callers converting them to numbers must handle the failure.
     */
    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setCounty(String county) {
        this.county = county;
    }

    public void setModifyUserId(String modifyUserId) {
        this.modifyUserId = modifyUserId;
    }

    /**
     * tacticsIds and tacticsIdsStr are separate fields, and setting one leaves the other
     * untouched, so callers must keep them consistent themselves.
     */
    public void setTacticsIds(String tacticsIds) {
        this.tacticsIds = tacticsIds;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setParentCode(String parentCode) {
        this.parentCode = parentCode;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setStationId(String stationId) {
        this.stationId = stationId;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    /**
     * deleteState is a String, not a boolean or int, so any test against it is a string comparison
     * made by callers.
     */
    public void setDeleteState(String deleteState) {
        this.deleteState = deleteState;
    }

    public void setCountyName(String countyName) {
        this.countyName = countyName;
    }

    /**
     * isContrast and level are primitive ints and read 0 when never set, while the String fields
     * read null.
     */
    public void setIsContrast(int isContrast) {
        this.isContrast = isContrast;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setTown(String town) {
        this.town = town;
    }

    public void setModifyDate(String modifyDate) {
        this.modifyDate = modifyDate;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public void setTacticsIdsStr(String tacticsIdsStr) {
        this.tacticsIdsStr = tacticsIdsStr;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getCreateUserId() {
        return createUserId;
    }

    public String getCity() {
        return city;
    }

    public String getStationType() {
        return stationType;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getCounty() {
        return county;
    }

    public String getModifyUserId() {
        return modifyUserId;
    }

    public String getTacticsIds() {
        return tacticsIds;
    }

    public String getProvince() {
        return province;
    }

    public String getCityName() {
        return cityName;
    }

    public String getParentCode() {
        return parentCode;
    }

    public String getId() {
        return id;
    }

    public String getValue() {
        return value;
    }

    public String getStationId() {
        return stationId;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getDeleteState() {
        return deleteState;
    }

    public String getCountyName() {
        return countyName;
    }

    public int getIsContrast() {
        return isContrast;
    }

    public String getAddress() {
        return address;
    }

    public String getTown() {
        return town;
    }

    public String getModifyDate() {
        return modifyDate;
    }

    public int getLevel() {
        return level;
    }

    public String getLabel() {
        return label;
    }

    public String getSort() {
        return sort;
    }

    public String getTacticsIdsStr() {
        return tacticsIdsStr;
    }

    public String getRemarks() {
        return remarks;
    }

    /**
     * The fields are declared after their accessors, which has no effect on access in Java, and
     * each holds null or 0 until its setter runs.
     */
    private String createUserId;
    private String city;
    private String stationType;
    private String latitude;
    private String county;
    private String modifyUserId;
    private String tacticsIds;
    private String province;
    private String cityName;
    private String parentCode;
    private String id;
    private String value;
    private String stationId;
    private String longitude;
    private String createDate;
    private String deleteState;
    private String countyName;
    private int isContrast;
    private String address;
    private String town;
    private String modifyDate;
    private int level;
    private String label;
    private String sort;
    private String tacticsIdsStr;
    private String remarks;
}
