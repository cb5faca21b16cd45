/*
 * Carries five sign-in strings and makes them Parcelable so they can travel inside an Intent.
 * writeToParcel and the Parcel constructor must handle the fields in the same order, because a
 * Parcel is read back in the order it was written.
 */
package com.bralavan.wine.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * WeChat sign-in data; handed to BindMobileActivity as a Parcelable extra.
 */
public class ThirdPardLogin implements Parcelable {

    public String accessToken;
    public String openId;
    public String unionId;
    public String nickname;
    public String headImgUrl;

    public ThirdPardLogin() {
    }

    /**
     * Reads the strings in exactly the order writeToParcel writes them. A new field has to be
     * added at the same place in both.
     */
    protected ThirdPardLogin(Parcel in) {
        accessToken = in.readString();
        openId = in.readString();
        unionId = in.readString();
        nickname = in.readString();
        headImgUrl = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(accessToken);
        dest.writeString(openId);
        dest.writeString(unionId);
        dest.writeString(nickname);
        dest.writeString(headImgUrl);
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field is a file descriptor.
        return 0;
    }

    /**
     * CREATOR is the static field Android looks up to rebuild the object from a Parcel; newArray
     * only allocates an empty array of the given size.
     */
    public static final Creator<ThirdPardLogin> CREATOR = new Creator<ThirdPardLogin>() {
        @Override
        public ThirdPardLogin createFromParcel(Parcel in) {
            return new ThirdPardLogin(in);
        }

        @Override
        public ThirdPardLogin[] newArray(int size) {
            return new ThirdPardLogin[size];
        }
    };
}
