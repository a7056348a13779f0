/*
 * Carries one pollution source between screens as a Parcelable: fields are set one by one through
 * setters, then written to and read from a Parcel in a fixed order.
 */
package com.tellevia.finecontrol.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * What the detail dialog shows of one pollution source: taken from the source list when its marker
 * is tapped, with at most four image urls.
 */
public class MarkDataBean implements Parcelable {
    /**
     * Every field is a String or a String list, so the whole bean travels through Parcel string
     * calls.
     */
    private String address;
    private String createTime;
    private String polluteSourceTypeDicName;
    private String id;
    /**
     * latitude and longitude have setters but no getters here; they are still written to and read
     * from the Parcel.
     */
    private String latitude;
    private String longitude;
    private String userName;
    private String projectName;
    private List<String> imageList;

    /**
     * Empty constructor for building the bean field by field with the setters.
     */
    public MarkDataBean() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; changing one order without the
     * other shifts every later value into the wrong field.
     */
    protected MarkDataBean(Parcel in) {
        address = in.readString();
        createTime = in.readString();
        polluteSourceTypeDicName = in.readString();
        id = in.readString();
        latitude = in.readString();
        longitude = in.readString();
        userName = in.readString();
        projectName = in.readString();
        // createStringArrayList returns null when a null list was written, so a null imageList
        // survives the round trip.
        imageList = in.createStringArrayList();
    }

    /**
     * Used by Android to rebuild the bean, for example when it is read back out of an Intent
     * extra.
     */
    public static final Creator<MarkDataBean> CREATOR = new Creator<MarkDataBean>() {
        @Override
        public MarkDataBean createFromParcel(Parcel in) {
            return new MarkDataBean(in);
        }

        @Override
        public MarkDataBean[] newArray(int size) {
            return new MarkDataBean[size];
        }
    };

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getPolluteSourceTypeDicName() {
        return polluteSourceTypeDicName;
    }

    public void setPolluteSourceTypeDicName(String polluteSourceTypeDicName) {
        this.polluteSourceTypeDicName = polluteSourceTypeDicName;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public List<String> getImageList() {
        return imageList;
    }

    public void setImageList(List<String> imageList) {
        this.imageList = imageList;
    }

    @Override
    public int describeContents() {
        // 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(address);
        dest.writeString(createTime);
        dest.writeString(polluteSourceTypeDicName);
        dest.writeString(id);
        dest.writeString(latitude);
        dest.writeString(longitude);
        dest.writeString(userName);
        dest.writeString(projectName);
        // writeStringList writes a length marker first, which createStringArrayList reads back.
        dest.writeStringList(imageList);
    }
}
