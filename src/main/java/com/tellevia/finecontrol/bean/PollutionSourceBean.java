/*
 * Carries one record of twenty-four fields through plain get and set pairs with no other logic.
 * Two of the fields are lists of nested entries: file entries and cycle entries. Every scalar
 * except sort is a String, so dates, coordinates and status flags arrive as text that callers must
 * parse. The outer class and both nested classes implement Serializable, so the whole graph can be
 * written to a stream, provided the list implementations used are serializable too. None of them
 * declares a serialVersionUID, so any change to their fields breaks reading older serialized
 * copies.
 */
package com.tellevia.finecontrol.bean;

import java.io.Serializable;
import java.util.List;

public class PollutionSourceBean implements Serializable {

    private String polluteSourceTypeDic;
    private String createUserId;
    private String address;
    private String latitude;
    private String isCycle;
    /**
     * This list is null until set. The setter keeps the caller's list and the getter returns it
     * directly, so edits to the returned list change this bean. cycleListStr is a separate String
     * that nothing here derives from this list or keeps in step with it.
     */
    private List<CycleEntityListEntity> cycleEntityList;
    /**
     * createDateStr and createDate are both Strings that are set independently; no method converts
     * one into the other.
     */
    private String createDateStr;
    private String createUserName;
    /**
     * sort is a primitive double, so an unset value reads as 0.0 and cannot be told apart from an
     * explicit zero. The String fields, by contrast, read as null when unset.
     */
    private double sort;
    private List<FileEntityListEntity> fileEntityList;
    private String modifyParentId;
    private String cycleListStr;
    private String name;
    private String auditStatus;
    private String id;
    private String isModify;
    private String auditRemarks;
    /**
     * polluteSourceTypeDicName is stored apart from polluteSourceTypeDic, and nothing here keeps
     * the two matched.
     */
    private String polluteSourceTypeDicName;
    private String remarks;
    private String longitude;
    private String auditDate;
    private String createDate;
    private String deleteState;
    /**
     * isValid is a String rather than a boolean, as are isCycle, isModify and deleteState, so
     * callers compare text and must handle null. Its getter and setter sit at the end of the class
     * instead of with the other accessors.
     */
    private String isValid;

    public void setPolluteSourceTypeDic(String polluteSourceTypeDic) {
        this.polluteSourceTypeDic = polluteSourceTypeDic;
    }

    public void setCreateUserId(String createUserId) {
        this.createUserId = createUserId;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setIsCycle(String isCycle) {
        this.isCycle = isCycle;
    }

    public void setCycleEntityList(List<CycleEntityListEntity> cycleEntityList) {
        this.cycleEntityList = cycleEntityList;
    }

    public void setCreateDateStr(String createDateStr) {
        this.createDateStr = createDateStr;
    }

    public void setCreateUserName(String createUserName) {
        this.createUserName = createUserName;
    }

    public void setSort(double sort) {
        this.sort = sort;
    }

    public void setFileEntityList(List<FileEntityListEntity> fileEntityList) {
        this.fileEntityList = fileEntityList;
    }

    public void setModifyParentId(String modifyParentId) {
        this.modifyParentId = modifyParentId;
    }

    public void setCycleListStr(String cycleListStr) {
        this.cycleListStr = cycleListStr;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setAuditStatus(String auditStatus) {
        this.auditStatus = auditStatus;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsModify(String isModify) {
        this.isModify = isModify;
    }

    public void setAuditRemarks(String auditRemarks) {
        this.auditRemarks = auditRemarks;
    }

    public void setPolluteSourceTypeDicName(String polluteSourceTypeDicName) {
        this.polluteSourceTypeDicName = polluteSourceTypeDicName;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setAuditDate(String auditDate) {
        this.auditDate = auditDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public void setDeleteState(String deleteState) {
        this.deleteState = deleteState;
    }

    public String getPolluteSourceTypeDic() {
        return polluteSourceTypeDic;
    }

    public String getCreateUserId() {
        return createUserId;
    }

    public String getAddress() {
        return address;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getIsCycle() {
        return isCycle;
    }

    public List<CycleEntityListEntity> getCycleEntityList() {
        return cycleEntityList;
    }

    public String getCreateDateStr() {
        return createDateStr;
    }

    public String getCreateUserName() {
        return createUserName;
    }

    public double getSort() {
        return sort;
    }

    public List<FileEntityListEntity> getFileEntityList() {
        return fileEntityList;
    }

    public String getModifyParentId() {
        return modifyParentId;
    }

    public String getCycleListStr() {
        return cycleListStr;
    }

    public String getName() {
        return name;
    }

    public String getAuditStatus() {
        return auditStatus;
    }

    public String getId() {
        return id;
    }

    public String getIsModify() {
        return isModify;
    }

    public String getAuditRemarks() {
        return auditRemarks;
    }

    public String getPolluteSourceTypeDicName() {
        return polluteSourceTypeDicName;
    }

    public String getRemarks() {
        return remarks;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getAuditDate() {
        return auditDate;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getDeleteState() {
        return deleteState;
    }

    public String getIsValid() {
        return isValid;
    }

    public void setIsValid(String isValid) {
        this.isValid = isValid;
    }

    /**
     * This is a non-static inner class, so each instance keeps a hidden reference to its enclosing
     * PollutionSourceBean. Serializing an entry therefore also serializes that outer bean. New
     * entries need an outer instance, as bean.new FileEntityListEntity().
     */
    public class FileEntityListEntity implements Serializable{

        private String fileUrlShort;
        private String id;
        private String fileUrlLong;
        /**
         * parentId is just a stored String; nothing here checks that it equals the id of the bean
         * whose list holds this entry.
         */
        private String parentId;

        public void setFileUrlShort(String fileUrlShort) {
            this.fileUrlShort = fileUrlShort;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setFileUrlLong(String fileUrlLong) {
            this.fileUrlLong = fileUrlLong;
        }

        public void setParentId(String parentId) {
            this.parentId = parentId;
        }

        public String getFileUrlShort() {
            return fileUrlShort;
        }

        public String getId() {
            return id;
        }

        public String getFileUrlLong() {
            return fileUrlLong;
        }

        public String getParentId() {
            return parentId;
        }
    }

    /**
     * This is also a non-static Serializable inner class, with the same hidden outer reference and
     * the same construction rule as FileEntityListEntity.
     */
    public class CycleEntityListEntity implements Serializable{

        /**
         * cycleType and cycleTypeName are set separately, and cycleStartTime and cycleEndTime are
         * plain Strings; no format is checked, and nothing requires the start to come before the
         * end.
         */
        private String cycleType;
        private String cycleEndTime;
        private String id;
        private String cycleStartTime;
        private String parentId;
        private String cycleTypeName;

        public String getCycleTypeName() {
            return cycleTypeName;
        }

        public void setCycleTypeName(String cycleTypeName) {
            this.cycleTypeName = cycleTypeName;
        }

        public void setCycleType(String cycleType) {
            this.cycleType = cycleType;
        }

        public void setCycleEndTime(String cycleEndTime) {
            this.cycleEndTime = cycleEndTime;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setCycleStartTime(String cycleStartTime) {
            this.cycleStartTime = cycleStartTime;
        }

        public void setParentId(String parentId) {
            this.parentId = parentId;
        }

        public String getCycleType() {
            return cycleType;
        }

        public String getCycleEndTime() {
            return cycleEndTime;
        }

        public String getId() {
            return id;
        }

        public String getCycleStartTime() {
            return cycleStartTime;
        }

        public String getParentId() {
            return parentId;
        }
    }
}
