/*
 * Holds a named segment and a parent reference of its own type, so segments nest into a hierarchy
 * that callers walk through getParent; none of the fields carry Gson annotations.
 */
package com.welmelio.nohsadonozda.model.createLottery;

import com.welmelio.nohsadonozda.model.BaseDTO;

public class CcardSegmentDTO extends BaseDTO {

    public String name;

    public CcardSegmentDTO parent;

    public Long rowId;

    public String getName() {
        return name;
    }

    public CcardSegmentDTO getParent() {
        return parent;
    }

    @Override
    public Long getRowId() {
        return rowId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setParent(CcardSegmentDTO parent) {
        this.parent = parent;
    }

    public void setRowId(Long rowId) {
        this.rowId = rowId;
    }
}
