package com.example.demo_cloud_tagview;

/**
 * This id must match the packaged drawable it names.
 */
public final class R$drawable {
    public static final int ic_launcher = 2131230929;
}
