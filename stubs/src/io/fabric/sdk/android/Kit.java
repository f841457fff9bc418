package io.fabric.sdk.android;

/**
 * Stand-in for Fabric's Kit: the base of the SDKs handed to Fabric.with.
 */
public abstract class Kit {
}
