package io.fabric.sdk.android;

import android.content.Context;

/**
 * Stand-in for Fabric's start-up call: the kits here need no set-up, so nothing is done.
 */
public class Fabric {

    public static void with(Context context, Kit... kits) {
    }
}
