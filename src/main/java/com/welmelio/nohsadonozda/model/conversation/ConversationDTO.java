/*
 * Carries one message as a Gson-mapped DTO: its row id, its HTML text, an attached file and the
 * room it belongs to. Each field has a plain getter and setter, and getRowId overrides the BaseDTO
 * accessor.
 */
package com.welmelio.nohsadonozda.model.conversation;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.welmelio.nohsadonozda.model.BaseDTO;
import com.welmelio.nohsadonozda.model.FileDTO;
import com.welmelio.nohsadonozda.model.conversationroom.ConversationRoomDTO;

/**
 * One message of a support conversation. text is HTML (line breaks as <br />); createdBy is the
 * sender.
 */
public class ConversationDTO extends BaseDTO {

    @Expose
    @SerializedName("rowId")
    public Long rowId;

    @Expose
    @SerializedName("text")
    public String text;

    /**
     * The JSON key is spelled "attache", so changing the annotation value would stop the
     * attachment from mapping.
     */
    @Expose
    @SerializedName("attache")
    public FileDTO attache;

    /**
     * The room arrives as a whole nested object, not as a bare id.
     */
    @Expose
    @SerializedName("conversationRoom")
    public ConversationRoomDTO conversationRoom;

    @Override
    public Long getRowId() {
        return rowId;
    }

    public void setRowId(Long rowId) {
        this.rowId = rowId;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public FileDTO getAttache() {
        return attache;
    }

    public void setAttache(FileDTO attache) {
        this.attache = attache;
    }

    public ConversationRoomDTO getConversationRoom() {
        return conversationRoom;
    }

    public void setConversationRoom(ConversationRoomDTO conversationRoom) {
        this.conversationRoom = conversationRoom;
    }
}
