package com.google.firebase;

/**
 * Stand-in for FirebaseApp: the one default app, with no services behind it.
 */
public class FirebaseApp {
    private static final FirebaseApp INSTANCE = new FirebaseApp();

    public static FirebaseApp getInstance() {
        return INSTANCE;
    }
}
