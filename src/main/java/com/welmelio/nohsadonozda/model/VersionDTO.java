/*
 * Describes one app version record from JSON: an app name, a version string, a direct link and an
 * other-links string. Each is stored under its SerializedName key and marked with Expose, and
 * getRowId overrides the BaseDTO version.
 */
package com.welmelio.nohsadonozda.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VersionDTO extends BaseDTO {

    @Expose
    @SerializedName("rowId")
    public Long rowId;
    @Expose
    @SerializedName("appName")
    public String appName;
    @Expose
    @SerializedName("version")
    public String version;
    @Expose
    @SerializedName("directLink")
    public String directLink;
    @Expose
    @SerializedName("otherLinks")
    public String otherLinks;

    public String getAppName() {
        return appName;
    }

    public String getDirectLink() {
        return directLink;
    }

    public String getOtherLinks() {
        return otherLinks;
    }

    @Override
    public Long getRowId() {
        return rowId;
    }

    public String getVersion() {
        return version;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setDirectLink(String directLink) {
        this.directLink = directLink;
    }

    public void setOtherLinks(String otherLinks) {
        this.otherLinks = otherLinks;
    }

    /**
     * Unlike the setters in UseCaseActionDTO and UserRoleDTO, this one takes a boxed Long, so
     * rowId can be reset to null.
     */
    public void setRowId(Long rowId) {
        this.rowId = rowId;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
