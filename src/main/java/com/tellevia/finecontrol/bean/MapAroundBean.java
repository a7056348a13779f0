/*
 * Holds one nearby point with its distance, name, address, coordinates, validity flag, type id and
 * type name, and creator id, all kept as Strings. Each setter stores its value unchanged and each
 * getter returns it, so values such as distance and the coordinates need parsing before any
 * arithmetic.
 */
package com.tellevia.finecontrol.bean;

public class MapAroundBean {

    /**
     * distance : 2.99
     * id : 1504599190115
     * name : 测试点5
     * polluteSourceTypeDic : 14535179877904522
     * isValid : 1
     * latitude : 40.83736
     * polluteSourceTypeDicName : 部门
     * address : 2314234
     * longitude : 116.52895
     */

    private String distance;
    /**
     * id is a String, which keeps long digit runs like the sample's intact with no risk of numeric
     * overflow.
     */
    private String id;
    private String name;
    /**
     * polluteSourceTypeDic and polluteSourceTypeDicName are separate fields, so changing one
     * leaves the other as it was; callers must keep the id and its name in step.
     */
    private String polluteSourceTypeDic;
    private String isValid;
    private String latitude;
    private String polluteSourceTypeDicName;
    private String address;
    private String longitude;
    /**
     * createUserId is not part of the sample record above; if never set, getCreateUserId returns
     * null.
     */
    private String createUserId;

    public void setCreateUserId(String createUserId) {
        this.createUserId = createUserId;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPolluteSourceTypeDicName(String polluteSourceTypeDicName) {
        this.polluteSourceTypeDicName = polluteSourceTypeDicName;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setPolluteSourceTypeDic(String polluteSourceTypeDic) {
        this.polluteSourceTypeDic = polluteSourceTypeDic;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setIsValid(String isValid) {
        this.isValid = isValid;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCreateUserId() {
        return createUserId;
    }

    public String getDistance() {
        return distance;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getId() {
        return id;
    }

    public String getPolluteSourceTypeDicName() {
        return polluteSourceTypeDicName;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getPolluteSourceTypeDic() {
        return polluteSourceTypeDic;
    }

    public String getAddress() {
        return address;
    }

    public String getIsValid() {
        return isValid;
    }

    public String getName() {
        return name;
    }

}
