/*
 * Handles prepare_game by forwarding each listed user's seat number and ready flag to
 * sysLogicService, in array order; a null users array does nothing.
 */
package com.v5.werewolfkill.message.wolfGameMatch;

import lombok.Data;
import lombok.Getter;
import lombok.Setter;

@Data
public class PrepareGameAction extends GameMatchMessage {

    public final static String ACTION = "prepare_game";

    @Getter
    @Setter
    private ReadyInfo[] users;

    @Override
    public void copeMessage() {


        // 更新自己的准备或者其他人的准备状态
        if (users != null) {
            for (ReadyInfo info : users) {
                sysLogicService.readyStatus(info.seq, info.ready);
            }
        }

    }

    /**
     * One entry per element of the users array, filled in by Gson.
     */
    @Data
    class ReadyInfo {
        int seq;
        String id;
        String cg_id;
        boolean ready;
    }
}
