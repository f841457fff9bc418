package com.example.demo_cloud_tagview;

public final class R$styleable {
    /**
     * Order matters: each TagView_* constant is the index of its attribute here, so TagView[1] is
     * 2130969348, the tagMargin attribute.
     */
    public static final int[] TagView = {2130969048, 2130969348, 2130969377, 2130969378, 2130969379, 2130969380};
    public static final int TagView_lineMargin = 0;
    public static final int TagView_tagMargin = 1;
    public static final int TagView_textPaddingBottom = 2;
    public static final int TagView_textPaddingLeft = 3;
    public static final int TagView_textPaddingRight = 4;
    public static final int TagView_textPaddingTop = 5;
}
