/*
 * Carries a person's reward total for one reward type within an organization. Gson maps it to and
 * from JSON by the SerializedName keys, and Parcelable lets Android pass it between components.
 * writeToParcel writes the eight fields in a fixed order, and the Parcel constructor, reached
 * through CREATOR, reads them back in the same order, so the two must change together. That parcel
 * order differs from the order the fields are declared in.
 */
package com.welmelio.nohsadonozda.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VPersonRewardsDTO implements Parcelable {
    @Expose
    @SerializedName("rowId")
    public Integer rowId;
    @Expose
    @SerializedName("active")
    public Boolean active;
    @Expose
    @SerializedName("ccardSegmentId")
    public Integer ccardSegmentId;
    @Expose
    @SerializedName("organizationId")
    public Integer organizationId;
    @Expose
    @SerializedName("personId")
    public Integer personId;
    @Expose
    @SerializedName("rewardTypeId")
    public Integer rewardTypeId;
    @Expose
    @SerializedName("rewardTypeName")
    public String rewardTypeName;
    @Expose
    @SerializedName("rewardsSum")
    public Integer rewardsSum;

    /**
     * Reads the values in exactly the order writeToParcel wrote them: active, rowId,
     * organizationId, personId, rewardTypeId, rewardTypeName, ccardSegmentId, rewardsSum. Because
     * readValue also restores nulls, a field that was null on the sending side stays null here.
     */
    public VPersonRewardsDTO(Parcel in) {
        active = (Boolean) in.readValue(Boolean.class.getClassLoader());
        rowId = (Integer) in.readValue(Integer.class.getClassLoader());
        organizationId = (Integer) in.readValue(Integer.class.getClassLoader());
        personId = (Integer) in.readValue(Integer.class.getClassLoader());
        rewardTypeId = (Integer) in.readValue(Integer.class.getClassLoader());
        rewardTypeName = (String) in.readValue(String.class.getClassLoader());
        ccardSegmentId = (Integer) in.readValue(Integer.class.getClassLoader());
        rewardsSum = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    /**
     * Android uses this to rebuild instances from a Parcel and to allocate typed arrays when
     * unpacking arrays of this type.
     */
    public static final Creator<VPersonRewardsDTO> CREATOR = new Creator<VPersonRewardsDTO>() {
        @Override
        public VPersonRewardsDTO createFromParcel(Parcel in) {
            return new VPersonRewardsDTO(in);
        }

        @Override
        public VPersonRewardsDTO[] newArray(int size) {
            // Slots start as null; the framework fills each one through createFromParcel.
            return new VPersonRewardsDTO[size];
        }
    };

    public Boolean getActive() {
        return active;
    }

    public Integer getCcardSegmentId() {
        return ccardSegmentId;
    }

    public Integer getOrganizationId() {
        return organizationId;
    }

    public Integer getPersonId() {
        return personId;
    }

    public Integer getRewardTypeId() {
        return rewardTypeId;
    }

    public String getRewardTypeName() {
        return rewardTypeName;
    }

    public Integer getRewardsSum() {
        return rewardsSum;
    }

    public Integer getRowId() {
        return rowId;
    }

    public void setActive(Boolean active) {
        this.active = active;
    }

    public void setCcardSegmentId(Integer ccardSegmentId) {
        this.ccardSegmentId = ccardSegmentId;
    }

    public void setOrganizationId(Integer organizationId) {
        this.organizationId = organizationId;
    }

    public void setPersonId(Integer personId) {
        this.personId = personId;
    }

    public void setRewardTypeId(Integer rewardTypeId) {
        this.rewardTypeId = rewardTypeId;
    }

    public void setRewardTypeName(String rewardTypeName) {
        this.rewardTypeName = rewardTypeName;
    }

    public void setRewardsSum(Integer rewardsSum) {
        this.rewardsSum = rewardsSum;
    }

    public void setRowId(Integer rowId) {
        this.rowId = rowId;
    }

    /**
     * Used by Gson and by code that fills an instance field by field; every field starts as null.
     */
    public VPersonRewardsDTO() {}

    @Override
    public int describeContents() {
        // Returns 0 because none of the fields holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue stores a type tag with each value, so the boxed fields may be null and the
        // constructor can cast them back. Reordering these lines without changing the constructor
        // the same way would load values into the wrong fields.
        dest.writeValue(active);
        dest.writeValue(rowId);
        dest.writeValue(organizationId);
        dest.writeValue(personId);
        dest.writeValue(rewardTypeId);
        dest.writeValue(rewardTypeName);
        dest.writeValue(ccardSegmentId);
        dest.writeValue(rewardsSum);
    }
}
