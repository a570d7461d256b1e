/*
 * Carries the need and matching counts from the matching-status request.
 */
package com.v5.werewolfkill.net.match;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
public class MatchInfo {
    int need;
    int matching;
}
