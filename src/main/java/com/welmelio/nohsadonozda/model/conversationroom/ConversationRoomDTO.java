/*
 * Carries one conversation room between the app and the backend as a Gson-mapped object. Every
 * field is marked @Expose, and its JSON key matches its own name, so renaming a key changes the
 * wire format. The accessors read and write those same public fields directly.
 */
package com.welmelio.nohsadonozda.model.conversationroom;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.welmelio.nohsadonozda.model.BaseDTO;
import com.welmelio.nohsadonozda.model.ComboValDTO;
import com.welmelio.nohsadonozda.model.conversation.ConversationDTO;

import java.util.List;

/**
 * A support ticket: its subject (name), kind, priority and category, and its messages. The list
 * shows lastConversation, the latest message's text, and lastStatus.
 */
public class ConversationRoomDTO extends BaseDTO {

    @Expose
    @SerializedName("rowId")
    public Long rowId;

    @Expose
    @SerializedName("name")
    public String name;

    @Expose
    @SerializedName("lastConversation")
    public String lastConversation;

    @Expose
    @SerializedName("lastStatus")
    public ConversationRoomStatus lastStatus;

    @Expose
    @SerializedName("conversationRoomType")
    public ComboValDTO conversationRoomType;

    @Expose
    @SerializedName("priority")
    public ComboValDTO priority;

    @Expose
    @SerializedName("category")
    public ComboValDTO category;

    /**
     * The room's messages, in the order the JSON array gives them. It stays null when the key is
     * absent, because Gson leaves a missing field at its default.
     */
    @Expose
    @SerializedName("conversations")
    public List<ConversationDTO> conversations;

    /**
     * Overrides BaseDTO's accessor so that code holding a BaseDTO gets this room's key. No method
     * here assigns rowId; it is filled from JSON or by writing the public field.
     */
    @Override
    public Long getRowId() {
        return rowId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLastConversation() {
        return lastConversation;
    }

    public ConversationRoomStatus getLastStatus() {
        return lastStatus;
    }

    public void setLastStatus(ConversationRoomStatus lastStatus) {
        this.lastStatus = lastStatus;
    }

    public ComboValDTO getConversationRoomType() {
        return conversationRoomType;
    }

    public void setConversationRoomType(ComboValDTO conversationRoomType) {
        this.conversationRoomType = conversationRoomType;
    }

    public ComboValDTO getPriority() {
        return priority;
    }

    public void setPriority(ComboValDTO priority) {
        this.priority = priority;
    }

    public void setCategory(ComboValDTO category) {
        this.category = category;
    }

    public void setConversations(List<ConversationDTO> conversations) {
        this.conversations = conversations;
    }
}
