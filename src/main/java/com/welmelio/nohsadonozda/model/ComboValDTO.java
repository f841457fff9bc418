package com.welmelio.nohsadonozda.model;

import c.n.c.d0.a_2;
import c.n.c.d0.c_2;

import java.util.List;

/**
 * Node of a value tree: parent points up and comboVals lists the children.
 */
public class ComboValDTO extends BaseDTO {


    // CODE
    @a_2
    @c_2("code")
    public String code;

    // NAME
    @a_2
    @c_2("name")
    public String name;

    @a_2
    @c_2("val")
    public String val;

    /**
     * A node may appear here as a child while also being the parent of that child. Any walk over
     * both links must track visited nodes to avoid looping.
     */
    @a_2
    @c_2("comboVals")
    public List<ComboValDTO> comboVals;

    @a_2
    @c_2("parent")
    public ComboValDTO parent;

    @a_2
    @c_2("rowId")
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
     * Primitive parameter, so rowId cannot be reset to null here.
     */
    public void setRowId(long id) {
        this.rowId = id;
    }

    public void setVal(String val) {
        this.val = val;
    }
}
