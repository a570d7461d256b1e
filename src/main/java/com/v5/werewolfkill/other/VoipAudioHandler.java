/*
 * Implements the media-handler interface for background and effect sounds, holding a VoipAudioIO
 * field that no method here reads. Every playback and stop method has an empty body. The only
 * check is in the callback overload of playOnceBgMusic.
 */
package com.v5.werewolfkill.other;

import com.v5.werewolfkill.other.interfaces.IMediaCallback;
import com.v5.werewolfkill.other.interfaces.IMediaHandler;

import lombok.NonNull;

import me.torrenor.voip.VoipAudioIO;

public class VoipAudioHandler implements IMediaHandler {

    public static VoipAudioHandler newInstance() {
        return null;
    }

    private VoipAudioIO voipAudioIO;

    @Override
    public void playOnceBgMusic(String fileName) {

    }

    @Override
    public void playOnceBgMusic(String fileName, @NonNull IMediaCallback iMediaCallback) {
        // The explicit check matches Lombok's @NonNull, so a null callback fails at once with a
        // NullPointerException whose message names the parameter.
        if (iMediaCallback == null) throw new NullPointerException("iMediaCallback");
    }

    @Override
    public void playLoopBgMusic(String fileName) {

    }

    @Override
    public void stopBgMusic() {

    }

    @Override
    public void playOnceEffectMusic(String fileName) {

    }

    @Override
    public void playLoopEffectMusic(String fileName) {

    }

    @Override
    public void stopEffectMusic() {

    }
}
