/*
 * Reacts to a MediaPlayer finishing preparation by reading the activity's current stage. It stops
 * the player when that stage is any of the four G2 variants (G2, REVIEW_G2, STUDY_G2, SUMMART_G2)
 * and leaves it untouched in every other stage.
 */
package app.plan.listener;

import android.media.MediaPlayer;

import com.raltevan.cocosandroid.plan.ui.MemorizeWordActivity;

public class PlayerPreparedListener implements MediaPlayer.OnPreparedListener {
    public final MemorizeWordActivity activity;

    public PlayerPreparedListener(MemorizeWordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        MemorizeWordActivity.Stage stage = this.activity.currentStage;

        boolean isG2Stage = stage == MemorizeWordActivity.Stage.G2
                || stage == MemorizeWordActivity.Stage.REVIEW_G2
                || stage == MemorizeWordActivity.Stage.STUDY_G2
                || stage == MemorizeWordActivity.Stage.SUMMART_G2;

        if (isG2Stage) {
            mp.stop();
        }
    }
}
