/*
 * Plays sound assets on two independent MediaPlayer channels, one for background music and one for
 * effects, through one lazily created instance. Each play call cancels the channel's current
 * player if it is playing, creates a fresh player and passes it to play. The completion or failure
 * listener clears the channel's field before the player is released. The canPlay flag gates every
 * play method, but the stop methods run regardless.
 */
package com.v5.werewolfkill.other;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.MediaPlayer;
import android.util.Log;

import com.v5.werewolfkill.base.WolfApp;
import com.v5.werewolfkill.other.interfaces.IMediaCallback;
import com.v5.werewolfkill.other.interfaces.IMediaHandler;
import com.v5.werewolfkill.util.MsgUtil;

import java.io.IOException;

import lombok.NonNull;

public class MediaHandler implements IMediaHandler {
    /**
     * Volatile so that double-checked locking in getInstance hands other threads a fully
     * constructed instance.
     */
    private static volatile MediaHandler instance;
    private static final String TAG = MediaHandler.class.getSimpleName();
    private boolean canPlay = true;

    /**
     * Each field is null while its channel is idle; the completion listeners and the stop methods
     * reset it.
     */
    MediaPlayer bgMediaPlayer;
    MediaPlayer effectMediaPlay;

    Context context;

    private MediaHandler() {
        this.context = WolfApp.getApp();
        init(context);
    }

    public static MediaHandler getInstance() {
        if (instance == null) {
            synchronized (MediaHandler.class) {
                if (instance == null) {
                    instance = new MediaHandler();
                }
            }
        }
        return instance;
    }

    /**
     * Turning this off blocks only new playback; a track that is already playing keeps going until
     * it is stopped.
     */
    public void setCanPlay(boolean canPlay) {
        this.canPlay = canPlay;
    }

    public void init(Context context) {
    }

    @Override
    public void playOnceBgMusic(String name) {
        if (canPlay) {
            MsgUtil.log(TAG, "media name: " + name);
            cancelMedia(bgMediaPlayer);
            bgMediaPlayer = new MediaPlayer();
            play(bgMediaPlayer, name, false, mediaPlayer -> bgMediaPlayer = null);
        }
    }

    @Override
    public void playOnceBgMusic(String name, @NonNull IMediaCallback iMediaCallback) {
        if (iMediaCallback == null) {
            throw new NullPointerException("iMediaCallback");
        }
        // The callback fires when the track ends or its asset fails to load, but not when a later
        // play or stop cancels this player, because cancelMedia clears the completion listener
        // first.
        if (canPlay) {
            cancelMedia(bgMediaPlayer);
            bgMediaPlayer = new MediaPlayer();
            play(bgMediaPlayer, name, false, mediaPlayer -> {
                bgMediaPlayer = null;
                iMediaCallback.complete();
            });
        }
    }


    @Override
    public void playLoopBgMusic(String name) {
        if (canPlay) {
            cancelMedia(bgMediaPlayer);
            bgMediaPlayer = new MediaPlayer();
            play(bgMediaPlayer, name, true, mediaPlayer -> {
                bgMediaPlayer = null;
            });
        }
    }

    @Override
    public void stopBgMusic() {
        // Runs even when canPlay is false, so sound can still be silenced after playback has been
        // disabled.
        cancelMedia(bgMediaPlayer);
        bgMediaPlayer=null;
    }

    @Override
    public void playOnceEffectMusic(String name) {
        if (canPlay) {
            cancelMedia(effectMediaPlay);
            effectMediaPlay = new MediaPlayer();
            play(effectMediaPlay, name, false, mediaPlayer -> {
                effectMediaPlay = null;
            });
        }
    }

    @Override
    public void playLoopEffectMusic(String name) {
        if (canPlay) {
            cancelMedia(effectMediaPlay);
            effectMediaPlay = new MediaPlayer();
            play(effectMediaPlay, name, true, mediaPlayer -> {
                effectMediaPlay = null;
            });
        }
    }

    /**
     * Plays on whichever player the caller passes. On IOException, such as a missing asset, the
     * error is logged, nothing plays, and the player is finished as if the track had completed.
     */
    public void play(MediaPlayer player, String name, boolean isLoop, MediaPlayer.OnCompletionListener listener) {
        try {
            AssetManager assetManager = context.getAssets();
            AssetFileDescriptor afd = assetManager.openFd(name);
            player.setDataSource(afd.getFileDescriptor(),
                    afd.getStartOffset(),
                    afd.getLength());
            afd.close();
            // The caller's listener runs before release, so it can still reach the player, and
            // release then frees the finished track's native resources.
            player.setOnCompletionListener(mediaPlayer -> {
                listener.onCompletion(mediaPlayer);
                mediaPlayer.release();
            });
            if (isLoop) {
                player.setLooping(true);
            } else {
                player.setLooping(false);
            }
            // prepare is synchronous, so the calling thread waits until the player is ready to
            // start.
            player.prepare();
            player.start();

        } catch (IOException e) {
            Log.d(TAG, "playAudio has exception");
            e.printStackTrace();
            // The failure path reports completion, so the channel field still resets and a waiting
            // callback still fires.
            listener.onCompletion(player);
            player.release();
        }
    }

    @Override
    public void stopEffectMusic() {
        cancelMedia(effectMediaPlay);
        effectMediaPlay=null;
    }

    private void cancelMedia(MediaPlayer mediaPlayer) {
        synchronized (this) {
            // Only a playing player is stopped and released here; a null or idle one is left as it
            // is.
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                // The listener is cleared before stop, so cancelling does not run the channel's
                // reset or a caller's callback.
                mediaPlayer.setOnCompletionListener(null);
                mediaPlayer.stop();
                mediaPlayer.release();
            }
        }
    }
}
