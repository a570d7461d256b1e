/*
 * Base for one-click actions: each subclass sends a request for the clicked seat and reports
 * success through resultService, which must be set before cope() runs.
 */
package com.v5.werewolfkill.gameUi.headStates.immidate;

import com.v5.werewolfkill.gameLogic.enumValues.Player;
import com.v5.werewolfkill.gameUi.headStates.ClickState;
import com.v5.werewolfkill.gameUi.headStates.service.ResultService;

import java.util.List;

import lombok.Data;

/**
 * 瞬时状态
 */
@Data
public abstract class ImmidateState extends ClickState {

    /** 用于返回当前操作结果*/
    ResultService resultService;

    public ImmidateState(List<Player> players) {
        super(players);
    }
}
