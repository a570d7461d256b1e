/*
 * Handles a "vote" game message whose candidate seats, voter seats and turn number are read from
 * JSON. copeMessage copies both arrays into lists and dispatches on step: sergeant and execution
 * votes are passed to sysLogicService, and the MVP vote switches the UI to the inner
 * MyMvpVoteUiState. That inner state reads the outer candidate, voteUsers and turn fields when
 * changeUi runs, not when it is created. If the local player is among the voters, it opens a vote
 * window whose button submits voteMvp(0).
 */
package com.v5.werewolfkill.message.wolfGameAction;

import com.google.gson.annotations.SerializedName;
import com.v5.werewolfkill.R;
import com.v5.werewolfkill.gameLogic.logic.LogicControllerFactory;
import com.v5.werewolfkill.gameUi.LocateUtil;
import com.v5.werewolfkill.gameUi.uiService.GameUiInformService;
import com.v5.werewolfkill.gameUi.uiService.GameUiStateService;
import com.v5.werewolfkill.gameUi.uiService.UiController;
import com.v5.werewolfkill.gameUi.uiService.UiState;
import com.v5.werewolfkill.other.MediaHandler;
import com.v5.werewolfkill.util.ErrorUtil;
import com.v5.werewolfkill.util.MsgUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class VoteAction extends GameActionMessage{
    private final static String TAG = VoteAction.class.getSimpleName();

    public final static String ACTION = "vote";
    /**
     * Seats that may be voted for; a null value is treated as an empty candidate list in
     * copeMessage.
     */
    Integer[] candidate;
    /**
     * Seats allowed to vote in this round, read from the "vote_users" key.
     */
    @SerializedName("vote_users")Integer[] voteUsers;
    int turn;

    public void setCandidate(Integer[] candidate) {
        this.candidate = candidate;
    }

    public void setTurn(int turn) {
        this.turn = turn;
    }

    public void setVoteUsers(Integer[] voteUsers) {
        this.voteUsers = voteUsers;
    }


    @Override
    public String toString() {
        return "VoteAction(candidate=" + Arrays.deepToString(getCandidate()) + ", voteUsers=" + Arrays.deepToString(getVoteUsers()) + ", turn=" + getTurn() + ")";
    }

    /**
     * Lets equals reject a subclass that narrows canEqual, so equality stays symmetric across the
     * hierarchy.
     */
    protected boolean canEqual(Object other) {
        return other instanceof VoteAction;
    }

    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof VoteAction)) return false;
        VoteAction other = (VoteAction) o;
        if (!other.canEqual(this)) return false;
        // deepEquals compares the arrays by their elements, so two messages holding equal seat
        // numbers in separate arrays are equal.
        if (!java.util.Arrays.deepEquals(this.getCandidate(), other.getCandidate())) return false;
        if (!java.util.Arrays.deepEquals(this.getVoteUsers(), other.getVoteUsers())) return false;
        if (this.getTurn() != other.getTurn()) return false;
        return true;
    }

    /**
     * Folds the same three fields equals compares, each step multiplying by 59, so equal messages
     * always hash alike.
     */
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        result = result * PRIME + java.util.Arrays.deepHashCode(this.getCandidate());
        result = result * PRIME + java.util.Arrays.deepHashCode(this.getVoteUsers());
        result = result * PRIME + this.getTurn();
        return result;
    }



    public Integer[] getCandidate() {
        return candidate;
    }

    public Integer[] getVoteUsers() {
        return voteUsers;
    }



    public int getTurn() {
        return turn;
    }

    @Override
    public void copeMessage() {
        MsgUtil.log(TAG, "copeMessage() called");
        super.copeMessage();
        // An absent or empty voter list is reported to ErrorUtil, but the method still goes on to
        // build the lists below.
        if(voteUsers == null || voteUsers.length == 0) ErrorUtil.errorAccess();
        List<Integer> candidateList = new ArrayList<>();
        // The null checks keep the lists empty rather than throwing, so the logic service always
        // gets non-null lists.
        if(candidate != null) for(Integer c: candidate) candidateList.add(c);
        List<Integer> voteList = new ArrayList<>();
        if(voteUsers != null) for(Integer v: voteUsers) voteList.add(v);
        // Any step other than the three vote steps is reported as an error.
        switch (step){
            case "daytime_sergeant_select":
                sysLogicService.informVoteSergeant(candidateList, voteList); break;
            case "daytime_vote_execution":
                sysLogicService.informVoteExecution(candidateList, voteList); break;
            case "game_mvp_select":
                UiController.getInstance().goState(new MyMvpVoteUiState()); break;
            default:
                ErrorUtil.errorAccess();
        }
    }

    class MyMvpVoteUiState implements UiState{
        private final String TAG = MyMvpVoteUiState.class.getSimpleName();

        @Override
        public void changeUi(GameUiStateService uiStateService, GameUiInformService uiInformService) {
            MsgUtil.log(TAG, "changeUi() called with: uiStateService = [" + uiStateService + "], uiInformService = [" + uiInformService + "]");

            // The sound plays only when turn is 1, so later rounds of the MVP vote stay silent.
            if(turn == 1){
                MediaHandler.getInstance().playOnceEffectMusic("mvp_speak_over.mp3");
            }
            uiStateService.clearUserState(6);
            uiStateService.clearUserState(4);
            // Each candidate seat is converted through LocateUtil.locate with the local player's
            // own seq before it is marked optional.
            for(Integer i: candidate) uiStateService.userState(LocateUtil.locate(gameInfoService.getMyself().getSeq(), i), GameUiStateService.USER_STATE_OPTIONAL);
            // The set is used only for a membership test on the local player's seq.
            Set<Integer> voterSet = new HashSet<Integer>(Arrays.asList(voteUsers));
            if(voterSet.contains(gameInfoService.getMyself().getSeq())) {
                // Only voters get the candidates made clickable; non-voters fall through to the
                // else branch.
                uiInformService.setClickState(Arrays.asList(candidate), 3);
                uiInformService.setBooleanWindow(R.drawable.window_mvp_vote, R.drawable.candidate_quit, -1, view -> {
                    // The window button sends voteMvp with 0, and the UI is changed only inside
                    // the callback once the result is known.
                    LogicControllerFactory.generateUserActionDao().voteMvp(0, isSuccess -> {
                        // On success the two user states, button 3 and the click state are
                        // cleared; on failure the UI stays as it was and only a toast is shown.
                        if(isSuccess) {
                            uiStateService.clearUserState(13);
                            uiStateService.clearUserState(12);
                            uiInformService.hideButton(3);
                            uiInformService.setClickState(null, 4);
                        }else {
                            uiInformService.toast("网络连接错误");
                        }
                    });
                });
            }
            else uiInformService.setBooleanWindow(R.drawable.window_mvp_vote, R.drawable.cannot_vote, -1);
        }
    }
}
