package com.welmelio.nohsadonozda.model;

import c.n.c.d0.a_2;
import c.n.c.d0.c_2;

/**
 * File record attached to a gallery. The gallery may point back to a GalleryDTO whose files list
 * holds this object.
 */
public class FileDTO extends BaseDTO {

    // PATH
    @a_2
    @c_2("path")
    public String path;

    // NAME
    @a_2
    @c_2("name")
    public String name;

    // TITLE
    @a_2
    @c_2("title")
    public String title;

    // Use_Title
    @a_2
    @c_2("useTitle")
    public String useTitle;
    // Use_Entity
    @a_2
    @c_2("useEntity")
    public String useEntity;


	/* Data in FILE */

    // DATA_SIZE
    @a_2
    @c_2("dataSize")
    public String dataSize;

    // DATA_TYPE
    @a_2
    @c_2("dataType")
    public String dataType;

    // DESCRIPTION
    @a_2
    @c_2("description")
    public String description;

    @a_2
    @c_2("gallery")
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
            // Rewrites the stored field, not just the result. After the first call path keeps its
            // dashes, and repeated calls give the same URL.
            if (path.contains("/")) {
                path = path.replace("/", "-");
            }
            return "https://files.example/service/file/img/" + path.replace("\\", "-");
        } catch (Exception e) {
            // Reached when path is null, since contains throws NullPointerException.
            return "";
        }
    }

    @Override
    public Long getRowId() {
        return rowId;
    }

    @a_2
    @c_2("rowId")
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
