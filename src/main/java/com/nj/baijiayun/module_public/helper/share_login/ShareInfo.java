/*
 * Holds share data that can be passed between screens as a Parcelable. It is filled either by Gson
 * from JSON or by the three-argument constructor, which leaves shareTip null. The Parcel
 * constructor and writeToParcel handle the four fields one by one in the same order.
 */
package com.nj.baijiayun.module_public.helper.share_login;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * What is shared: a title, a summary, the page's address and the tip the share dialog shows.
 */
public class ShareInfo implements Parcelable {
    private String title;
    /**
     * The JSON key is abstract, which is a Java keyword, so the field has another name.
     */
    @SerializedName("abstract")
    private String abstractX;
    private String url;
    @SerializedName("share_tip")
    private String shareTip;

    public ShareInfo(String title, String abstractX, String url) {
        this.title = title;
        this.abstractX = abstractX;
        this.url = url;
    }

    /**
     * Reads title, abstract, url and share tip, the order writeToParcel writes them in. Changing
     * one order without the other swaps fields.
     */
    protected ShareInfo(Parcel in) {
        title = in.readString();
        abstractX = in.readString();
        url = in.readString();
        shareTip = in.readString();
    }

    public static final Creator<ShareInfo> CREATOR = new Creator<ShareInfo>() {
        @Override
        public ShareInfo createFromParcel(Parcel in) {
            return new ShareInfo(in);
        }

        @Override
        public ShareInfo[] newArray(int size) {
            return new ShareInfo[size];
        }
    };

    public String getTitle() {
        return title;
    }

    public String getAbstract() {
        return abstractX;
    }

    public String getUrl() {
        return url;
    }

    public String getShareTip() {
        return shareTip;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so there are no content flags.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(abstractX);
        dest.writeString(url);
        dest.writeString(shareTip);
    }
}
