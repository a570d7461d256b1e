package com.v5.werewolfkill.other.interfaces;

import lombok.NonNull;

/**
 * Background and effect sounds are handled separately, each with its own loop, one-shot and stop
 * method.
 */
public interface IMediaHandler {

    /**
     * 播放单次音乐
     *
     * @param musicName
     */
    void playOnceBgMusic(String musicName);

    /**
     * 播放单次音乐
     *
     * @param musicName
     * @param mediaCallback
     */
    void playOnceBgMusic(String musicName, @NonNull IMediaCallback mediaCallback);

    /**
     * 循环播放背景音乐
     *
     * @param musicName 文件名
     */
    void playLoopBgMusic(String musicName);

    /**
     * 停止背景音乐
     */
    void stopBgMusic();

    /**
     * 播放一次性声音
     *
     * @param eftMusicName
     */
    void playOnceEffectMusic(String eftMusicName);

    /**
     * 循环播放音效
     *
     * @param eftMusicName 文件名
     */
    void playLoopEffectMusic(String eftMusicName);

    /**
     * 停止音频
     */
    void stopEffectMusic();
}
