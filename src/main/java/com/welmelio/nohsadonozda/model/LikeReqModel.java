package com.welmelio.nohsadonozda.model;

import android.os.Parcel;
import android.os.Parcelable;

import c.n.c.d0.a_2;
import c.n.c.d0.c_2;

import com.welmelio.nohsadonozda.model.comment.CommentDTO;

/**
 * Request for a like on a subject. rowId and subjectId are strings here, although DTO row ids are
 * Long.
 */
public class LikeReqModel implements Parcelable {

    public static final Creator<LikeReqModel> CREATOR = new Creator<LikeReqModel>() {
        @Override
        public LikeReqModel createFromParcel(Parcel in) {
            return new LikeReqModel(in);
        }

        @Override
        public LikeReqModel[] newArray(int size) {
            return new LikeReqModel[size];
        }
    };
    @a_2
    @c_2("rowId")
    public String rowId;
    @a_2
    @c_2("subjectId")
    public String subjectId;
    @a_2
    @c_2("ticket")
    public String ticket;
    @a_2
    @c_2("useCaseDTO")
    public UseCaseDTO useCaseDTO;
    @a_2
    @c_2("commentDTO")
    public CommentDTO commentDTO;
    @a_2
    @c_2("value")
    public Integer value;
    @a_2
    @c_2("active")
    public Boolean active;

    public LikeReqModel() {
    }

    public LikeReqModel(Parcel in) {
        // Reads seven values in the exact order writeToParcel writes them. A mismatch shifts
        // values into the wrong fields or fails the casts.
        rowId = (String) in.readValue(String.class.getClassLoader());
        subjectId = (String) in.readValue(String.class.getClassLoader());
        ticket = (String) in.readValue(String.class.getClassLoader());
        // The nested DTOs are read with their own class loaders so that readValue can find their
        // classes.
        useCaseDTO = (UseCaseDTO) in.readValue(UseCaseDTO.class.getClassLoader());
        commentDTO = (CommentDTO) in.readValue(CommentDTO.class.getClassLoader());
        value = (Integer) in.readValue(Integer.class.getClassLoader());
        active = (Boolean) in.readValue(Boolean.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public Boolean getActive() {
        return active;
    }

    public CommentDTO getCommentDTO() {
        return commentDTO;
    }

    public String getRowId() {
        return rowId;
    }

    public String getSubjectId() {
        return subjectId;
    }

    public String getTicket() {
        return ticket;
    }

    public UseCaseDTO getUseCaseDTO() {
        return useCaseDTO;
    }

    public Integer getValue() {
        return value;
    }

    public void setActive(Boolean active) {
        this.active = active;
    }

    public void setCommentDTO(CommentDTO commentDTO) {
        this.commentDTO = commentDTO;
    }

    public void setRowId(String rowId) {
        this.rowId = rowId;
    }

    public void setSubjectId(String subjectId) {
        this.subjectId = subjectId;
    }

    public void setTicket(String ticket) {
        this.ticket = ticket;
    }

    public void setUseCaseDTO(UseCaseDTO useCaseDTO) {
        this.useCaseDTO = useCaseDTO;
    }

    public void setValue(Integer value) {
        this.value = value;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(rowId);
        dest.writeValue(subjectId);
        dest.writeValue(ticket);
        // Parcel.writeValue accepts only supported kinds such as Parcelable or Serializable.
        // UseCaseDTO and CommentDTO must be one of them, or this throws at run time. Null values
        // are written without error.
        dest.writeValue(useCaseDTO);
        dest.writeValue(commentDTO);
        dest.writeValue(value);
        dest.writeValue(active);
    }
}
