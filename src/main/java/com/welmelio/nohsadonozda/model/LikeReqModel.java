/*
 * Carries a row id, a subject id, a ticket, a use case, a comment, an integer value and an active
 * flag. All are serialized by Gson, and the object also passes between Android components as a
 * Parcelable. Unlike the BaseDTO types, its rowId is a String. writeToParcel and the Parcel
 * constructor handle the seven fields in the same order, so each read lines up with its write.
 */
package com.welmelio.nohsadonozda.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import com.welmelio.nohsadonozda.model.comment.CommentDTO;

public class LikeReqModel implements Parcelable {

    /**
     * Static factory that Android looks up to recreate instances from a Parcel.
     */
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
    @Expose
    @SerializedName("rowId")
    public String rowId;
    @Expose
    @SerializedName("subjectId")
    public String subjectId;
    @Expose
    @SerializedName("ticket")
    public String ticket;
    @Expose
    @SerializedName("useCaseDTO")
    public UseCaseDTO useCaseDTO;
    @Expose
    @SerializedName("commentDTO")
    public CommentDTO commentDTO;
    @Expose
    @SerializedName("value")
    public Integer value;
    @Expose
    @SerializedName("active")
    public Boolean active;

    public LikeReqModel() {
    }

    public LikeReqModel(Parcel in) {
        rowId = (String) in.readValue(String.class.getClassLoader());
        subjectId = (String) in.readValue(String.class.getClassLoader());
        ticket = (String) in.readValue(String.class.getClassLoader());
        // The nested UseCaseDTO and CommentDTO go through readValue and writeValue. These
        // round-trip them only if their types are ones Parcel supports, such as Parcelable or
        // Serializable; otherwise writeValue throws.
        useCaseDTO = (UseCaseDTO) in.readValue(UseCaseDTO.class.getClassLoader());
        commentDTO = (CommentDTO) in.readValue(CommentDTO.class.getClassLoader());
        // value and active are boxed, so null is a valid state and is kept through the parcel
        // round trip.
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
        // This order must match the constructor's reads exactly. Inserting a field in only one
        // place shifts every later value.
        dest.writeValue(rowId);
        dest.writeValue(subjectId);
        dest.writeValue(ticket);
        dest.writeValue(useCaseDTO);
        dest.writeValue(commentDTO);
        dest.writeValue(value);
        dest.writeValue(active);
    }
}
