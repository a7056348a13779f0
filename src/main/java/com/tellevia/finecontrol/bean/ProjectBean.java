/*
 * Travels between screens as a Parcelable; the constructor sets name and id, while code and
 * checked are filled in later through setters.
 */
package com.tellevia.finecontrol.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One of the user's items as offered in the switch dialog.
 */
public class ProjectBean implements Parcelable {
    private String name;
    private String id;
    private String code;
    /**
     * False until setChecked is called; it is stored in the Parcel as one byte.
     */
    private boolean checked;

    public ProjectBean(String name, String id) {
        this.name = name;
        this.id = id;
    }

    /**
     * Field order must match writeToParcel: name, id, code, then the checked byte.
     */
    protected ProjectBean(Parcel in) {
        name = in.readString();
        id = in.readString();
        code = in.readString();
        // Any non-zero byte reads as true; writeToParcel only writes 1 or 0.
        checked = in.readByte() != 0;
    }

    public static final Creator<ProjectBean> CREATOR = new Creator<ProjectBean>() {
        @Override
        public ProjectBean createFromParcel(Parcel in) {
            return new ProjectBean(in);
        }

        @Override
        public ProjectBean[] newArray(int size) {
            return new ProjectBean[size];
        }
    };

    public String getName() {
        return name;
    }

    public String getId() {
        return id;
    }

    public String getCode() {
        return code;
    }

    /**
     * code is not a constructor argument, so it stays null until set here.
     */
    public void setCode(String code) {
        this.code = code;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(id);
        dest.writeString(code);
        dest.writeByte((byte) (checked ? 1 : 0));
    }
}
