/*
 * Wraps a single string rowId so that CommentReqModel can refer to a use case by id, both in Gson
 * JSON and in a Parcel.
 */
package com.welmelio.nohsadonozda.model.comment;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Usecase implements Parcelable {

    public Usecase() {
    }

    /**
     * Reads back the one value that writeToParcel writes; the two must stay in step if fields are
     * added.
     */
    public Usecase(Parcel in) {
        rowId = (String) in.readValue(String.class.getClassLoader());
    }

    @Expose
    @SerializedName("rowId")
    public String rowId;

    public String getRowId() {
        return rowId;
    }

    public void setRowId(String rowId) {
        this.rowId = rowId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(rowId);
    }

    /**
     * Static creator that Android finds by name, used when CommentReqModel unparcels its usecase
     * field.
     */
    public static final Parcelable.Creator<Usecase> CREATOR = new Parcelable.Creator<Usecase>() {
        @Override
        public Usecase createFromParcel(Parcel in) {
            return new Usecase(in);
        }

        @Override
        public Usecase[] newArray(int size) {
            return new Usecase[size];
        }
    };
}
