/*
 * Carries a comment request that Gson can serialize and that Android can pass between components
 * as a Parcelable. writeToParcel writes nine fields one after another, and the Parcel constructor
 * reads them back in the same order. CREATOR ties that constructor to Android's unparceling. Ids
 * are kept as Strings here, unlike CommentDTO, so values copied between the two need converting.
 */
package com.welmelio.nohsadonozda.model.comment;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import com.welmelio.nohsadonozda.model.UseCaseDTO;
import com.welmelio.nohsadonozda.model.User;

public class CommentReqModel implements Parcelable {

    /**
     * Leaves every field null for Gson or callers to fill in through the setters.
     */
    public CommentReqModel() {
    }

    /**
     * Reads the nine values in exactly the order writeToParcel wrote them; reordering either side
     * shifts later values into the wrong fields, and the casts then throw ClassCastException.
     */
    public CommentReqModel(Parcel in) {
        rowId = (String) in.readValue(String.class.getClassLoader());
        content = (String) in.readValue(String.class.getClassLoader());
        commentType = (String) in.readValue(String.class.getClassLoader());
        // Passing Usecase's class loader lets readValue find Usecase.CREATOR when rebuilding the
        // nested object; a null that was written is read back as null.
        usecase = (Usecase) in.readValue(Usecase.class.getClassLoader());
        parentCommentDTO = (CommentDTO) in.readValue(CommentDTO.class.getClassLoader());
        subjectId = (String) in.readValue(String.class.getClassLoader());
        user = (User) in.readValue(User.class.getClassLoader());
        ticket = (String) in.readValue(String.class.getClassLoader());
        useCaseDTO = (UseCaseDTO) in.readValue(UseCaseDTO.class.getClassLoader());
    }


    /**
     * String here, while CommentDTO maps the same key to Long, so JSON holding a number or a
     * string fits this field.
     */
    @Expose
    @SerializedName("rowId")
    public String rowId;
    @Expose
    @SerializedName("content")
    public String content;
    @Expose
    @SerializedName("commentType")
    public String commentType;
    @Expose
    @SerializedName("usecase")
    public Usecase usecase;
    @Expose
    @SerializedName("parentCommentDTO")
    public CommentDTO parentCommentDTO;
    @Expose
    @SerializedName("subjectId")
    public String subjectId;
    /**
     * This class uses the key "user" for the person, whereas CommentDTO reads it from "person".
     */
    @Expose
    @SerializedName("user")
    public User user;
    @Expose
    @SerializedName("ticket")
    public String ticket;
    @Expose
    @SerializedName("useCaseDTO")
    public UseCaseDTO useCaseDTO;

    public String getCommentType() {
        return commentType;
    }

    public String getContent() {
        return content;
    }

    public CommentDTO getParentCommentDTO() {
        return parentCommentDTO;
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

    public Usecase getUsecase() {
        return usecase;
    }

    public User getUser() {
        return user;
    }

    public void setCommentType(String commentType) {
        this.commentType = commentType;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setParentCommentDTO(CommentDTO parentCommentDTO) {
        this.parentCommentDTO = parentCommentDTO;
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

    public void setUsecase(Usecase usecase) {
        this.usecase = usecase;
    }

    public void setUser(User user) {
        this.user = user;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(rowId);
        dest.writeValue(content);
        dest.writeValue(commentType);
        dest.writeValue(usecase);
        dest.writeValue(parentCommentDTO);
        dest.writeValue(subjectId);
        dest.writeValue(user);
        dest.writeValue(ticket);
        dest.writeValue(useCaseDTO);
    }

    /**
     * Android looks up this static field by name when unparceling; it delegates to the Parcel
     * constructor.
     */
    public static final Parcelable.Creator<CommentReqModel> CREATOR = new Parcelable.Creator<CommentReqModel>() {
        @Override
        public CommentReqModel createFromParcel(Parcel in) {
            return new CommentReqModel(in);
        }

        @Override
        public CommentReqModel[] newArray(int size) {
            return new CommentReqModel[size];
        }
    };
}
