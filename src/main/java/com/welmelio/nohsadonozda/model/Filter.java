/*
 * Carries paging and search parameters for a list request: page number, page size, a list of
 * PairValue parameters and a ticket, all serialized by Gson.
 */
package com.welmelio.nohsadonozda.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class Filter implements Serializable {
    @Expose
    @SerializedName("pageNo")
    public Integer pageNo;
    @Expose
    @SerializedName("pageSize")
    public Integer pageSize;
    @Expose
    public List<PairValue> params = null;
    @Expose
    @SerializedName("ticket")
    public String ticket;

    public Filter() {
    }

    /**
     * Sets only page size and params. pageNo and ticket stay null until set separately.
     */
    public Filter(int pageSize, List<PairValue> params) {
        this.pageSize = pageSize;
        this.params = params;
    }

    public int getPageNo() {
        return pageNo;
    }

    public int getPageSize() {
        return pageSize;
    }

    public List<PairValue> getParams() {
        return params;
    }

    public String getTicket() {
        return ticket;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setParams(List<PairValue> params) {
        this.params = params;
    }

    public void setTicket(String ticket) {
        this.ticket = ticket;
    }
}
