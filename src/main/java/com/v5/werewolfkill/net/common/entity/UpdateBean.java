/*
 * One release entry whose date, info, url and version are all kept as plain strings.
 */
package com.v5.werewolfkill.net.common.entity;

import lombok.AllArgsConstructor;
import lombok.Data;

@Data
@AllArgsConstructor
public class UpdateBean {
    String date;
    String info;
    String url;
    String version;

    public UpdateBean() {
    }
}
