package com.google.firebase.remoteconfig;

/**
 * Stand-in for FirebaseRemoteConfigSettings. Nothing is fetched here, so the fetch interval has
 * no effect.
 */
public class FirebaseRemoteConfigSettings {

    FirebaseRemoteConfigSettings() {
    }

    public static class Builder {

        public Builder setMinimumFetchIntervalInSeconds(long seconds) {
            return this;
        }

        public FirebaseRemoteConfigSettings build() {
            return new FirebaseRemoteConfigSettings();
        }
    }
}
