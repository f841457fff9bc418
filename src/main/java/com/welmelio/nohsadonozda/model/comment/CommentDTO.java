/*
 * Holds one comment as exchanged in JSON through Gson, keyed by the names in each @SerializedName,
 * with the id returned through BaseDTO's getRowId. The @Expose marks only take effect when Gson is
 * built with excludeFieldsWithoutExposeAnnotation. A reply nests its parent as another CommentDTO.
 */
package com.welmelio.nohsadonozda.model.comment;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import com.welmelio.nohsadonozda.model.BaseDTO;
import com.welmelio.nohsadonozda.model.PersonDTO;
import com.welmelio.nohsadonozda.model.UseCaseDTO;

import java.math.BigDecimal;

public class CommentDTO extends BaseDTO {

    @Expose
    @SerializedName("commentType")
    public BigDecimal commentType;
    @Expose
    @SerializedName("content")
    public String content;
    /**
     * Because the parent has this same type, a reply carries its whole chain of ancestors, and
     * Gson serializes that chain recursively; a null parent ends it.
     */
    @Expose
    @SerializedName("parentCommentDTO")
    public CommentDTO parentCommentDTO;
    @Expose
    @SerializedName("rowId")
    public Long rowId;
    @Expose
    @SerializedName("subjectId")
    public Long subjectId;
    /**
     * This field and usecase are both UseCaseDTO but come from different keys, "useCaseDTO" and
     * "usecase", so each is filled only when its own key is present.
     */
    @Expose
    @SerializedName("useCaseDTO")
    public UseCaseDTO useCaseDTO;
    @Expose
    @SerializedName("usecase")
    public UseCaseDTO usecase;
    /**
     * The JSON key is "person" while the Java name is user, so renaming the field keeps the wire
     * format, but changing the annotation does not.
     */
    @Expose
    @SerializedName("person")
    public PersonDTO user;

    public BigDecimal getCommentType() {
        return commentType;
    }

    public String getContent() {
        return content;
    }

    public CommentDTO getParentCommentDTO() {
        return parentCommentDTO;
    }

    /**
     * Overrides BaseDTO so that generic code reading ids gets this class's own rowId field.
     */
    @Override
    public Long getRowId() {
        return rowId;
    }

    public Long getSubjectId() {
        return subjectId;
    }

    public UseCaseDTO getUseCaseDTO() {
        return useCaseDTO;
    }

    public UseCaseDTO getUsecase() {
        return usecase;
    }

    public PersonDTO getUser() {
        return user;
    }

    public void setCommentType(BigDecimal commentType) {
        this.commentType = commentType;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setParentCommentDTO(CommentDTO parentCommentDTO) {
        this.parentCommentDTO = parentCommentDTO;
    }

    public void setRowId(Long rowId) {
        this.rowId = rowId;
    }

    public void setSubjectId(Long subjectId) {
        this.subjectId = subjectId;
    }

    public void setUseCaseDTO(UseCaseDTO useCaseDTO) {
        this.useCaseDTO = useCaseDTO;
    }

    public void setUsecase(UseCaseDTO usecase) {
        this.usecase = usecase;
    }

    public void setUser(PersonDTO user) {
        this.user = user;
    }
}
