/*
 * A Lombok-generated holder with accessors, a builder and both constructors for an index, a
 * period, a title and a string-to-string map.
 */
package com.v5.werewolfkill.dialog;

import java.util.HashMap;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@Builder
@AllArgsConstructor
@NoArgsConstructor
public class VoteItemVo {

    int index;
    String period;
    String title;
    HashMap<String, String> voteInfos;

}
