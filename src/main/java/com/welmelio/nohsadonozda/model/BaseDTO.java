/*
 * Holds the fields shared by the DTOs that extend it: ticket, full title, active flag, access key,
 * and created/updated stamps with the users behind them. The row id is left to each subclass
 * through an abstract getter. Subclasses add their own fields, and Gson maps every field by the
 * key in its @SerializedName. Being Serializable, an instance goes through Java serialization only
 * if its User objects and subclass fields are serializable too.
 */
package com.welmelio.nohsadonozda.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public abstract class BaseDTO implements Serializable {


    @Expose
    @SerializedName("ticket")
    public String ticket;


    @Expose
    @SerializedName("fullTitle")
    public String fullTitle;

    // ACTIVE
    @Expose
    @SerializedName("active")
    public Boolean active;

    // ACCESS_KEY
    @Expose
    @SerializedName("accessKey")
    public String accessKey;

    // CREATED
    @Expose
    @SerializedName("created")
    public String created;

    /**
     * createdBy and updatedBy are nested User objects that Gson builds from JSON objects under
     * these keys. The created and updated stamps stay raw strings, with no parsing here.
     */
    @Expose
    @SerializedName("createdBy")
    public User createdBy;

    // UPDATED
    @Expose
    @SerializedName("updated")
    public String updated;

    @Expose
    @SerializedName("updatedBy")
    public User updatedBy;

    /**
     * Abstract because each subclass declares its own rowId field. Code holding only a BaseDTO
     * reaches the id through this getter.
     */
    public abstract Long getRowId();


    public String getAccessKey() {
        return accessKey;
    }


    public String getCreated() {
        return created;
    }

    public User getCreatedBy() {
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

    public User getUpdatedBy() {
        return updatedBy;
    }


    public boolean isActive() {
        return active;
    }

    public void setAccessKey(String accessKey) {
        this.accessKey = accessKey;
    }

    /**
     * Takes a primitive, so after this call active holds a non-null value.
     */
    public void setActive(boolean active) {
        this.active = active;
    }


    public void setCreated(String created) {
        this.created = created;
    }

    public void setCreatedBy(User createdBy) {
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

    public void setUpdatedBy(User updatedBy) {
        this.updatedBy = updatedBy;
    }
}
