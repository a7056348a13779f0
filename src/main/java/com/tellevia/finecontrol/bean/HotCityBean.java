/*
 * Describes one region list entry with a display label, a value code, a parent code, coordinates,
 * level, sort order, hot and contrast markers and audit fields such as creator and modification
 * date. It implements Serializable, so an instance, including its isSelect flag, can be written
 * whole through Java serialization. isContrast, isHot, level, sort and stationType are ints
 * defaulting to 0, isLeaf and isSelect are booleans defaulting to false, and every other field is
 * a String defaulting to null.
 */
package com.tellevia.finecontrol.bean;

import java.io.Serializable;

/**
 * 热门城市列表
 */
public class HotCityBean implements Serializable {


    /**
     * deleteState : false
     * isContrast : 2
     * isHot : 1
     * isLeaf : false
     * label : 北京
     * latitude : 39.936392
     * level : 1
     * longitude : 116.392456
     * parentCode : 0
     * remarks : 热门城市
     * sort : 1
     * stationType : 1
     * value : 110000
     * weatherCode : 0
     */

    private String createDate;
    private String createUserId;
    private String deleteState;
    private String id;
    private int isContrast;
    /**
     * isHot and isContrast are ints rather than booleans, so callers compare them with numbers;
     * the sample shows isContrast as 2, so it is not limited to 0 and 1.
     */
    private int isHot;
    /**
     * isLeaf is reachable through two accessor pairs, isLeaf with setLeaf and isIsLeaf with
     * setIsLeaf; both read and write this one field, so either naming works and they never
     * disagree.
     */
    private boolean isLeaf;
    private String label;
    private String latitude;
    private int level;
    private String longitude;
    private String modifyDate;
    private String modifyUserId;
    private String parentCode;
    private String remarks;
    /**
     * sort is a plain int; nothing in this class orders instances by it, so any sorting by this
     * field happens in callers.
     */
    private int sort;
    private int stationType;
    /**
     * value and parentCode are Strings, so they keep any leading zeros and must be compared with
     * equals rather than ==.
     */
    private String value;
    private String weatherCode;


    /**
     * isSelect is not in the sample record and is not transient, so its current value is carried
     * along when the object is serialized.
     */
    private boolean isSelect;

    public boolean isLeaf() {
        return isLeaf;
    }

    public void setLeaf(boolean leaf) {
        isLeaf = leaf;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public void setIsContrast(int isContrast) {
        this.isContrast = isContrast;
    }

    public void setCreateUserId(String createUserId) {
        this.createUserId = createUserId;
    }

    public void setModifyDate(String modifyDate) {
        this.modifyDate = modifyDate;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setStationType(int stationType) {
        this.stationType = stationType;
    }

    public void setWeatherCode(String weatherCode) {
        this.weatherCode = weatherCode;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setModifyUserId(String modifyUserId) {
        this.modifyUserId = modifyUserId;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setIsLeaf(boolean isLeaf) {
        this.isLeaf = isLeaf;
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

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setIsHot(int isHot) {
        this.isHot = isHot;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public void setDeleteState(String deleteState) {
        this.deleteState = deleteState;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public int getIsContrast() {
        return isContrast;
    }

    public String getCreateUserId() {
        return createUserId;
    }

    public String getModifyDate() {
        return modifyDate;
    }

    public int getLevel() {
        return level;
    }

    public int getStationType() {
        return stationType;
    }

    public String getWeatherCode() {
        return weatherCode;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getModifyUserId() {
        return modifyUserId;
    }

    public String getLabel() {
        return label;
    }

    public int getSort() {
        return sort;
    }

    public boolean isIsLeaf() {
        return isLeaf;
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

    public String getRemarks() {
        return remarks;
    }

    public int getIsHot() {
        return isHot;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getDeleteState() {
        return deleteState;
    }

    public String getLongitude() {
        return longitude;
    }


}
