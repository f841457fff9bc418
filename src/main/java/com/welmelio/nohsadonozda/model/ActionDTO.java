/*
 * A Gson-mapped DTO whose only field is rowId, bound to the JSON key "rowId"; getRowId overrides
 * BaseDTO to return it.
 */
package com.welmelio.nohsadonozda.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The action half of a UseCaseActionDTO.
 */
public class ActionDTO extends BaseDTO {

    @Expose
    @SerializedName("rowId")
    public Long rowId;

    @Override
    public Long getRowId() {
        return rowId;
    }
}
