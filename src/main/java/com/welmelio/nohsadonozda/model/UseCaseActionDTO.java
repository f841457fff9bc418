package com.welmelio.nohsadonozda.model;

import c.n.c.d0.a_2;
import c.n.c.d0.c_2;

import java.util.List;

public class UseCaseActionDTO extends BaseDTO {

    @a_2
    @c_2("rowId")
    public Long rowId;
    @a_2
    @c_2("useCase")
    public UseCaseDTO useCase;
    @a_2
    @c_2("action")
    public ActionDTO action;
    @a_2
    @c_2("code")
    public String code;
    @a_2
    @c_2("accessGrps")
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
     * Takes a primitive, so passing a null Long here fails on unboxing. The field itself stays
     * null until this is called.
     */
    public void setRowId(long rowId) {
        this.rowId = rowId;
    }

    public void setUseCase(UseCaseDTO useCase) {
        this.useCase = useCase;
    }
}
