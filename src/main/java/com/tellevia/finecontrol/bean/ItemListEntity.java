/*
 * Describes one project entry with its province, city and county fields and their names, edition,
 * system, manager and expiry, and lets Android pass it between components as a Parcelable.
 * writeToParcel writes all fifteen String fields in a fixed order, and the protected Parcel
 * constructor reads them back in that same order when CREATOR rebuilds the object. Every field,
 * including isManager, is a String, so flags arrive as text. Because the only constructor takes a
 * Parcel and is protected, code outside the package and its subclasses obtains instances through
 * CREATOR.
 */
package com.tellevia.finecontrol.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ItemListEntity implements Parcelable {
    /**
     * 过期时间
     */
    private String expires;

    /**
     * 管理员
     */
    private String manager;

    /**
     * 都市名称
     */
    private String city;

    /**
     * 版本名称
     */
    private String editionName;

    /**
     * 区县
     */
    private String county;

    /**
     * 版本标识
     */
    private String editionId;

    /**
     * 管理员标识
     */
    private String managerId;

    /**
     * 项目名称
     */
    private String itemName;

    /**
     * 省
     */
    private String province;

    /**
     * 都市名称
     */
    private String cityName;

    /**
     * 系统
     */
    private String systemName;

    /**
     * 是否管理员
     */
    private String isManager;

    /**
     * 项目标识
     */
    private String id;
    /**
     * 省名称
     */
    private String provinceName;

    /**
     * 区县名称
     */
    private String countyName;

    /**
     * Reads fields strictly in the order writeToParcel wrote them; parcel data has no keys, so
     * reordering or adding a field on only one side shifts every later value into the wrong field.
     * For example, swapping the reads of city and county would put each one's text into the other.
     */
    protected ItemListEntity(Parcel in) {
        expires = in.readString();
        manager = in.readString();
        city = in.readString();
        editionName = in.readString();
        county = in.readString();
        editionId = in.readString();
        managerId = in.readString();
        itemName = in.readString();
        province = in.readString();
        cityName = in.readString();
        systemName = in.readString();
        isManager = in.readString();
        id = in.readString();
        provinceName = in.readString();
        countyName = in.readString();
    }

    /**
     * CREATOR is the static field Android looks up when unparcelling; createFromParcel delegates
     * to the Parcel constructor and newArray returns an array of nulls of the requested size.
     */
    public static final Creator<ItemListEntity> CREATOR = new Creator<ItemListEntity>() {
        @Override
        public ItemListEntity createFromParcel(Parcel in) {
            return new ItemListEntity(in);
        }

        @Override
        public ItemListEntity[] newArray(int size) {
            return new ItemListEntity[size];
        }
    };

    public void setExpires(String expires) {
        this.expires = expires;
    }

    public void setManager(String manager) {
        this.manager = manager;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setEditionName(String editionName) {
        this.editionName = editionName;
    }

    public void setCounty(String county) {
        this.county = county;
    }

    public void setEditionId(String editionId) {
        this.editionId = editionId;
    }

    public void setManagerId(String managerId) {
        this.managerId = managerId;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setSystemName(String systemName) {
        this.systemName = systemName;
    }

    /**
     * isManager is a String rather than a boolean, so callers test its text; the setter stores it
     * unchanged.
     */
    public void setIsManager(String isManager) {
        this.isManager = isManager;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public void setCountyName(String countyName) {
        this.countyName = countyName;
    }

    public String getExpires() {
        return expires;
    }

    public String getManager() {
        return manager;
    }

    public String getCity() {
        return city;
    }

    public String getEditionName() {
        return editionName;
    }

    public String getCounty() {
        return county;
    }

    public String getEditionId() {
        return editionId;
    }

    public String getManagerId() {
        return managerId;
    }

    public String getItemName() {
        return itemName;
    }

    public String getProvince() {
        return province;
    }

    public String getCityName() {
        return cityName;
    }

    public String getSystemName() {
        return systemName;
    }

    public String getIsManager() {
        return isManager;
    }

    public String getId() {
        return id;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public String getCountyName() {
        return countyName;
    }

    /**
     * The flags argument is not used, and each field is written with writeString, which also
     * accepts null, so a field left unset comes back as null after the round trip.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(expires);
        parcel.writeString(manager);
        parcel.writeString(city);
        parcel.writeString(editionName);
        parcel.writeString(county);
        parcel.writeString(editionId);
        parcel.writeString(managerId);
        parcel.writeString(itemName);
        parcel.writeString(province);
        parcel.writeString(cityName);
        parcel.writeString(systemName);
        parcel.writeString(isManager);
        parcel.writeString(id);
        parcel.writeString(provinceName);
        parcel.writeString(countyName);
    }
    /**
     * Returns 0 because no file descriptors or other special objects are written into the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
