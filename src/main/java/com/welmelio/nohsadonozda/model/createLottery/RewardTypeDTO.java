/*
 * Describes one reward type, with English and Persian names, two integer flags and a rowId that
 * overrides BaseDTO's accessor; Gson maps each field from the JSON key of the same name.
 */
package com.welmelio.nohsadonozda.model.createLottery;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import com.welmelio.nohsadonozda.model.BaseDTO;

public class RewardTypeDTO extends BaseDTO {

    /**
     * Java serialization checks this value when it reads an instance back, so changing it makes
     * copies serialized earlier unreadable.
     */
    public static final long serialVersionUID = -6166162338541807609L;

    @Expose
    @SerializedName("englishName")
    public String englishName;

    /**
     * Integer rather than Boolean, so the raw JSON number is kept and a missing key gives null;
     * callers must null-check before unboxing, and isConvertable works the same way.
     */
    @Expose
    @SerializedName("hasBalance")
    public Integer hasBalance;

    @Expose
    @SerializedName("isConvertable")
    public Integer isConvertable;

    @Expose
    @SerializedName("persianName")
    public String persianName;

    @Expose
    @SerializedName("rowId")
    public Long rowId;

    public String getEnglishName() {
        return englishName;
    }

    public Integer getHasBalance() {
        return hasBalance;
    }

    public Integer getIsConvertable() {
        return isConvertable;
    }

    public String getPersianName() {
        return persianName;
    }

    @Override
    public Long getRowId() {
        return rowId;
    }

    public void setEnglishName(String englishName) {
        this.englishName = englishName;
    }

    public void setHasBalance(Integer hasBalance) {
        this.hasBalance = hasBalance;
    }

    public void setIsConvertable(Integer isConvertable) {
        this.isConvertable = isConvertable;
    }

    public void setPersianName(String persianName) {
        this.persianName = persianName;
    }

    public void setRowId(Long rowId) {
        this.rowId = rowId;
    }
}
