/*
 * Carries an access group as Gson-mapped data: a name and code, its row id, and the lists of roles
 * and use-case actions linked to it, on top of the shared fields inherited from BaseDTO.
 */
package com.welmelio.nohsadonozda.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AccessGrpDTO extends BaseDTO {


    // NAME
    @Expose
    @SerializedName("name")
    public String name;

    // CODE
    @Expose
    @SerializedName("code")
    public String code;

    @Expose
    @SerializedName("rowId")
    public Long rowId;

    /**
     * Gson fills these lists from the JSON arrays under these keys. A missing key leaves the field
     * null, not an empty list.
     */
    @Expose
    @SerializedName("roles")
    public List<RoleDTO> roles;
    @Expose
    @SerializedName("useCaseActions")
    public List<UseCaseActionDTO> useCaseActions;

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public List<RoleDTO> getRoles() {
        return roles;
    }

    @Override
    public Long getRowId() {
        return rowId;
    }

    public List<UseCaseActionDTO> getUseCaseActions() {
        return useCaseActions;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRoles(List<RoleDTO> roles) {
        this.roles = roles;
    }

    /**
     * Takes a primitive long, so this setter can never store null. A null id only arrives through
     * Gson or direct field access.
     */
    public void setRowId(long id) {
        this.rowId = id;
    }


    public void setUseCaseActions(List<UseCaseActionDTO> useCaseActions) {
        this.useCaseActions = useCaseActions;
    }
}
