/*
 * Fixed set of three presence states, each carrying a display label from getValue.
 */
package com.welmelio.nohsadonozda.model;

public enum UserStatus {

    ONLINE("Online"),
    OFFLINE("Offline"),
    BUSY("Busy");

    public String value;

    UserStatus(String value) {
        this.value = value;
    }

    public String getValue() {
        return this.value;
    }

}// end enum
