/*
 * Screen for stepping the device volume up or down one unit at a time, with a spoken phrase after
 * each change. On creation it reads the current and maximum level from VolumeUtils into the
 * VolumeView and a number label, then speaks once. Each step changes the system volume through
 * VolumeUtils, mirrors the new position in the view and label, and replays the phrase while the
 * sound icon animates until the TTS listener stops it. onDestroy stops and releases the player.
 */
package com.cyderia.ydt.common.activity;

import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.View;

import com.cyderia.ydt.common.inject.TtsPlayer;
import com.cyderia.ydt.common.inject.VolumeUtils;
import com.cyderia.ydt.common.view.VolumeView;
import com.jyt.wlhy_client.R;

public class AdjustVolumeActivity extends BaseFinderActivity<AdjustVolumeViewFinder>{
    private TtsPlayer voicePlayer;
    private AnimationDrawable soundAnimation;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        viewFinder.titleView.setText("调节音量");

        // The sound view's background must be an AnimationDrawable, or this cast fails at startup.
        soundAnimation = (AnimationDrawable) viewFinder.soundView.getBackground();
        // Index 0 is used as the current level and index 1 as the maximum.
        int[] volumeInfo = VolumeUtils.getVolumeInfo(this);
        viewFinder.volumeView.setMax(volumeInfo[1]);
        viewFinder.volumeView.setPosition(volumeInfo[0]);
        viewFinder.currentVolumeView.setText(String.valueOf(volumeInfo[0]));

        playWelcome();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_adjust_volume;
    }


    @Override
    protected void onDestroy() {
        if (voicePlayer != null) {
            voicePlayer.stop();
            voicePlayer.release();
            voicePlayer=null;
        }

        super.onDestroy();
    }

    /**
     * The player is created lazily, once; its finish listener stops the icon animation. stop()
     * comes before speak() so a quick second tap restarts the phrase instead of queuing it.
     */
    private void playWelcome() {
        if (voicePlayer == null) {
            voicePlayer = new TtsPlayer(this);
            voicePlayer.setListener(new TtsPlayer.TtsFinishListener() {
                @Override
                public void onFinished() {
                    soundAnimation.stop();
                }
            });
        }
        voicePlayer.stop();
        voicePlayer.speak("欢迎使用一点通");
        soundAnimation.start();
    }

    /**
     * The public (View) signature is the form a layout onClick attribute calls. At position 0
     * nothing changes and nothing is spoken; from position 3 the volume is lowered and both view
     * and label show 2, worked out from the old position rather than read back from the system.
     */
    public void adjustDown(View view){
        int position = viewFinder.volumeView.getPosition();
        if (position == 0) {
            return;
        }
        VolumeUtils.decreaseVolume(this);
        viewFinder.volumeView.setPosition(position-1);
        viewFinder.currentVolumeView.setText(String.valueOf(position-1));

        playWelcome();
    }

    /**
     * Stops at the view's maximum; below it, position 5 becomes 6 after VolumeUtils raises the
     * volume.
     */
    public void adjustUp(View view){
        int position = viewFinder.volumeView.getPosition();
        if (position == viewFinder.volumeView.getMax()) {
            return;
        }
        VolumeUtils.increaseVolume(this);
        viewFinder.volumeView.setPosition(position+1);
        viewFinder.currentVolumeView.setText(String.valueOf(position+1));

        playWelcome();
    }
}
