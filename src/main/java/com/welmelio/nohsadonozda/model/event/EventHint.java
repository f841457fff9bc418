/*
 * Carries one string, where, as the payload of an event object.
 */
package com.welmelio.nohsadonozda.model.event;

public class EventHint {
    public String where;

    public EventHint(String where) {
        this.where = where;
    }
}
