/*
 * Models one entry of a selectable value list as a tree node: a code, a name and a value, its
 * child entries, and a link to its parent. It is mapped to JSON by Gson on top of BaseDTO's shared
 * fields.
 */
package com.welmelio.nohsadonozda.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ComboValDTO extends BaseDTO {


    // CODE
    @Expose
    @SerializedName("code")
    public String code;

    // NAME
    @Expose
    @SerializedName("name")
    public String name;

    @Expose
    @SerializedName("val")
    public String val;

    /**
     * Gson follows both comboVals and parent while writing. A node whose child points back to it
     * through parent would make serialization recurse without end.
     */
    @Expose
    @SerializedName("comboVals")
    public List<ComboValDTO> comboVals;

    @Expose
    @SerializedName("parent")
    public ComboValDTO parent;

    @Expose
    @SerializedName("rowId")
    public Long rowId;

    public String getCode() {
        return code;
    }

    public List<ComboValDTO> getComboVals() {
        return comboVals;
    }

    public String getName() {
        return name;
    }

    public ComboValDTO getParent() {
        return parent;
    }

    @Override
    public Long getRowId() {
        return rowId;
    }

    public String getVal() {
        return val;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setComboVals(List<ComboValDTO> comboVals) {
        this.comboVals = comboVals;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setParent(ComboValDTO parent) {
        this.parent = parent;
    }

    /**
     * Primitive parameter, so this setter cannot store a null id.
     */
    public void setRowId(long id) {
        this.rowId = id;
    }

    public void setVal(String val) {
        this.val = val;
    }
}
