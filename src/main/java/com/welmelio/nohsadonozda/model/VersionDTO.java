package com.welmelio.nohsadonozda.model;

import c.n.c.d0.a_2;
import c.n.c.d0.c_2;

public class VersionDTO extends BaseDTO {

    @a_2
    @c_2("rowId")
    public Long rowId;
    @a_2
    @c_2("appName")
    public String appName;
    @a_2
    @c_2("version")
    public String version;
    @a_2
    @c_2("directLink")
    public String directLink;
    /**
     * Held as one String, not a list; how several links are separated is up to the code reading
     * it.
     */
    @a_2
    @c_2("otherLinks")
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
     * Unlike the sibling DTOs, this setter takes a boxed Long, so null can be assigned to clear
     * the id.
     */
    public void setRowId(Long rowId) {
        this.rowId = rowId;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
