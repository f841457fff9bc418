/*
 * Holds one role parsed from JSON: a name, a code, a row id, an expiry in minutes and a list of
 * access groups, each field bound to its JSON key by @SerializedName.
 */
package com.welmelio.nohsadonozda.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RoleDTO extends BaseDTO {

    @SerializedName("accessGrps")
    @Expose
    public List<AccessGrpDTO> accessGrps = null;
    @SerializedName("roleName")
    @Expose
    public String roleName;
    @SerializedName("expireMinute")
    @Expose
    public Long expireMinute;
    @SerializedName("rowId")
    @Expose
    public Long rowId;
    @SerializedName("code")
    @Expose
    public String code;

    public List<AccessGrpDTO> getAccessGrps() {
        return accessGrps;
    }

    public void setAccessGrps(List<AccessGrpDTO> accessGrps) {
        this.accessGrps = accessGrps;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    /**
     * Unboxes expireMinute, so this throws NullPointerException for a role whose JSON lacks it.
     * setExpireMinute and setRowId take primitives and so can never store null.
     */
    public long getExpireMinute() {
        return expireMinute;
    }

    public void setExpireMinute(long expireMinute) {
        this.expireMinute = expireMinute;
    }

    @Override
    public Long getRowId() {
        return rowId;
    }

    public void setRowId(long rowId) {
        this.rowId = rowId;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

}
