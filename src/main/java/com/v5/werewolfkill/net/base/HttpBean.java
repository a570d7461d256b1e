/*
 * Generic envelope each BaseService call decodes into: status code, info text and a result whose
 * type the endpoint picks.
 */
package com.v5.werewolfkill.net.base;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
public class HttpBean<T> {

    /**
     * status : 0
     * info:
     * result:
     */

    int status;
    String info;
    T result;

}
