/*
 * Wraps one SMS text string so it can travel as an event.
 */
package com.welmelio.nohsadonozda.model.event;

public class SendSmsEvent {
    public String sms;

    public SendSmsEvent(String sms) {
        this.sms = sms;
    }
}
