package com.example.demo_cloud_tagview;

/**
 * These ids must stay in step with the packaged layout views.
 */
public final class R$id {
    public static final int tv_tag_item_contain = 2131298585;
    public static final int tv_tag_item_delete = 2131298586;
}
