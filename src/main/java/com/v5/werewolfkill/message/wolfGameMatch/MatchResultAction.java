/*
 * Handles match_result by storing the group id, then building the player list from the matched
 * users and handing it to sysLogicService. filterRoomId records this message's roomId as the
 * controller's current room and always accepts it. Later room-checked messages such as cancel_game
 * compare against that recorded room. The list puts the local user first and hides other users'
 * roles unless both sides are werewolves.
 */
package com.v5.werewolfkill.message.wolfGameMatch;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.v5.werewolfkill.base.WolfApp;
import com.v5.werewolfkill.base.WolfConfigHandler;
import com.v5.werewolfkill.gameLogic.enumValues.Player;
import com.v5.werewolfkill.gameLogic.enumValues.Role;
import com.v5.werewolfkill.gameLogic.gameInfo.GameInfoReadOnlyService;
import com.v5.werewolfkill.message.MessageController;
import com.v5.werewolfkill.net.status.entity.StatusUser;

import java.util.ArrayList;
import java.util.List;

import lombok.Builder;
import lombok.Data;
import lombok.Getter;

@Data
@Builder
public class MatchResultAction extends GameMatchMessage {

    public final static String ACTION = "match_result";

    @SerializedName("group_id")
    @Getter
    private String groupId;

    @Getter
    private StatusUser[] users;

    @Override
    public void copeMessage() {

        // 初始化组号， 初始化12个玩家
        sysLogicService.initGroupId(groupId);
        // initPlayers receives null if the configured user id is not among users.
        sysLogicService.initPlayers(transUser());
    }

    @Override
    protected boolean filterRoomId() {

        MessageController.getInstance().setRoomId(roomId);
        return true;
    }

    private List<Player> transUser() {

        // A null array or a count other than PLAYER_COUNT only prints a stack trace; processing
        // continues.
        if (users == null || users.length != GameInfoReadOnlyService.PLAYER_COUNT) {
            try {
                throw new Exception();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        String myId = WolfConfigHandler.getInstance(WolfApp.getApp()).getUserId();

        List<Player> players;


        Player my = getMyPlayer(users);

        if (my == null) {
            try {
                throw new Exception("Impossible is null!!!!");
            } catch (Exception e) {
                e.printStackTrace();
            }
            players = null;
        } else {
            players = new ArrayList<>();
            players.add(my);
            for (StatusUser statusUser : users) {
                if (!TextUtils.equals(statusUser.getId(), myId)) {
                    Player tmp = statusUser.trans();
                    // Werewolves see fellow werewolves: if the local player is a WEREWOLF, a
                    // WEREWOLF teammate keeps its role while a non-werewolf becomes UNKNOWNROLE. A
                    // non-werewolf local player sees every other role as UNKNOWNROLE.
                    if (my.getRole() == Role.WEREWOLF && tmp.getRole() == Role.WEREWOLF) {
                        ;//保持原样
                    } else {
                        tmp.setRole(Role.UNKNOWNROLE);
                    }
                    players.add(tmp);
                }
            }
        }
        return players;
    }

    /**
     * Finds the first user whose id equals the configured user id and converts it, or returns null
     * if there is none.
     */
    private Player getMyPlayer(StatusUser[] users){
        Player p = null;
        String myId = WolfConfigHandler.getInstance(WolfApp.getApp()).getUserId();
        for (StatusUser statusUser : users) {
            if (TextUtils.equals(myId, statusUser.getId())) {
                p = statusUser.trans();
                break;
            }
        }
        return p;
    }

}
