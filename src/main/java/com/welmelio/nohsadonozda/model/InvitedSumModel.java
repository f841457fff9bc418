/*
 * Holds a mobile number, a rank and a reward sum, all as strings. Gson fills it from JSON, and it
 * passes between Android components as a Parcelable. writeToParcel and the Parcel constructor
 * handle the three fields in the same order: reward sum, mobile, then rank, not the declaration
 * order.
 */
package com.welmelio.nohsadonozda.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class InvitedSumModel implements Parcelable {

    /**
     * Android's required static factory for unparcelling. It calls the Parcel constructor below.
     */
    public static final Creator<InvitedSumModel> CREATOR = new Creator<InvitedSumModel>() {
        @Override
        public InvitedSumModel createFromParcel(Parcel in) {
            return new InvitedSumModel(in);
        }

        @Override
        public InvitedSumModel[] newArray(int size) {
            return new InvitedSumModel[size];
        }
    };
    @Expose
    @SerializedName("mobile")
    public String mobile;
    @Expose
    @SerializedName("rank")
    public String rank;
    @Expose
    @SerializedName("rewardValueSum")
    public String rewardValueSum;

    public InvitedSumModel() {
    }

    public InvitedSumModel(Parcel in) {
        // readValue reads the type tag that writeValue stored, so a field written as null comes
        // back as null.
        rewardValueSum = (String) in.readValue(String.class.getClassLoader());
        mobile = (String) in.readValue(String.class.getClassLoader());
        rank = (String) in.readValue(String.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        // Zero means the flattened data carries no file descriptors.
        return 0;
    }

    public String getMobile() {
        return mobile;
    }

    public String getRank() {
        return rank;
    }

    public String getRewardValueSum() {
        return rewardValueSum;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setRank(String rank) {
        this.rank = rank;
    }

    public void setRewardValueSum(String rewardValueSum) {
        this.rewardValueSum = rewardValueSum;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(rewardValueSum);
        dest.writeValue(mobile);
        dest.writeValue(rank);
    }
}
