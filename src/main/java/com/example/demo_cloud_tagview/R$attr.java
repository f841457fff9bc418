package com.example.demo_cloud_tagview;

/**
 * Attribute ids; the same values, in this order, make up the TagView styleable array.
 */
public final class R$attr {
    public static final int lineMargin = 2130969048;
    public static final int tagMargin = 2130969348;
    public static final int textPaddingBottom = 2130969377;
    public static final int textPaddingLeft = 2130969378;
    public static final int textPaddingRight = 2130969379;
    public static final int textPaddingTop = 2130969380;
}
