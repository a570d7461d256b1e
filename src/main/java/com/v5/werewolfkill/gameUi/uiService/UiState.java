/*
 * Represents one UI transition that updates the screen through both services.
 */
package com.v5.werewolfkill.gameUi.uiService;

public interface UiState {
    void changeUi(GameUiStateService stateService, GameUiInformService informService);
}
