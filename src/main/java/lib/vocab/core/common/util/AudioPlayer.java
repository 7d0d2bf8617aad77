/*
 * Wraps one MediaPlayer: setSource and then play start an asynchronous prepare, and playback
 * begins in the prepared callback. release makes later calls do nothing.
 */
package lib.vocab.core.common.util;

import android.media.MediaPlayer;

import java.io.IOException;

/**
 * 播放单词发音
 */
public class AudioPlayer {

    public MediaPlayer mediaPlayer = new MediaPlayer();
    /**
     * Called once the player is prepared and started.
     */
    public MediaPlayer.OnPreparedListener preparedListener;
    /**
     * Set by release(): a voice that arrives after the screen closed is not played.
     */
    public boolean released;

    public void setSource(String path) {
        if (released) return;
        try {
            // reset returns a player that already played to the idle state, where setDataSource is
            // allowed.
            mediaPlayer.reset();
            mediaPlayer.setDataSource(path);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void play() {
        if (released) return;
        mediaPlayer.setOnPreparedListener(mp -> {
            mp.start();
            // preparedListener must be set before play, since it is called with no null check.
            preparedListener.onPrepared(mp);
        });
        mediaPlayer.prepareAsync();
    }

    public void release() {
        released = true;
        mediaPlayer.release();
    }
}
