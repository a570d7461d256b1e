/*
 * Keeps one state service and one inform service in a process-wide singleton and passes both to a
 * UiState when goState is called. The services are set by separate setters and cleared together,
 * and a state runs only while both are present.
 */
package com.v5.werewolfkill.gameUi.uiService;

import com.v5.werewolfkill.util.MsgUtil;

import lombok.NonNull;

public class UiController {

    private static final String TAG = UiController.class.getSimpleName();

    /**
     * Created lazily on the first getInstance call.
     */
    private static UiController instance;

    private UiController() {
    }

    public static UiController getInstance() {
        if (instance == null) {
            instance = new UiController();
        }
        return instance;
    }

    private GameUiStateService stateService;
    private GameUiInformService informService;

    /**
     * The explicit check throws NullPointerException naming the parameter, beyond what the
     * annotation expresses.
     */
    public void setGameUiStateService(@NonNull final GameUiStateService gameUiStateService) {
        if (gameUiStateService == null) {
            throw new NullPointerException("gameUiStateService");
        }

        this.stateService = gameUiStateService;
    }

    public void setGameUiInformService(@NonNull final GameUiInformService gameUiInformService) {
        if (gameUiInformService == null) {
            throw new NullPointerException("gameUiInformService");
        }

        this.informService = gameUiInformService;
    }

    /**
     * After this, goState only logs until both setters have been called again.
     */
    public void clearService() {
        stateService = null;
        informService = null;
    }

    public void goState(UiState uiState) {
        MsgUtil.log(TAG, "goState() called with: uiState = [" + uiState + "]");
        // Both services are required; if either is null, the state is logged but not applied, and
        // no error is raised.
        if (stateService != null && informService != null) {
            uiState.changeUi(stateService, informService);
        }
    }

}
