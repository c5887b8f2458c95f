package org.velrodor.widget.datepicker;

import android.content.Context;
import android.media.AudioManager;

/**
 * The click a picker makes when its number changes.
 */
public class Sound {
    private final AudioManager mAudioManager;

    public Sound(Context context) {
        mAudioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    }

    public void playSoundEffect() {
        mAudioManager.playSoundEffect(AudioManager.FX_KEY_CLICK);
    }
}
