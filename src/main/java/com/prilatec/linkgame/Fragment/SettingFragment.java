/*
 * Inflates the settings panel and sets its music and sound switches from the shared managers,
 * whose state each toggle changes. Closing plays a click and removes the panel.
 */
package com.prilatec.linkgame.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;

import androidx.fragment.app.Fragment;

import com.prilatec.linkgame.Music.BackgroundMusicManager;
import com.prilatec.linkgame.Music.SoundPlayUtil;
import com.prilatec.linkgame.R;

/** Background music and sound switches over the main screen. */
public class SettingFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_setting, container, false);
        BackgroundMusicManager music = BackgroundMusicManager.getInstance(requireContext());
        SoundPlayUtil sound = SoundPlayUtil.getInstance(requireContext());
        Switch switchMusic = view.findViewById(R.id.switch_music);
        // The current state is applied before the listener is attached, so showing it does not
        // call setEnabled.
        switchMusic.setChecked(music.isEnabled());
        switchMusic.setOnCheckedChangeListener((b, on) -> music.setEnabled(on));
        Switch switchSound = view.findViewById(R.id.switch_sound);
        switchSound.setChecked(sound.isEnabled());
        switchSound.setOnCheckedChangeListener((b, on) -> sound.setEnabled(on));
        view.findViewById(R.id.button_close).setOnClickListener(v -> {
            // The click sound plays before the removal.
            sound.play(SoundPlayUtil.SOUND_CLICK);
            // Only this fragment is removed, through its parent manager; the screen beneath it
            // stays.
            getParentFragmentManager().beginTransaction().remove(this).commit();
        });
        return view;
    }
}
