/*
 * Holds an active flag, a numeric row id and a name, filled from JSON by Gson through the
 * serialized keys and passed between Android components as a Parcelable. writeToParcel writes the
 * three fields in a fixed order, and the Parcel constructor, reached through CREATOR, reads them
 * back in that same order.
 */
package com.welmelio.nohsadonozda.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ParentSupport implements Parcelable
{

    @SerializedName("active")
    @Expose
    public Boolean active;
    @SerializedName("rowId")
    @Expose
    public Integer rowId;
    @SerializedName("name")
    @Expose
    public String name;
    /**
     * Android looks up this static field by the name CREATOR to rebuild instances from a Parcel;
     * createFromParcel hands the Parcel to the Parcel constructor, and newArray only allocates an
     * array whose slots are null.
     */
    public final static Parcelable.Creator<ParentSupport> CREATOR = new Parcelable.Creator<ParentSupport>() {

        @Override
        public ParentSupport createFromParcel(Parcel in) {
            return new ParentSupport(in);
        }

        @Override
        public ParentSupport[] newArray(int size) {
            return (new ParentSupport[size]);
        }

    };

    /**
     * Reads active, rowId, then name, matching the order writeToParcel uses; a value written as
     * null reads back as null, so any of the three boxed fields can come back null.
     */
    public ParentSupport(Parcel in) {
        this.active = (((Boolean) in.readValue((Boolean.class.getClassLoader()))));
        this.rowId = (((Integer) in.readValue((Integer.class.getClassLoader()))));
        this.name = ((String) in.readValue((String.class.getClassLoader())));
    }

    /**
     * Leaves every field null, for instances built from JSON or filled through the setters.
     */
    public ParentSupport() {
    }

    public Boolean getActive() {
        return active;
    }

    public void setActive(Boolean active) {
        this.active = active;
    }

    public Integer getRowId() {
        return rowId;
    }

    public void setRowId(Integer rowId) {
        this.rowId = rowId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public int describeContents() {
        // Returns 0 because none of the written values is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue stores a type tag before each value, which lets null Boolean, Integer and
        // String values survive the trip; reordering these three lines needs the same reordering
        // in the Parcel constructor.
        dest.writeValue(active);
        dest.writeValue(rowId);
        dest.writeValue(name);
    }

}
