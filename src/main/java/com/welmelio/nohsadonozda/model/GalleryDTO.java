/*
 * Groups files into a gallery with a title, a type, an owning organization and a row id,
 * serialized by Gson on top of BaseDTO's shared fields.
 */
package com.welmelio.nohsadonozda.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GalleryDTO extends BaseDTO {
    /**
     * Pins the Java serialization version of this class. Changing the value makes previously
     * serialized instances fail to deserialize with InvalidClassException.
     */
    public static final long serialVersionUID = 5225175121705973116L;

    // TITLE
    @Expose
    @SerializedName("title")
    public String title;

    @Expose
    @SerializedName("files")
    public List<FileDTO> files;

    @Expose
    @SerializedName("organization")
    public OrganizationDTO organization;

    @Expose
    @SerializedName("rowId")
    public Long rowId;
    // TYPE
    @Expose
    @SerializedName("type")
    public TypeGallery type;

    public List<FileDTO> getFiles() {
        return files;
    }

    public OrganizationDTO getOrganization() {
        return organization;
    }

    @Override
    public Long getRowId() {
        return rowId;
    }

    public String getTitle() {
        return title;
    }

    public TypeGallery getType() {
        return type;
    }

    /**
     * Stores the caller's list as given, so later changes to that list show here too.
     */
    public void setFiles(List<FileDTO> files) {
        this.files = files;
    }

    public void setOrganization(OrganizationDTO organization) {
        this.organization = organization;
    }

    /**
     * Takes a primitive long, so this setter cannot store null into rowId.
     */
    public void setRowId(long id) {
        this.rowId = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(TypeGallery type) {
        this.type = type;
    }
}
