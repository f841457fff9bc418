/*
 * Lists conversation room statuses, each holding an English label. getValuePersian switches on
 * that label to choose the display text. SEE has no case, so it gets the default text.
 */
package com.welmelio.nohsadonozda.model.conversationroom;

public enum ConversationRoomStatus {
    NEW_MESSAGE("New message"),
    SEE("See"),
    IN_PROGRESS("In Progress"),
    RESOLVED("Resolved"),
    AWAITING_CUSTOMER_RESPONSE("Awaiting Customer Response"),
    ANSWERED("Answered");

    public String value;

    ConversationRoomStatus(String value){
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    public String getValuePersian() {

        // If value were set to null through the public field, switch would throw
        // NullPointerException, which the catch turns into an empty string.
        try {
            String result = this.value;
            switch (result) {
                case "New message": return "جدید";
                case "In Progress": return "در حال پیگیری";
                case "Resolved": return "کامل شده";
                case "Answered": return "پاسخ داده شده";
                case "Awaiting Customer Response": return "در انتظار پاسخ مشتری";
                default: return "نا مشخص";
            }
        } catch (Exception ex) {
            return "";
        }
    }
}
