package ir.metrix.sdk;

import android.content.Context;

/**
 * Stand-in for the Metrix analytics SDK's configuration: nothing reads it here.
 */
public class MetrixConfig {

    public MetrixConfig(Context context, String appId) {
    }

    public void setSessionTimeoutMillis(long sessionTimeoutMillis) {
    }
}
