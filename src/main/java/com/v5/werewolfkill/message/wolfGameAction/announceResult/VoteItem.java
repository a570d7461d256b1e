/*
 * Holds one candidate seat and the seats that voted for it, mapped from JSON; Lombok adds
 * accessors, both constructors and a builder.
 */
package com.v5.werewolfkill.message.wolfGameAction.announceResult;

import com.google.gson.annotations.SerializedName;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@Builder
@NoArgsConstructor
public class VoteItem {
    @SerializedName("voted_user_seq")int votedUserSeq;
    @SerializedName("voter_list")Integer[]voterList;

}
