/*
 * Holds one JSON record that links a use case to an action, with a code and a list of access
 * groups. Gson maps each field to the key in its SerializedName, and Expose includes every field
 * when Gson is set to honor that annotation.
 */
package com.welmelio.nohsadonozda.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UseCaseActionDTO extends BaseDTO {

    @Expose
    @SerializedName("rowId")
    public Long rowId;
    @Expose
    @SerializedName("useCase")
    public UseCaseDTO useCase;
    @Expose
    @SerializedName("action")
    public ActionDTO action;
    @Expose
    @SerializedName("code")
    public String code;
    @Expose
    @SerializedName("accessGrps")
    public List<AccessGrpDTO> accessGrps = null;

    public List<AccessGrpDTO> getAccessGrps() {
        return accessGrps;
    }

    public ActionDTO getAction() {
        return action;
    }

    public String getCode() {
        return code;
    }

    @Override
    public Long getRowId() {
        return rowId;
    }

    public UseCaseDTO getUseCase() {
        return useCase;
    }

    public void setAccessGrps(List<AccessGrpDTO> accessGrps) {
        this.accessGrps = accessGrps;
    }

    public void setAction(ActionDTO action) {
        this.action = action;
    }

    public void setCode(String code) {
        this.code = code;
    }

    /**
     * Takes a primitive long, so this setter cannot put null back into the Long field.
     */
    public void setRowId(long rowId) {
        this.rowId = rowId;
    }

    public void setUseCase(UseCaseDTO useCase) {
        this.useCase = useCase;
    }
}
