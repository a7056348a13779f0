/*
 * Holds one user's record in mutable fields reached only through getter and setter pairs, with no
 * validation. Region data comes as separate code and name pairs for province, city and county,
 * each set on its own, so the class never checks that a name matches its code.
 */
package com.tellevia.finecontrol.bean;

import java.util.List;

public class UserInfoBean {

    private String realName;
    private String province;
    private String cityName;
    private String city;
    private String county;
    /**
     * The list is stored as the reference passed to setItemList, so changes made to it elsewhere
     * show through getItemList; an unset list reads null.
     */
    private List<ItemListEntity> itemList;
    private String id;
    private String provinceName;
    private String username;
    /**
     * status is plain text, not a number or enum, so any String is accepted.
     */
    private String status;
    private String countyName;
    /**
     * token is handled like every other String field here: it is returned exactly as stored and
     * stays null until setToken is called.
     */
    private String token;

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCounty(String county) {
        this.county = county;
    }

    public void setItemList(List<ItemListEntity> itemList) {
        this.itemList = itemList;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setCountyName(String countyName) {
        this.countyName = countyName;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getRealName() {
        return realName;
    }

    public String getProvince() {
        return province;
    }

    public String getCityName() {
        return cityName;
    }

    public String getCity() {
        return city;
    }

    public String getCounty() {
        return county;
    }

    public List<ItemListEntity> getItemList() {
        return itemList;
    }

    public String getId() {
        return id;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public String getUsername() {
        return username;
    }

    public String getStatus() {
        return status;
    }

    public String getCountyName() {
        return countyName;
    }

    public String getToken() {
        return token;
    }
}
