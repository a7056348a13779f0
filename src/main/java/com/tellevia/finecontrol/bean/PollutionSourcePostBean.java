/*
 * Holds five values behind plain get and set pairs with no logic: two time strings, one flag
 * string and two lists of strings. Unlike PollutionSourceBean, it is not Serializable.
 */
package com.tellevia.finecontrol.bean;

import java.util.List;

public class PollutionSourcePostBean {
    /**
     * createStartTime and createEndTime are independent Strings; nothing checks their format or
     * that the start comes before the end.
     */
    private String createStartTime;
    private String createEndTime;
    private String isValid;
    /**
     * Both lists are null until set and are stored and returned by reference, so a caller that
     * changes a list after passing it in changes this bean's contents.
     */
    private List<String> auditStatus;
    private List<String> polluteSourceTypeDics;

    public void setCreateStartTime(String createStartTime) {
        this.createStartTime = createStartTime;
    }

    public void setCreateEndTime(String createEndTime) {
        this.createEndTime = createEndTime;
    }

    public void setIsValid(String isValid) {
        this.isValid = isValid;
    }

    public void setAuditStatus(List<String> auditStatus) {
        this.auditStatus = auditStatus;
    }

    public void setPolluteSourceTypeDics(List<String> polluteSourceTypeDics) {
        this.polluteSourceTypeDics = polluteSourceTypeDics;
    }

    public String getCreateStartTime() {
        return createStartTime;
    }

    public String getCreateEndTime() {
        return createEndTime;
    }

    public String getIsValid() {
        return isValid;
    }

    public List<String> getAuditStatus() {
        return auditStatus;
    }

    public List<String> getPolluteSourceTypeDics() {
        return polluteSourceTypeDics;
    }
}
