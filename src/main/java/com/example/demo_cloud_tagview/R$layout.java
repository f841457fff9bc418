package com.example.demo_cloud_tagview;

/**
 * This id must match the packaged layout it names.
 */
public final class R$layout {
    public static final int tagview_item = 2131493035;
}
