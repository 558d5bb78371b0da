/*
 * Plays one file through a MediaPlayer that play() creates and each ending path releases. Normal
 * completion and a failed start both follow the same order: release the player, then call the
 * listener. pause and resume only act while a player exists.
 */
package com.calvomex.topnews.utils;

import android.content.Context;
import android.media.MediaPlayer;

import java.io.File;

/**
 * Plays one recorded file, once; the listener hears when it has played to the end.
 */
public class AudioPlayerUtils {

    public interface CompletionListener {
        void onCompletion();
    }

    private final File file;
    private final CompletionListener listener;
    private MediaPlayer player;

    /**
     * The context is not kept.
     */
    public AudioPlayerUtils(File file, Context context, CompletionListener listener) {
        this.file = file;
        this.listener = listener;
    }

    /** Plays from the start; a file that cannot be played ends at once. */
    public void play() {
        // Any earlier player is released first, so calling play() again restarts from the
        // beginning instead of leaving a second player running.
        destroy();
        player = new MediaPlayer();
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // The player is released before the listener runs, so a listener that calls play()
                // again gets a fresh player.
                destroy();
                if (listener != null) listener.onCompletion();
            }
        });
        try {
            player.setDataSource(file.getPath());
            player.prepare();
            player.start();
        } catch (Exception e) {
            IyLog.e("cannot play " + file, e);
            destroy();
            if (listener != null) listener.onCompletion();
        }
    }

    public void pause() {
        if (player != null && player.isPlaying()) player.pause();
    }

    public void resume() {
        if (player != null && !player.isPlaying()) player.start();
    }

    public void destroy() {
        if (player != null) {
            player.release();
            player = null;
        }
    }
}
