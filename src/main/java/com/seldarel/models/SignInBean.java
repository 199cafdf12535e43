/*
 * Read-only day record that Android can flatten into a Parcel and rebuild. writeToParcel writes
 * the six fields, the Parcel constructor reads them back in the same order, and CREATOR is what
 * the framework calls to rebuild one.
 */
package com.seldarel.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One day of the sign-in week: its reward (number and unit text in type), whether it is signed,
 * and the goods the reward leads to. Parcelable so the sign-in dialog can keep it in its arguments.
 */
public class SignInBean implements Parcelable {
    private int days;
    private int number;
    private String type;
    private boolean signed;
    private String goodsId;
    private String classPk;

    public int getDays() {
        return days;
    }

    public int getNumber() {
        return number;
    }

    public String getType() {
        return type;
    }

    public boolean isSigned() {
        return signed;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public String getClassPk() {
        return classPk;
    }

    /**
     * Reads must follow writeToParcel exactly, field by field. Adding a field means adding it at
     * the same place in both methods.
     */
    protected SignInBean(Parcel in) {
        days = in.readInt();
        number = in.readInt();
        type = in.readString();
        // signed travels as one byte, 1 for true and 0 for false. Any nonzero byte reads back as
        // true.
        signed = in.readByte() != 0;
        goodsId = in.readString();
        classPk = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(days);
        dest.writeInt(number);
        dest.writeString(type);
        dest.writeByte((byte) (signed ? 1 : 0));
        dest.writeString(goodsId);
        dest.writeString(classPk);
    }

    @Override
    public int describeContents() {
        // Returns 0 because the parcel carries no file descriptors.
        return 0;
    }

    public static final Creator<SignInBean> CREATOR = new Creator<SignInBean>() {
        @Override
        public SignInBean createFromParcel(Parcel in) {
            return new SignInBean(in);
        }

        @Override
        public SignInBean[] newArray(int size) {
            return new SignInBean[size];
        }
    };
}
