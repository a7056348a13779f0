/*
 * Passed between screens as a Parcelable; there is no public constructor, and code and value have
 * no setters, so only select changes after an entry is built.
 */
package com.tellevia.finecontrol.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One dictionary entry: its code and the text shown. select is kept on the client only.
 */
public class TypesChildBean implements Parcelable {
    private String code;
    private String value;
    private boolean select;

    /**
     * Reads code, value and the select byte in the order writeToParcel writes them.
     */
    protected TypesChildBean(Parcel in) {
        code = in.readString();
        value = in.readString();
        // Any non-zero byte is true; writeToParcel writes 1 for selected and 0 otherwise.
        select = in.readByte() != 0;
    }

    public static final Creator<TypesChildBean> CREATOR = new Creator<TypesChildBean>() {
        @Override
        public TypesChildBean createFromParcel(Parcel in) {
            return new TypesChildBean(in);
        }

        @Override
        public TypesChildBean[] newArray(int size) {
            return new TypesChildBean[size];
        }
    };

    public String getCode() {
        return code;
    }

    public String getValue() {
        return value;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(code);
        dest.writeString(value);
        // Keeping select in the Parcel lets a checked choice survive being passed to another
        // screen.
        dest.writeByte((byte) (select ? 1 : 0));
    }
}
