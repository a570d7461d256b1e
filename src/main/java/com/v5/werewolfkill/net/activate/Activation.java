package com.v5.werewolfkill.net.activate;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * type 1 is a head frame, whose value is a comma separated list of frame urls.
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
public class Activation {
    int type;
    String value;
}
