/*
 * Pairs a tagName with its rowId, each mapped by Gson from the JSON key of the same name. The
 * class declares Serializable itself, and RewardsListDTO holds a list of these in its tags field.
 */
package com.welmelio.nohsadonozda.model.createLottery;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import com.welmelio.nohsadonozda.model.BaseDTO;

import java.io.Serializable;

public class TagDTO extends BaseDTO implements Serializable {

    @Expose
    @SerializedName("rowId")
    public Long rowId;

    @Expose
    @SerializedName("tagName")
    public String tagName;

    @Override
    public Long getRowId() {
        return rowId;
    }

    public String getTagName() {
        return tagName;
    }

    public void setRowId(Long rowId) {
        this.rowId = rowId;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }
}
