/*
 * Base fragment that reaches the game service through its host activity.
 */
package com.v5.werewolfkill.base;

import android.app.Activity;
import android.support.v4.app.Fragment;

import com.v5.werewolfkill.gameUi.GameService;

public abstract class BaseFragment extends Fragment {
    protected GameService gameService;

    /**
     * Null when the fragment is detached or the host activity does not implement GameService.
     */
    protected GameService getGameService() {
        Activity activity = getActivity();
        return activity instanceof GameService
                ? (GameService) activity : null;
    }
}
