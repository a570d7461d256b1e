/*
 * Response envelope holding an integer status code, info text, and the StatusData payload under
 * result.
 */
package com.v5.werewolfkill.net.status.entity;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@AllArgsConstructor
@NoArgsConstructor
@Data
public class StatusResult {
    int status;
    String info;
    StatusData result;
}
