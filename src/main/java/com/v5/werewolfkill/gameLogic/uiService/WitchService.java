package com.v5.werewolfkill.gameLogic.uiService;

import com.v5.werewolfkill.gameLogic.enumValues.Player;

import java.util.List;

import rx.Observable;

/**
 * 是否使用解药 或 毒药
 */
public interface WitchService {

    /**
     * 要不要毒
     * @param players
     * @param canPoison
     * @return
     */
    Observable poison(List<Player> players, boolean canPoison);

    /**
     * 开始救人按钮
     * @param target
     * @param canSave
     * @return
     */
    Observable antidote(Player target, boolean canSave);
}
