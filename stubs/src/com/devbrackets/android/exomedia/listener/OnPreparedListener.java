package com.devbrackets.android.exomedia.listener;

/**
 * Stand-in for exomedia's OnPreparedListener: told when the video is ready to play.
 */
public interface OnPreparedListener {
    void onPrepared();
}
