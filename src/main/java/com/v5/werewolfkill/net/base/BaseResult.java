/*
 * Older reply shape with only status and info; HttpBean adds a typed result payload and is used
 * instead.
 */
package com.v5.werewolfkill.net.base;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@Deprecated
@NoArgsConstructor
@AllArgsConstructor
public class BaseResult {

    /**
     * status : 0
     * info:
     */

    int status;
    String info;


}
