/*
 * Carries one user's membership in a conversation room between JSON and the app. Gson fills each
 * public field from the JSON key named in its @SerializedName, and the getters and setters read or
 * replace those same fields with no checks or conversion. A row links the room, the user, a
 * supporterUser, a userType value and an unseen counter, plus free-text log and note strings.
 */
package com.welmelio.nohsadonozda.model.conversationuser;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import com.welmelio.nohsadonozda.model.BaseDTO;
import com.welmelio.nohsadonozda.model.ComboValDTO;
import com.welmelio.nohsadonozda.model.User;
import com.welmelio.nohsadonozda.model.conversationroom.ConversationRoomDTO;

public class ConversationUserDTO extends BaseDTO {

    @Expose
    @SerializedName("conversationRoom")
    public ConversationRoomDTO conversationRoom;

    @Expose
    @SerializedName("descriptionLog")
    public String descriptionLog;

    @Expose
    @SerializedName("internalNote")
    public String internalNote;

    /**
     * Primitive long, unlike the Long rowId of the other DTOs here, so a missing JSON key leaves 0
     * instead of null.
     */
    @Expose
    @SerializedName("rowId")
    public long rowId;

    @Expose
    @SerializedName("supporterUser")
    public User supporterUser;

    /**
     * Primitive int, so when the key is absent from the JSON it reads as 0.
     */
    @Expose
    @SerializedName("unseen")
    public int unseen;

    @Expose
    @SerializedName("user")
    public User user;

    @Expose
    @SerializedName("userType")
    public ComboValDTO userType;

    public ConversationRoomDTO getConversationRoom() {
        return conversationRoom;
    }

    public String getDescriptionLog() {
        return descriptionLog;
    }

    public String getInternalNote() {
        return internalNote;
    }

    /**
     * Boxes the primitive field to meet BaseDTO's Long return type, so this never returns null.
     */
    @Override
    public Long getRowId() {
        return rowId;
    }

    public User getSupporterUser() {
        return supporterUser;
    }

    public int getUnseen() {
        return unseen;
    }

    public User getUser() {
        return user;
    }

    public ComboValDTO getUserType() {
        return userType;
    }

    public void setConversationRoom(ConversationRoomDTO conversationRoom) {
        this.conversationRoom = conversationRoom;
    }

    public void setDescriptionLog(String descriptionLog) {
        this.descriptionLog = descriptionLog;
    }

    public void setInternalNote(String internalNote) {
        this.internalNote = internalNote;
    }

    /**
     * Takes a primitive long, so passing a null Long unboxes it and throws NullPointerException.
     */
    public void setRowId(long rowId) {
        this.rowId = rowId;
    }

    public void setSupporterUser(User supporterUser) {
        this.supporterUser = supporterUser;
    }

    public void setUnseen(int unseen) {
        this.unseen = unseen;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public void setUserType(ComboValDTO userType) {
        this.userType = userType;
    }
}
