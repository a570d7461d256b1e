/*
 * Handles a vote message. The candidate and vote_users arrays are copied into lists, and the
 * current step decides whether the lists go to the sergeant-vote handler or the execution-vote
 * handler of the logic service.
 */
package com.v5.werewolfkill.message.wolfGameAction;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;

@Data
public class VoteAcction extends GameActionMessage {
    public static final String ACTION = "vote";
    Integer[] candidate;
    @SerializedName("vote_users")
    Integer[] voteUsers;

    @Override
    public void copeMessage() {
        super.copeMessage();
        // A null array gives an empty list rather than skipping the call, so each handler always
        // receives two non-null lists.
        List<Integer> candidateList = new ArrayList<>();
        if (candidate != null) {
            for (Integer integer : candidate) {
                candidateList.add(integer);
            }
        }
        List<Integer> voteList = new ArrayList<>();
        if (voteUsers != null) {
            for (Integer integer : voteUsers) {
                voteList.add(integer);
            }
        }
        switch (step) {
            case "daytime_sergeant_select":
                sysLogicService.informVoteSergeant(candidateList, voteList);
                break;
            case "daytime_vote_execution":
                sysLogicService.informVoteExecution(candidateList, voteList);
                break;
            // Any step other than the two named ones calls no handler and only prints a stack
            // trace.
            default:
                try {
                    throw new Exception();
                } catch (Exception e) {
                    e.printStackTrace();
                }
        }
    }
}
