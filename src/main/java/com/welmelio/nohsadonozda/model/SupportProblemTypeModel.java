/*
 * Holds a named option with a value, a row id, a parent and a display title. Gson fills it from
 * JSON through the field annotations, and it can also be written to and read from an Android
 * Parcel. PreferenceHandler stores lists of it for problem types, priorities, conversation types
 * and lottery categories. The Parcel constructor and writeToParcel must handle the same five
 * fields in the same order, because a Parcel is read back by position.
 */
package com.welmelio.nohsadonozda.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SupportProblemTypeModel extends BaseDTO implements Parcelable {

    /**
     * Android uses CREATOR to rebuild instances from a Parcel and to allocate typed arrays; it
     * delegates to the Parcel constructor.
     */
    public static final Creator<SupportProblemTypeModel> CREATOR = new Creator<SupportProblemTypeModel>() {
        @Override
        public SupportProblemTypeModel createFromParcel(Parcel in) {
            return new SupportProblemTypeModel(in);
        }

        @Override
        public SupportProblemTypeModel[] newArray(int size) {
            return new SupportProblemTypeModel[size];
        }
    };
    @SerializedName("rowId")
    @Expose
    public Long rowId;
    @SerializedName("name")
    @Expose
    public String name;
    @Expose
    @SerializedName("val")
    public String val;
    @Expose
    @SerializedName("parent")
    public ParentSupport parent;

    /**
     * Reads fullTitle, rowId, name, val and parent in exactly the order writeToParcel writes them;
     * swapping two reads would assign the wrong values or fail a cast. fullTitle is not declared
     * here, so it comes from the superclass.
     */
    public SupportProblemTypeModel(Parcel in) {
        fullTitle = (String) in.readValue(String.class.getClassLoader());
        rowId = (Long) in.readValue(Integer.class.getClassLoader());
        name = (String) in.readValue(String.class.getClassLoader());
        val = (String) in.readValue(String.class.getClassLoader());
        parent = (ParentSupport) in.readValue(ParentSupport.class.getClassLoader());
    }

    /**
     * Gson and other callers use this no-argument constructor, which leaves every field null.
     */
    public SupportProblemTypeModel() {
    }

    @Override
    public String getFullTitle() {
        return fullTitle;
    }

    @Override
    public void setFullTitle(String fullTitle) {
        this.fullTitle = fullTitle;
    }

    public ParentSupport getParentSupport() {
        return parent;
    }

    public void setParentSupport(ParentSupport parent) {
        this.parent = parent;
    }

    public String getVal() {
        return val;
    }

    public void setVal(String val) {
        this.val = val;
    }

    @Override
    public Long getRowId() {
        return rowId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * 0 means the parcelled data contains no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Each field goes through writeValue, which stores a type tag with the value so that nulls
     * come back as null. parent must be null or of a type writeValue supports, or the write
     * throws.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(fullTitle);
        dest.writeValue(rowId);
        dest.writeValue(name);
        dest.writeValue(val);
        dest.writeValue(parent);
    }

}
