/*
 * Handles a room-join message: when it carries a user, it clears the cached and stored data for
 * the current game's group, starts an async query for that group, and adds the joiner to game
 * info. It then schedules a UiState. Its changeUi draws the joiner's avatar and seq at the seat
 * computed from my seq and theirs. It also requests the joiner's user info and sets their frame in
 * the callback.
 */
package com.v5.werewolfkill.message.wolfRoomMatch;

import com.v5.werewolfkill.base.WolfApp;
import com.v5.werewolfkill.gameLogic.enumValues.Player;
import com.v5.werewolfkill.gameLogic.gameInfo.GameInfoFactory;
import com.v5.werewolfkill.gameLogic.logic.LogicControllerFactory;
import com.v5.werewolfkill.gameLogic.logic.UserActionService;
import com.v5.werewolfkill.gameUi.LocateUtil;
import com.v5.werewolfkill.gameUi.uiService.GameUiInformService;
import com.v5.werewolfkill.gameUi.uiService.GameUiStateService;
import com.v5.werewolfkill.gameUi.uiService.UiController;
import com.v5.werewolfkill.gameUi.uiService.UiState;
import com.v5.werewolfkill.net.base.User;
import com.v5.werewolfkill.util.MsgUtil;

import me.torrenor.mobilecg.handler.DBHandler;
import me.torrenor.mobilecg.handler.UserHandler;
import me.torrenor.mobilecg.util.GroupCacheManager;
import me.torrenor.mobilecg.util.GroupContactCacheManager;

public class RoomUserJoinAction extends RoomMatchMessage {
    public static final String ACTION = "room_user_join";
    private static final String TAG = RoomUserJoinAction.class.getSimpleName();
    User user;

    @Override
    protected void copeMessage() {
        MsgUtil.log(TAG, "copeMessage() called" );
        if (user != null) {
            // Both caches and the stored group row are dropped before getGroupAsyncQueryServer
            // asks for the same group id again, so old group data is not reused.
            GroupContactCacheManager.getInstance().clear();
            GroupCacheManager.getInstance_(WolfApp.getApp()).removeAll();
            DBHandler.getInstance_(WolfApp.getApp()).deleteOneGroup(GameInfoFactory.getGameInfoReadOnlyDao().getGroupId());
            UserHandler.getInstance_(WolfApp.getApp()).getGroupAsyncQueryServer(GameInfoFactory.getGameInfoReadOnlyDao().getGroupId());
            // addPlayer runs before the UI state is scheduled, so the userInfo callback can find
            // the joiner through getPlayer.
            gameInfoService.addPlayer(user.trans());
            UiController.getInstance().goState(new MyRoomJoinState());

        }
    }

    class MyRoomJoinState implements UiState {
        @Override
        public void changeUi(GameUiStateService uiStateService, GameUiInformService uiInformService) {
            MsgUtil.log(TAG, "changeUi() called with: uiStateService = [" + uiStateService + "], uiInformService = [" + uiInformService + "]");
            uiStateService.showLog("room_user_join " + user.getNickName() + " " + user.getId());
            Player mPlayer = gameInfoService.getMyself();
            if (mPlayer != null) {
                // The joiner's seq comes straight from the message; if my own player is unknown,
                // no seat can be located and nothing is drawn.
                int location = LocateUtil.locate(mPlayer.getSeq(), user.getSeq());
                uiStateService.userAvatar(location, user.getAvatar());
                uiStateService.setSeq(location, user.getSeq());
                UserActionService userActionService = LogicControllerFactory.generateUserActionDao();
                // The frame is set only once userInfo calls back, and only if the joiner is still
                // in game info then; status is ignored.
                userActionService.userInfo(status -> {
                    Player player = gameInfoService.getPlayer(user.getId());
                    if (player != null) {
                        uiStateService.userFrame(location, player.getFrameUrls());
                    }
                }, user.getId());
            }
        }
    }
}
