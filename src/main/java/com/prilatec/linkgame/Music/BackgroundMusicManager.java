/*
 * Process-wide singleton that wraps one MediaPlayer for background music, where an enabled flag
 * gates every start and resume. The instance keeps the application context, so it outlives the
 * activity that first asked for it. Each new track releases the previous player before creating
 * its own.
 */
package com.prilatec.linkgame.Music;

import android.content.Context;
import android.media.MediaPlayer;

/** The one background music player; the setting screen turns the music on and off. */
public class BackgroundMusicManager {
    private static BackgroundMusicManager instance;
    private final Context context;
    private MediaPlayer player;
    private boolean enabled = true;

    private BackgroundMusicManager(Context context) {
        // Holding the application context keeps the static instance from keeping an activity
        // alive.
        this.context = context.getApplicationContext();
    }

    public static synchronized BackgroundMusicManager getInstance(Context context) {
        if (instance == null) instance = new BackgroundMusicManager(context);
        return instance;
    }

    public void playBackgroundMusic(int resId, boolean loop) {
        if (!enabled) return;
        if (player != null) player.release();
        player = MediaPlayer.create(context, resId);
        // MediaPlayer.create returns null when the resource can't be prepared, which leaves player
        // null so later calls do nothing.
        if (player == null) return;
        player.setLooping(loop);
        player.start();
    }

    public boolean isBackgroundMusicPlaying() {
        return player != null && player.isPlaying();
    }

    public void pauseBackgroundMusic() {
        if (isBackgroundMusicPlaying()) player.pause();
    }

    public void resumeBackgroundMusic() {
        if (enabled && player != null && !player.isPlaying()) player.start();
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
        // Re-enabling resumes the existing track rather than reloading it; if no track was ever
        // started, nothing plays until playBackgroundMusic is called.
        if (enabled) resumeBackgroundMusic();
        else pauseBackgroundMusic();
    }
}
