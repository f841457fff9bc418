/*
 * Holds a person's first and last name, mobile number, reward value and creation stamp, all as
 * strings. Gson reads it from JSON, and it passes between Android components as a Parcelable. The
 * Parcel constructor reads the five fields in exactly the order writeToParcel writes them: first
 * name, last name, reward value, created, mobile. Adding or moving a field means changing both in
 * step, or values land in the wrong field.
 */
package com.welmelio.nohsadonozda.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class InvitedUsrModel implements Parcelable {

    /**
     * Android uses this to rebuild instances and arrays when unparcelling. createFromParcel
     * delegates to the Parcel constructor.
     */
    public static final Creator<InvitedUsrModel> CREATOR = new Creator<InvitedUsrModel>() {
        @Override
        public InvitedUsrModel createFromParcel(Parcel in) {
            return new InvitedUsrModel(in);
        }

        @Override
        public InvitedUsrModel[] newArray(int size) {
            return new InvitedUsrModel[size];
        }
    };
    @Expose
    @SerializedName("firstName")
    public String firstName;
    @Expose
    @SerializedName("lastName")
    public String lastName;
    @Expose
    @SerializedName("rewardValue")
    public String rewardValue;
    @Expose
    @SerializedName("created")
    public String created;
    @Expose
    @SerializedName("mobile")
    public String mobile;

    /**
     * No-argument constructor, so Gson and callers can build an empty instance and fill the fields
     * afterwards.
     */
    public InvitedUsrModel() {
    }

    public InvitedUsrModel(Parcel in) {
        firstName = (String) in.readValue(String.class.getClassLoader());
        lastName = (String) in.readValue(String.class.getClassLoader());
        rewardValue = (String) in.readValue(String.class.getClassLoader());
        created = (String) in.readValue(String.class.getClassLoader());
        mobile = (String) in.readValue(String.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getCreated() {
        return created;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getMobile() {
        return mobile;
    }

    public String getRewardValue() {
        return rewardValue;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setRewardValue(String rewardValue) {
        this.rewardValue = rewardValue;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(firstName);
        dest.writeValue(lastName);
        dest.writeValue(rewardValue);
        dest.writeValue(created);
        dest.writeValue(mobile);
    }
}
