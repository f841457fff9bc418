/*
 * Holds one province parsed from JSON, with @SerializedName binding each field to its JSON key. It
 * is Serializable with a fixed serialVersionUID, and PreferenceHandler stores lists of it under
 * the STATE key.
 */
package com.welmelio.nohsadonozda.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ProvinceDTO extends BaseDTO implements Serializable {

    public static final long serialVersionUID = 1L;
    @SerializedName("provinceName")
    @Expose
    public String provinceName;
    @SerializedName("provinceCode")
    @Expose
    public Long provinceCode;
    @SerializedName("code")
    @Expose
    public String code;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    /**
     * Unboxes the Long field, so it throws NullPointerException when provinceCode is null, for
     * example when the JSON left it out.
     */
    public long getProvinceCode() {
        return provinceCode;
    }

    public void setProvinceCode(long provinceCode) {
        this.provinceCode = provinceCode;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    @SerializedName("rowId")
    @Expose
    public Long rowId;

    @Override
    public Long getRowId() {
        return rowId;
    }

    public void setRowId(Long rowId) {
        this.rowId = rowId;
    }

}
