package com.welmelio.nohsadonozda.model;

import c.n.c.d0.a_2;
import c.n.c.d0.c_2;

import java.io.Serializable;
import java.util.List;

public class Filter implements Serializable {
    @a_2
    @c_2("pageNo")
    public Integer pageNo;
    @a_2
    @c_2("pageSize")
    public Integer pageSize;
    @a_2
    public List<PairValue> params = null;
    @a_2
    @c_2("ticket")
    public String ticket;

    public Filter() {
    }

    /**
     * Leaves pageNo and ticket null, so set pageNo before calling getPageNo.
     */
    public Filter(int pageSize, List<PairValue> params) {
        this.pageSize = pageSize;
        this.params = params;
    }

    /**
     * Unboxes pageNo, so a null pageNo throws NullPointerException. getPageSize follows the same
     * rule for pageSize.
     */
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
