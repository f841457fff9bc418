/*
 * Pairs one conversation room with the list of its users and uses the room's id as its own.
 */
package com.welmelio.nohsadonozda.model.conversationroom;

import com.welmelio.nohsadonozda.model.BaseDTO;
import com.welmelio.nohsadonozda.model.conversationuser.ConversationUserDTO;

import java.util.List;

public class MasterConversationRoomDTO extends BaseDTO {

    public ConversationRoomDTO conversationRoom;
    public List<ConversationUserDTO> conversationUsers;

    public ConversationRoomDTO getConversationRoom() {
        return conversationRoom;
    }

    public List<ConversationUserDTO> getConversationUsers() {
        return conversationUsers;
    }

    /**
     * Delegates to the room, so conversationRoom must be set before the id is read; otherwise this
     * throws NullPointerException.
     */
    @Override
    public Long getRowId() {
        return conversationRoom.getRowId();
    }

    public void setConversationRoom(ConversationRoomDTO conversationRoom) {
        this.conversationRoom = conversationRoom;
    }

    public void setConversationUsers(List<ConversationUserDTO> conversationUsers) {
        this.conversationUsers = conversationUsers;
    }

}
