package com.v5.werewolfkill.gameLogic.uiService;

import com.v5.werewolfkill.gameLogic.enumValues.Player;

import java.util.List;

import rx.Observable;

/**
 * 查验身份
 */
public interface ProphetService {


    /**
     * 狼人和首夜验人按钮
     * @param players
     */
    Observable prophet(List<Player> players, boolean canProphet);

}
