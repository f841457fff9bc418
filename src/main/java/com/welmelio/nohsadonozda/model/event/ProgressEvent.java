/*
 * Wraps one int progress value so it can travel as an event object.
 */
package com.welmelio.nohsadonozda.model.event;

public class ProgressEvent {

    public int progress;
    public ProgressEvent(int progress) {
        this.progress=progress;
    }
}
