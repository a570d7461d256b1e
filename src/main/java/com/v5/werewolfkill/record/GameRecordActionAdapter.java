/*
 * Renders each GameRecordAction of a game record as one list row: a title naming the day or night
 * number, then a vertical list of TextViews built in code for that phase. Day rows show the
 * sergeant election, last night's deaths and today's deaths split by cause. Night rows show one
 * line per role skill used. Every line fills the shared record-info format with a label and a
 * detail string, and each detail comes from a format resource filled with player numbers. Rows are
 * recycled, so the detail layout is cleared before it is refilled.
 */
package com.v5.werewolfkill.record;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.v5.werewolfkill.R;
import com.v5.werewolfkill.record.model.GameRecordAction;
import com.v5.werewolfkill.record.model.GameRecordDeathInfo;
import com.v5.werewolfkill.record.model.GameRecordSergeantSelect;
import com.v5.werewolfkill.record.model.GameRecordUserSkill;
import com.v5.werewolfkill.util.NumberUtils;

import java.util.List;

public class GameRecordActionAdapter extends BaseQuickAdapter<GameRecordAction, BaseViewHolder> {

    /**
     * Both sizes go to TextView.setTextSize(float), so they are scaled-pixel units: 15 for the
     * title and 12 for each detail line.
     */
    public static final int TITLE_TEXT_SIZE = 15;
    public static final int DESC_TEXT_SIZE = 12;

    /**
     * Every row inflates the same item layout, which must contain title_tv and detail_info_layout.
     */
    public GameRecordActionAdapter(List<GameRecordAction> data) {
        super(R.layout.item_game_record_info, data);
    }




    /**
     * Called by the base adapter for each visible row; the helper may hold views bound to an
     * earlier item, so the title color and text are set again on every call.
     */
    @Override
    protected void convert(BaseViewHolder helper, GameRecordAction item) {
        TextView titleTv = helper.getView(R.id.title_tv);
        titleTv.setTextSize(TITLE_TEXT_SIZE);
        int seq = item.daySeq;
        boolean isDay = item.isDay();
        String dayInfo;
        // Day and night titles differ only in color and in the label passed to the day-info
        // format.
        if (isDay) {
            titleTv.setTextColor(0xfff0e8cd);
            dayInfo = mContext.getString(R.string.day_time);
        } else {
            titleTv.setTextColor(0xff7272ff);
            dayInfo = mContext.getString(R.string.night_time);
        }
        // The day-info format takes two arguments in order: the converted day number, then the day
        // or night label.
        String format = mContext.getString(R.string.game_record_day_info_format);
        String text = String.format(format, NumberUtils.number2Chinese(seq), dayInfo);
        titleTv.setText(text);
        LinearLayout layout = helper.getView(R.id.detail_info_layout);
        // Removes lines added when this recycled row was last bound; without it, lines from an
        // earlier item would pile up under the title.
        layout.removeAllViews();

        // Shared two-argument format used for every detail line: a label first, then its detail
        // text.
        String recordInfoFormat = mContext.getString(R.string.game_record_info_format);

        if (isDay) {
            GameRecordSergeantSelect sergeantSelect = item.gameRecordSergeantSelect;
            // Sergeant lines appear only when the day carries election data; the death lines below
            // are added on every day row regardless.
            if (sergeantSelect != null) {
                //警长竞选结果
                TextView sergeantSelectTv = new TextView(mContext);
                sergeantSelectTv.setTextColor(0xffff8e5c);
                sergeantSelectTv.setTextSize(DESC_TEXT_SIZE);
                String sergeantSelectInfo;
                int[] candidateUsers = sergeantSelect.sergeantCandidate;
                // An empty candidate array yields the "none" text; the array itself must not be
                // null, since its length is read directly.
                if (candidateUsers.length == 0) {
                    sergeantSelectInfo = mContext.getString(R.string.sergeant_select_info_none);
                } else {
                    StringBuilder sb = new StringBuilder();
                    int length = candidateUsers.length;
                    // Joins candidates with 、 between them and no trailing separator, so
                    // candidates {2, 5, 7} give "[2]、[5]、[7]".
                    for (int i = 0; i < length; i++) {

                        if (i == length - 1) {
                            sb.append(String.format("[%d]", candidateUsers[i]));
                        } else {
                            sb.append(String.format("[%d]、", candidateUsers[i]));
                        }
                    }
                    sergeantSelectInfo = String.format(mContext.getString(R.string.sergeant_select_info_format), sb.toString());
                }

                // The sergeant-select label goes first and the joined candidate text second,
                // matching the order of the shared format.
                sergeantSelectTv.setText(String.format(recordInfoFormat, mContext.getString(R.string.sergeant_select), sergeantSelectInfo));

                layout.addView(sergeantSelectTv);
                //警长选举结果
                TextView sergeantResultTv = new TextView(mContext);
                sergeantResultTv.setTextColor(0xffff8e5c);
                sergeantResultTv.setTextSize(DESC_TEXT_SIZE);
                String sergeantResultInfo;
                int sergeantSeq = sergeantSelect.sergeantUserSeq;
                // -1 marks that no sergeant was elected; any other value is inserted into the
                // result format as the sergeant's number.
                if (sergeantSeq == -1) {
                    sergeantResultInfo = mContext.getString(R.string.sergeant_result_info_none);
                } else {
                    sergeantResultInfo = String.format(mContext.getString(R.string.sergeant_result_info_format), sergeantSeq);
                }

                sergeantResultTv.setText(String.format(recordInfoFormat, mContext.getString(R.string.sergeant_result), sergeantResultInfo));

                layout.addView(sergeantResultTv);
            }
            //前一晚死亡数据
            TextView lastNightDeathTv = new TextView(mContext);
            lastNightDeathTv.setTextColor(0xfffc5b5b);
            lastNightDeathTv.setTextSize(DESC_TEXT_SIZE);
            String lastNightDeathInfo;
            List<GameRecordDeathInfo> lastNightDeathInfoList = item.lastNightDeath;
            // A null list and an empty list both produce the "none" text.
            if (lastNightDeathInfoList == null || lastNightDeathInfoList.size() == 0) {
                lastNightDeathInfo = mContext.getString(R.string.last_night_death_info_none);
            } else {
                StringBuilder sb = new StringBuilder();
                int size = lastNightDeathInfoList.size();
                // Same joining as for the candidates, but each entry is followed by 号, so players
                // 1 and 4 give "[1]号、[4]号".
                for (int i = 0; i < size; i++) {
                    GameRecordDeathInfo deathInfo = lastNightDeathInfoList.get(i);
                    if (i == size - 1) {
                        sb.append(String.format("[%d]号", deathInfo.userSeq));
                    } else {
                        sb.append(String.format("[%d]号、", deathInfo.userSeq));
                    }
                }
                lastNightDeathInfo = String.format(mContext.getString(R.string.last_night_death_info_format), sb.toString());
            }
            lastNightDeathTv.setText(String.format(recordInfoFormat, mContext.getString(R.string.night_death), lastNightDeathInfo));
            layout.addView(lastNightDeathTv);

            //今天投票死亡数据
            TextView todayVoteDeathTv = new TextView(mContext);
            todayVoteDeathTv.setTextColor(0xfffc5b5b);
            todayVoteDeathTv.setTextSize(DESC_TEXT_SIZE);
            String todayVoteDeathInfo;
            List<GameRecordDeathInfo> todayVoteDeathInfoList = item.todayDeath;
            // With no deaths today, a single "none" line goes into todayVoteDeathTv.
            if (todayVoteDeathInfoList == null || todayVoteDeathInfoList.size() == 0) {
                todayVoteDeathInfo = mContext.getString(R.string.today_vote_death_info_none);
                todayVoteDeathTv.setText(String.format(recordInfoFormat, mContext.getString(R.string.vote_death), todayVoteDeathInfo));
                layout.addView(todayVoteDeathTv);
            } else {
                int size = todayVoteDeathInfoList.size();
                // Each death is classified only by the first element of its reason array, which
                // must be non-null and non-empty. Vote deaths fill todayVoteDeathTv, while
                // self-destruct and every other reason get a new TextView.
                for (int i = 0; i < size; i++) {
                    GameRecordDeathInfo deathInfo = todayVoteDeathInfoList.get(i);
                    // A vote death sets the text of the todayVoteDeathTv created above and adds
                    // that view to the layout.
                    if ("killed_by_vote".equals(deathInfo.reason[0])) {//投票的玩家
                        todayVoteDeathInfo = String.format(mContext.getString(R.string.today_vote_death_info_format), deathInfo.userSeq);
                        todayVoteDeathTv.setText(String.format(recordInfoFormat, mContext.getString(R.string.vote_death), todayVoteDeathInfo));
                        layout.addView(todayVoteDeathTv);
                    }else if("killed_by_oneself".equals(deathInfo.reason[0])){//狼人自爆
                        // Each self-destruct death gets its own TextView, so several can be listed
                        // in the order of the list.
                        TextView voteDeathTv = new TextView(mContext);
                        voteDeathTv.setTextColor(0xfffc5b5b);
                        voteDeathTv.setTextSize(DESC_TEXT_SIZE);
                        voteDeathTv.setText(String.format(recordInfoFormat, mContext.getString(R.string.wolf_kill_self), String.format(mContext.getString(R.string.wolf_kill_self_info_format), deathInfo.userSeq)));
                        layout.addView(voteDeathTv);
                    }  else {//猎人开枪带走的人

                        // Any reason other than the two strings above is shown as a hunter's shot,
                        // in green.
                        TextView hunterFireDeathTv = new TextView(mContext);
                        hunterFireDeathTv.setTextColor(0xffa5df76);
                        hunterFireDeathTv.setTextSize(DESC_TEXT_SIZE);
                        hunterFireDeathTv.setText(String.format(recordInfoFormat, mContext.getString(R.string.hunter_fire), String.format(mContext.getString(R.string.hunter_fire_info_format), deathInfo.userSeq)));
                        layout.addView(hunterFireDeathTv);

                    }
                }
            }
        } else {
            // Night rows list one line per recorded skill; userSkills must be non-null, because it
            // is iterated without a check.
            List<GameRecordUserSkill> userSkills = item.userSkills;

            for (GameRecordUserSkill userSkill : userSkills) {
                // A TextView is created and added for every skill, even one whose role matches no
                // case; such a view keeps its default color, size and empty text.
                TextView textView = new TextView(mContext);
                // A switch on a String compares with equals, and a null role throws a
                // NullPointerException.
                switch (userSkill.role) {
                    case "werewolf":
                        String roleStr = mContext.getString(R.string.role_were_wolf);
                        textView.setTextColor(0xfffc5b5b);
                        textView.setTextSize(DESC_TEXT_SIZE);
                        // -1 means this role took no action that night; otherwise the value is the
                        // targeted player's number, filled into the kill format.
                        int affectedUserSeq = userSkill.affectedUserSeq;
                        String killInfo;
                        if (affectedUserSeq == -1) {//没有做任何操作
                            killInfo = mContext.getString(R.string.game_record_user_skill_no_operate);
                        } else {
                            String killFormat = mContext.getString(R.string.game_record_user_skill_kill_format);
                            killInfo = String.format(killFormat, affectedUserSeq);
                        }
                        textView.setText(String.format(recordInfoFormat, roleStr, killInfo));

                        break;
                    case "prophet":
                        textView.setTextColor(0xff7fd0e4);
                        textView.setTextSize(DESC_TEXT_SIZE);
                         // roleStr and affectedUserSeq are declared in the werewolf case and
                         // reassigned here; the cases of one switch share a scope, so each case
                         // assigns them before use.
                         roleStr = mContext.getString(R.string.role_prophet);
                        affectedUserSeq = userSkill.affectedUserSeq;
                        String prophetInfo;
                        if (affectedUserSeq == -1) {//没有做任何操作
                            prophetInfo = mContext.getString(R.string.game_record_user_skill_no_operate);
                        } else {
                            String prophetInfoFormat;
                            // Any result other than "good_person", including null, selects the
                            // bad-person format.
                            if("good_person".equals(userSkill.result)){//预言家验证的这个人时好人

                                prophetInfoFormat = mContext.getString(R.string.game_record_user_skill_prophet_good_format);
                                prophetInfo = String.format(prophetInfoFormat, affectedUserSeq);
                            }else {
                                prophetInfoFormat = mContext.getString(R.string.game_record_user_skill_prophet_bad_format);
                                prophetInfo = String.format(prophetInfoFormat, affectedUserSeq);
                            }

                        }
                        textView.setText(String.format(recordInfoFormat, roleStr, prophetInfo));

                        break;
                    case "witch":
                        textView.setTextColor(0xfffe73fa);
                        textView.setTextSize(DESC_TEXT_SIZE);
                         roleStr = mContext.getString(R.string.role_witch);
                        affectedUserSeq = userSkill.affectedUserSeq;
                        String witchActionInfo;
                        if (affectedUserSeq == -1) {//没有做任何操作
                            witchActionInfo = mContext.getString(R.string.game_record_user_skill_no_operate);
                        } else {
                            String antidoteInfoFormat;
                            // Any action other than "antidote" is shown as poisoning, so an action
                            // of "poison" on player 6 fills the poison format with 6.
                            if("antidote".equals(userSkill.action)){//救人

                                antidoteInfoFormat = mContext.getString(R.string.game_record_user_skill_antidote_format);
                                witchActionInfo = String.format(antidoteInfoFormat, affectedUserSeq);
                            }else {
                                antidoteInfoFormat = mContext.getString(R.string.game_record_user_skill_poison_format);
                                witchActionInfo = String.format(antidoteInfoFormat, affectedUserSeq);
                            }

                        }
                        textView.setText(String.format(recordInfoFormat, roleStr, witchActionInfo));

                        break;
                    case "guard":
                        textView.setTextColor(0xffffe346);
                        textView.setTextSize(DESC_TEXT_SIZE);
                         roleStr = mContext.getString(R.string.role_guard);
                        affectedUserSeq = userSkill.affectedUserSeq;
                        String guardInfo;
                        if (affectedUserSeq == -1) {//没有做任何操作
                            guardInfo = mContext.getString(R.string.game_record_user_skill_no_operate);
                        } else {
                            String guardInfoFormat;


                                // The guard has one format whatever the skill's result or action;
                                // only the target number varies.
                                guardInfoFormat = mContext.getString(R.string.game_record_user_skill_guard_format);
                                guardInfo = String.format(guardInfoFormat, affectedUserSeq);


                        }
                        textView.setText(String.format(recordInfoFormat, roleStr, guardInfo));

                        break;

                }
                // Runs after the switch for every skill, so each skill adds exactly one line in
                // list order.
                layout.addView(textView);

            }


        }

    }
}
