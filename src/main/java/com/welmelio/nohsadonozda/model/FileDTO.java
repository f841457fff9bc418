/*
 * Describes a stored file by path, name, title, usage labels, size, type and description, plus the
 * gallery it belongs to, on top of BaseDTO's shared fields. Size and type are kept as plain
 * strings exactly as sent. getPath does not return the stored path but a display address built
 * from it, while setPath stores the raw value. Code that needs the raw path must read the field
 * directly.
 */
package com.welmelio.nohsadonozda.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FileDTO extends BaseDTO {

    // PATH
    @Expose
    @SerializedName("path")
    public String path;

    // NAME
    @Expose
    @SerializedName("name")
    public String name;

    // TITLE
    @Expose
    @SerializedName("title")
    public String title;

    // Use_Title
    @Expose
    @SerializedName("useTitle")
    public String useTitle;
    // Use_Entity
    @Expose
    @SerializedName("useEntity")
    public String useEntity;


	/* Data in FILE */

    // DATA_SIZE
    @Expose
    @SerializedName("dataSize")
    public String dataSize;

    // DATA_TYPE
    @Expose
    @SerializedName("dataType")
    public String dataType;

    // DESCRIPTION
    @Expose
    @SerializedName("description")
    public String description;

    /**
     * Gson walks both this gallery field and the files list in GalleryDTO. A file whose gallery
     * lists that same file again would make serialization recurse without end.
     */
    @Expose
    @SerializedName("gallery")
    public GalleryDTO gallery;

    public String getDataSize() {
        return dataSize;
    }

    public String getDataType() {
        return dataType;
    }

    public String getDescription() {
        return description;
    }

    public GalleryDTO getGallery() {
        return gallery;
    }

    public String getName() {
        return name;
    }

    // Builds the image URL, turning path separators into '-'; empty if the path is missing
    public String getPath() {
        try {
            // Works on a copy, so the stored field keeps its separators for a later save or send.
            String path = this.path;
            // With path "img/2\a.png", the slash pass gives "img-2\a.png" and the backslash pass
            // below gives "img-2-a.png", which is appended to the base address.
            if (path.contains("/")) {
                path = path.replace("/", "-");
            }
            return "https://files.example/service/file/img/" + path.replace("\\", "-");
        } catch (Exception e) {
            return "";
        }
    }

    @Override
    public Long getRowId() {
        return rowId;
    }

    @Expose
    @SerializedName("rowId")
    public Long rowId;

    public String getTitle() {
        return title;
    }

    public String getUseEntity() {
        return useEntity;
    }

    public String getUseTitle() {
        return useTitle;
    }

    public void setDataSize(String dataSize) {
        this.dataSize = dataSize;
    }

    public void setDataType(String dataType) {
        this.dataType = dataType;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setGallery(GalleryDTO gallery) {
        this.gallery = gallery;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setRowId(long id) {
        this.rowId = id;
    }


    public void setTitle(String title) {
        this.title = title;
    }

    public void setUseEntity(String useEntity) {
        this.useEntity = useEntity;
    }

    public void setUseTitle(String useTitle) {
        this.useTitle = useTitle;
    }
}
