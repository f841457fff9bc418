package com.welmelio.nohsadonozda.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The login result, kept in the preferences: the session ticket and who is logged in.
 */
public class UserInfo {

    @Expose
    @SerializedName("ticket")
    public String ticket;

    @Expose
    @SerializedName("userId")
    public Long userId;

    @Expose
    @SerializedName("personId")
    public Long personId;

    @Expose
    @SerializedName("username")
    public String username;

    @Expose
    @SerializedName("organizationId")
    public Long organizationId;

    /**
     * Whether the user has already seen the app's hints. False when the server leaves it out.
     */
    @Expose
    @SerializedName("viewAppHint")
    public boolean viewAppHint;

    public String getTicket() {
        return ticket;
    }

    public Long getUserId() {
        return userId;
    }

    public Long getPersonId() {
        return personId;
    }

    public String getUsername() {
        return username;
    }

    public Long getOrganizationId() {
        return organizationId;
    }

    public boolean isViewAppHint() {
        return viewAppHint;
    }
}
