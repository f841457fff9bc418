package com.welmelio.nohsadonozda.model;

import c.n.c.d0.a_2;
import c.n.c.d0.c_2;

import java.io.Serializable;

/**
 * Common fields for every DTO. Each subclass declares its own rowId field and returns it from
 * getRowId.
 */
public abstract class BaseDTO implements Serializable {


    @a_2
    @c_2("ticket")
    public String ticket;


    @a_2
    @c_2("fullTitle")
    public String fullTitle;

    // ACTIVE
    @a_2
    @c_2("active")
    public Boolean active;

    // ACCESS_KEY
    @a_2
    @c_2("accessKey")
    public String accessKey;

    // CREATED
    @a_2
    @c_2("created")
    public String created;

    @a_2
    @c_2("createdBy")
    public UserDTO createdBy;

    // UPDATED
    @a_2
    @c_2("updated")
    public String updated;

    @a_2
    @c_2("updatedBy")
    public UserDTO updatedBy;

    /**
     * May return null when the subclass never set its rowId.
     */
    public abstract Long getRowId();


    public String getAccessKey() {
        return accessKey;
    }


    public String getCreated() {
        return created;
    }

    public UserDTO getCreatedBy() {
        return createdBy;
    }

    public String getFullTitle() {
        return fullTitle;
    }

    public String getTicket() {
        return ticket;
    }


    public String getUpdated() {
        return updated;
    }

    public UserDTO getUpdatedBy() {
        return updatedBy;
    }


    /**
     * Unboxes the Boolean field, so calling this while active is null throws NullPointerException.
     * Read the field directly if it can be unset.
     */
    public boolean isActive() {
        return active;
    }

    public void setAccessKey(String accessKey) {
        this.accessKey = accessKey;
    }

    /**
     * Stores a boxed primitive, so isActive cannot throw after this call.
     */
    public void setActive(boolean active) {
        this.active = active;
    }


    public void setCreated(String created) {
        this.created = created;
    }

    public void setCreatedBy(UserDTO createdBy) {
        this.createdBy = createdBy;
    }

    public void setFullTitle(String fullTitle) {
        this.fullTitle = fullTitle;
    }

    public void setTicket(String ticket) {
        this.ticket = ticket;
    }


    public void setUpdated(String updated) {
        this.updated = updated;
    }

    public void setUpdatedBy(UserDTO updatedBy) {
        this.updatedBy = updatedBy;
    }
}
