package com.google.firebase.iid;

/**
 * Stand-in for firebase-iid's InstanceIdResult: the token of this install.
 */
public class InstanceIdResult {
    private final String token;

    InstanceIdResult(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
