/*
 * Names mp3 assets as shared constants, grouped by common game cues and then by role. Each value
 * is a bare file name with no directory, so code such as MediaHandler.play, which passes the name
 * to AssetManager.openFd, looks for it at the root of the app's assets, matching case exactly.
 * Interface fields are implicitly public static final, and String constants are inlined into the
 * classes that use them, so a changed value takes effect only after those classes are recompiled.
 */
package com.v5.werewolfkill.other;

import java.util.Arrays;
import java.util.List;

public interface MediaSound {
    //通用音效：

    //通用音效：投票
    String VOTE_START = "voteStart.mp3";
    String VOTE_RESTART = "voteRestart.mp3";
    /**
     * Constant names do not always echo their file names; here SHOW_VOTE_INFO maps to
     * showResult.mp3, so search by the value when renaming an asset.
     */
    String SHOW_VOTE_INFO = "showResult.mp3";

    //通用音效：过渡音乐
    String GAMESTART = "game_prepare_tip.mp3";
    String TWO_DEAD = "two_dead.mp3";
    String GAMEOVER = "end.mp3";
    String SPEAK_DEAD = "speak_dead.mp3";
    String TIMECHANGE_NIGHT = "dark_come_tip.mp3";
    String TIMECHANGE_DAY = "into_white_sound.mp3";

    //通用音效：背景音乐
    String BACKGROUND_NEIGHT = "bg.mp3";
    /**
     * The background entries are the tracks suited to the looping play methods, as opposed to
     * one-shot cues.
     */
    String BACKGROUND_MAIN = "main.mp3";
    String VOTE_BACKGROUND = "vote-bg.mp3";
    String COUNT_DOWN = "countDown.mp3";

    //通用音效：按钮音效
    String CLICK_VALID = "clickUseful.mp3";
    /**
     * Valid and invalid clicks use separate files, so a button's sound tells the player whether
     * the tap had an effect.
     */
    String CLICK_INVALID = "clickUnuseful.mp3";
    //通用音效：死亡旁白(12条)
    List<String> KILLLIST = Arrays.asList("killed_1.mp3",
            "killed_2.mp3", "killed_3.mp3", "killed_4.mp3", "killed_5.mp3"
            , "killed_6.mp3", "killed_7.mp3", "killed_8.mp3"
            , "killed_9.mp3", "killed_10.mp3", "killed_11.mp3", "killed_12.mp3");


    //通用音效：宣布结果，阶段信息
    String VOTE_NO_DIE = "referendum_vote_noresult.mp3";
    String VOTE_NO_SERGEANT = "vote_campaign_no_result_tip.mp3";
    String INFORM_DEATH = "publishDieResult.mp3";
    /**
     * Each string must match its asset file name exactly, spelling included, or openFd fails and
     * the track is skipped.
     */
    String INFORM_EXECUTION = "publistExecuteResult.mp3";
    String VOTE_EXECUTION = "referendum_tip.mp3";
    String VOTE_RE_EXECUTION = "referendum_vote_again.mp3";
    String VOTE_RE_SERGEANT = "vote_campaign_again_tip.mp3";

    //通用音效：警长竞选音频
    String SERGEANT_CANDIDATE_START = "sheriff_campaign_sound.mp3";
    String SERGEANT_CANDIDATE = "sheriffPleaseRaiseYourHand.mp3";
    String SERGEANT_DECIDE_SPEAK_ORDER = "decide_speak_order.mp3";
    String SERGEANT_TRANS_EMBLEM = "hand_over_sheriff.mp3";
    String SERGEANT_RESULT = "sheriffResult.mp3";
    /**
     * Holds twelve names in order, so index i refers to file number i + 1; get(2), for example,
     * gives campaign_result_3.mp3. Arrays.asList gives a fixed-size list, so add or remove throws
     * UnsupportedOperationException, although set still works.
     */
    List<String> CAMPAIGILIST = Arrays.asList("campaign_result_1.mp3", "campaign_result_2.mp3",
            "campaign_result_3.mp3", "campaign_result_4.mp3", "campaign_result_5.mp3"
            , "campaign_result_6.mp3", "campaign_result_7.mp3", "campaign_result_8.mp3"
            , "campaign_result_9.mp3", "campaign_result_10.mp3", "campaign_result_11.mp3", "campaign_result_12.mp3");
    //MVP 结果(12条)
    List<String> MVPLIST = Arrays.asList("mvp_result_1.mp3", "mvp_result_2.mp3",
            "mvp_result_3.mp3", "mvp_result_4.mp3", "mvp_result_5.mp3"
            , "mvp_result_6.mp3", "mvp_result_7.mp3", "mvp_result_8.mp3"
            , "mvp_result_9.mp3", "mvp_result_10.mp3", "mvp_result_11.mp3", "mvp_result_12.mp3");


    //平民方
    String WIN_GOOD = "goodman_win.mp3";
    //狼人方音效
    String WIN_WOLF = "wolfWin.mp3";

    //守卫：
    String SHOW_GUARD = "guard_show.mp3";
    String SKILL_GUARD = "guarder_tip_sound.mp3";
    String SKILL_GUARD_FEEDBACK = "guardProvide.mp3";

    //狼人：
    String SHOW_WOLF = "wolf_show.mp3";
    String SKILL_WOLF = "wolf_kill_tip.mp3";
    String SKILL_WOLF_KILL_FEEDBACK = "wolfKill.mp3";
    /**
     * Killing and exploding are separate wolf feedback cues with separate files.
     */
    String SKILL_WOLF_EXPLODE_FEEDBACK = "wolfExplode.mp3";

    //女巫：
    String SHOW_WITCH = "witch_show.mp3";
    String SKILL_WITCH_FEEDBACK = "witchMedicine.mp3";

    /**
     * The antidote and poison prompts are separate from the witch's general feedback sound above.
     */
    String SKILL_WITCH_ANTIDOTE = "use_antidote_tip.mp3";
    String SKILL_WITCH_POISON = "use_poisonte_tip.mp3";
    //预言家：
    String SHOW_PROPHET = "prophet_show.mp3";
    String SKILL_PROPHET_FEEDBACK = "prophetCheck.mp3";
    String SKILL_PROPHET = "prophet_check_tip.mp3";
    /**
     * The good and wolf results each have their own clip, so the check's outcome picks which one
     * plays.
     */
    String PROPHET_GOOD_FEEDBACK = "prophet_goodman.mp3";
    String PROPHET_BAD_FEEDBACK = "prophet_wolf.mp3";
    //猎人：
    String SHOW_HUNTER = "hunter_show.mp3";
    /**
     * SKILL_HUNTER and SKILL_HUNTER_FIRE_FEEDBACK share one file, so replacing that asset changes
     * both cues, while the gunshot itself is a separate file.
     */
    String SKILL_HUNTER = "hunterfire_tip_sound.mp3";
    String SKILL_HUNTER_FIRE_FEEDBACK = "hunterfire_tip_sound.mp3";
    String SKILL_HUNTER_FIRE_SOUND = "hunterFire.mp3";
    //平民；
    String SHOW_FARM = "farmer_show.mp3";

}
