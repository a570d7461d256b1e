/*
 * Shows the result of the MVP vote. copeMessage switches the UI to the inner MyMvpResultUiState,
 * whose changeUi clears the vote icons and the dialog, then builds a copy of votedList sorted by
 * vote count with a final seq-0 entry for canceled voters. It then branches on status. Status 1
 * plays the revote sound and lists the seats tied at the top count, status 2 announces the seat in
 * mvpUserSeq, and status 3 shows the result with no MVP. toString, equals and hashCode look only
 * at mvpUserSeq, so two messages with different vote lists but the same MVP compare equal.
 */
package com.v5.werewolfkill.message.wolfGameAction.announceResult;

import com.google.gson.annotations.SerializedName;
import com.v5.werewolfkill.gameUi.uiService.GameUiInformService;
import com.v5.werewolfkill.gameUi.uiService.GameUiStateService;
import com.v5.werewolfkill.gameUi.uiService.UiController;
import com.v5.werewolfkill.gameUi.uiService.UiState;
import com.v5.werewolfkill.other.MediaHandler;
import com.v5.werewolfkill.other.MediaSound;
import com.v5.werewolfkill.util.MsgUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public class GameMvpSelectStep extends AnnounceResultAction{
    private final static String TAG = GameMvpSelectStep.class.getSimpleName();
    public final static String STEP = "game_mvp_select";

    /**
     * Read only in the status 2 branch, where the first element is taken as the MVP's seat.
     */
    @SerializedName("mvp_user_seq")Integer[] mvpUserSeq;
    @SerializedName("voted_list")VoteItem[] votedList;
    /**
     * Voters whose ballots were canceled; a null value is treated as an empty list.
     */
    @SerializedName("canceled_list")Integer[] canceledList;

    public void setMvpUserSeq(Integer[] mvpUserSeq) {
        this.mvpUserSeq = mvpUserSeq;
    }

    @Override
    public String toString() {
        return "GameMvpSelectStep(mvpUserSeq=" + Arrays.deepToString(getMvpUserSeq()) + ")";
    }

    protected boolean canEqual(Object other) {
        return other instanceof GameMvpSelectStep;
    }

    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof GameMvpSelectStep)) return false;
        GameMvpSelectStep other = (GameMvpSelectStep) o;
        if (!other.canEqual(this)) return false;
        if (!java.util.Arrays.deepEquals(this.getMvpUserSeq(), other.getMvpUserSeq())) return false;
        return true;
    }

    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        result = result * PRIME + java.util.Arrays.deepHashCode(this.getMvpUserSeq());
        return result;
    }

    public Integer[] getMvpUserSeq() {
        return mvpUserSeq;
    }

    @Override
    protected void copeMessage() {
        MsgUtil.log(TAG, "copeMessage() called");
        super.copeMessage();

        UiController.getInstance().goState(new MyMvpResultUiState());
    }

    class MyMvpResultUiState implements UiState{
        private final String TAG = MyMvpResultUiState.class.getSimpleName();

        @Override
        public void changeUi(GameUiStateService uiStateService, GameUiInformService uiInformService) {
            MsgUtil.log(TAG, "changeUi() called with: uiStateService = [" + uiStateService + "], uiInformService = [" + uiInformService + "]");
            // 清除图标
            uiStateService.clearUserState(12);
            uiStateService.clearUserState(6);
            uiStateService.clearUserState(13);
            uiStateService.clearUserState(4);

            // 隐藏对话框
            uiInformService.setBooleanWindow(-1, 0, 0);

            LinkedList<VoteItem> voteItems = new LinkedList<>();
            // Works on a copy so the sort leaves votedList in its order.
            for(VoteItem vi: votedList) voteItems.add(vi);
            // Orders entries by voter count, highest first; for example counts 1, 3, 2 become 3,
            // 2, 1.
            Collections.sort(voteItems, (o1, o2) -> o2.getVoterList().length > o1.getVoterList().length ? 1 : -1);
            // Added after sorting so the seq-0 canceled entry always sits last, whatever its size.
            voteItems.add(VoteItem.builder().votedUserSeq(0).voterList(canceledList == null ? new Integer[0] : canceledList).build());

            switch (status) {
                case 1: {
                    MediaHandler.getInstance().playOnceEffectMusic("mvp_revote.mp3");
                    // Because the list is sorted highest first, its first entry holds the top
                    // count.
                    int max = voteItems.get(0).getVoterList().length;
                    List<Integer> highInts = new ArrayList<>();
                    // Iterates the original votedList, not voteItems, so the seq-0 canceled entry
                    // never joins the tied list; for example counts 3, 3, 1 give two tied seats.
                    for (VoteItem voteItem : votedList) {
                        if (voteItem.getVoterList().length == max)
                            highInts.add(voteItem.getVotedUserSeq());
                    }
                    uiInformService.dialogVoteInfo(3, highInts, voteItems, 0);
                    break;
                }
                case 2: {
                    // Seats are 1-based while MVPLIST is 0-based, so seat 3 plays the sound at
                    // index 2.
                    int mvpSeq = mvpUserSeq[0];
                    MediaHandler.getInstance().playOnceEffectMusic(MediaSound.MVPLIST.get(mvpSeq - 1));
                    uiInformService.dialogMvp(Arrays.asList(gameInfoService.getPlayer(mvpSeq)), voteItems);
                    break;
                }
                case 3: {
                    MediaHandler.getInstance().playOnceEffectMusic("mvp_no.mp3");
                    uiInformService.dialogMvp(null, voteItems);
                    break;
                }
            }
        }
    }
}
