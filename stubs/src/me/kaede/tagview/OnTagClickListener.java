package me.kaede.tagview;

/**
 * Stand-in for the TagView library's chip click listener.
 */
public interface OnTagClickListener {
    default void onTagClick(Tag tag, int position) {
    }
}
