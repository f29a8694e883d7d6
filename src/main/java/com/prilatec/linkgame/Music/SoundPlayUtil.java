/*
 * Singleton SoundPool that loads the click sample at construction and plays samples by the app's
 * own sound number. A SparseIntArray maps each number to its pool id, and a flag mutes playback
 * without unloading anything.
 */
package com.prilatec.linkgame.Music;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.SoundPool;
import android.util.SparseIntArray;

import com.prilatec.linkgame.R;

/** Short sound effects by number: 3 is the button click. */
public class SoundPlayUtil {
    public static final int SOUND_CLICK = 3;
    private static SoundPlayUtil instance;
    private final SoundPool pool;
    private final SparseIntArray sounds = new SparseIntArray();
    private boolean enabled = true;

    private SoundPlayUtil(Context context) {
        // At most four effects overlap, and USAGE_GAME marks them as game audio.
        pool = new SoundPool.Builder().setMaxStreams(4).setAudioAttributes(new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_GAME).build()).build();
        sounds.put(SOUND_CLICK, pool.load(context.getApplicationContext(), R.raw.click, 1));
    }

    public static synchronized SoundPlayUtil getInstance(Context context) {
        if (instance == null) instance = new SoundPlayUtil(context);
        return instance;
    }

    /** Plays the numbered sound; returns the stream, 0 where nothing plays. */
    public int play(int sound) {
        // SparseIntArray.get yields 0 for a number that was never put, and the id != 0 test then
        // returns 0 without calling the pool.
        int id = sounds.get(sound);
        return enabled && id != 0 ? pool.play(id, 1f, 1f, 1, 0, 1f) : 0;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
