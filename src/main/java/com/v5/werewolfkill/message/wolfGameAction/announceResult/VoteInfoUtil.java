/*
 * Turns a map from candidate seq to voter seqs into a map from candidate seq to weighted vote
 * total.
 */
package com.v5.werewolfkill.message.wolfGameAction.announceResult;

import java.util.HashMap;
import java.util.List;

public class VoteInfoUtil {
    // The sergeant's vote counts as an extra half vote
    public static HashMap<Integer, Double> countVote(HashMap<Integer, List<Integer>> voteInfo, int sergeantSeq){
        HashMap<Integer, Double> count = new HashMap<>();
        for(Integer i: voteInfo.keySet()){
            double num = voteInfo.get(i).size();
            // For example, voters [2, 5] with sergeant 5 give 2 + 0.5 = 2.5, and each repeated
            // sergeant entry adds another 0.5.
            for(Integer j: voteInfo.get(i)) if(j == sergeantSeq) num += 0.5;
            count.put(i, num);
        }
        return count;
    }
}
