/*
 * Holds a reply status plus a nested result carrying how many players are needed and how many are
 * matching.
 */
package com.v5.werewolfkill.net;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@NoArgsConstructor
@AllArgsConstructor
@Data
public class MatchStatusResult {
    int status;

    @NoArgsConstructor
    @AllArgsConstructor
    @Data
    public class MatchInfo {
        int need;
        int matching;
    }

    MatchInfo result;
}
