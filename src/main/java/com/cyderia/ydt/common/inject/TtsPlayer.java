/*
 * Wraps the platform TextToSpeech engine for one spoken text at a time. Engine setup is
 * asynchronous: until onEngineReady marks the player ready, speak only stores the text, and the
 * last stored text is spoken once setup succeeds. Completion, error and failed setup all end in
 * notifyFinished, which delivers onFinished on the main thread.
 */
package com.cyderia.ydt.common.inject;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;

import java.util.Locale;

/**
 * 语音朗读，基于系统的TextToSpeech（媒体音量）。引擎初始化完成前speak的文本在初始化后朗读；
 * 一段朗读结束（或出错）时在主线程回调TtsFinishListener。用完调用release。
 */
public class TtsPlayer {

    public interface TtsFinishListener {
        void onFinished();
    }

    private static final String UTTERANCE_ID = "tts_player";

    /**
     * Progress callbacks can arrive off the main thread; posting through this handler keeps
     * listener calls on the main thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private TextToSpeech textToSpeech;
    /**
     * Set only after successful setup and cleared by release; speak and stop depend on it.
     */
    private boolean ready;
    /**
     * Holds just one text: speak("A") then speak("B") before setup ends speaks only "B".
     */
    private String pendingText;
    private TtsFinishListener listener;

    public TtsPlayer(Context context) {
        // The application context keeps the engine from holding on to the creating Activity.
        textToSpeech = new TextToSpeech(context.getApplicationContext(), new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                onEngineReady(status);
            }
        });
        textToSpeech.setOnUtteranceProgressListener(new UtteranceProgressListener() {
            @Override
            public void onStart(String utteranceId) {
            }

            @Override
            public void onDone(String utteranceId) {
                // Every utterance uses the same id, so no id check is needed; each end reaches the
                // listener once.
                notifyFinished();
            }

            @Override
            public void onError(String utteranceId) {
                notifyFinished();
            }
        });
    }

    private void onEngineReady(int status) {
        // The null check covers release being called before setup finished; failure still notifies
        // so a waiting caller is not left hanging.
        if (status != TextToSpeech.SUCCESS || textToSpeech == null) {
            pendingText = null;
            notifyFinished();
            return;
        }
        // The language is set before ready is raised, so the pending text is spoken in Chinese.
        textToSpeech.setLanguage(Locale.CHINA);
        ready = true;
        if (pendingText != null) {
            String text = pendingText;
            pendingText = null;
            speak(text);
        }
    }

    public void setListener(TtsFinishListener listener) {
        this.listener = listener;
    }

    public void speak(String text) {
        // Before setup, or after release, the text is only remembered, replacing any earlier
        // pending text.
        if (!ready) {
            pendingText = text;
            return;
        }
        // QUEUE_FLUSH drops whatever is playing or queued, so a new speak interrupts the current
        // one.
        textToSpeech.speak(text, TextToSpeech.QUEUE_FLUSH, null, UTTERANCE_ID);
    }

    public void stop() {
        pendingText = null;
        if (ready) {
            textToSpeech.stop();
        }
    }

    /**
     * Dropping ready and the pending text first keeps later speak or stop calls from touching the
     * engine once it is shut down and nulled.
     */
    public void release() {
        ready = false;
        pendingText = null;
        textToSpeech.shutdown();
        textToSpeech = null;
    }

    private void notifyFinished() {
        // The listener is read when the post runs, so the listener set at that moment is the one
        // called.
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onFinished();
                }
            }
        });
    }
}
