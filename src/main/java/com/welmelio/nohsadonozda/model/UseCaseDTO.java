package com.welmelio.nohsadonozda.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The use case a request belongs to, sent by its rowId only.
 */
public class UseCaseDTO extends BaseDTO {

    @Expose
    @SerializedName("rowId")
    public Long rowId;

    @Override
    public Long getRowId() {
        return rowId;
    }

    public void setRowId(long rowId) {
        this.rowId = rowId;
    }
}
