// Stand-in for ExoMedia's OnPreparedListener, called by VideoView once its video is ready to play.
package com.devbrackets.android.exomedia.listener;

public interface OnPreparedListener {
    void onPrepared();
}
