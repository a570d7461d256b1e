/*
 * Keeps no fields, so every call answers the same way, and no setter exists to change that. Code
 * reading through it sees a room with no player list, no self, no sheriff, no owner and no one
 * ready.
 */
package com.v5.werewolfkill.gameLogic.gameInfo;

import com.v5.werewolfkill.gameLogic.enumValues.Player;
import com.v5.werewolfkill.gameLogic.enumValues.TimeBucket;
import com.v5.werewolfkill.net.base.Zone;

import java.util.List;

/**
 * Returns fixed results: 0 for numbers, null for lists, objects and the time bucket, and false for
 * the flags. Only getPlayer builds a Player, carrying the given seat.
 */
public class GameInfoReadOnlyTestDao implements GameInfoReadOnlyService {
    @Override
    public int getDayIndex() {
        return 0;
    }

    @Override
    public int getSergeantUserSeq() {
        return 0;
    }

    @Override
    public Player getPlayer(int seq) {
        // Each call builds a fresh Player with only its seat set; every other field keeps whatever
        // a new Player holds.
        Player player = new Player();
        player.setSeq(seq);
        return player;
    }

    @Override
    public List<Player> getPlayers() {
        return null;
    }

    @Override
    public Player getMyself() {
        return null;
    }

    @Override
    public TimeBucket time() {
        return null;
    }

    @Override
    public String getGroupId() {
        return null;
    }

    @Override
    public boolean isHasCandidate() {
        return false;
    }

    @Override
    public int getRoomNo() {
        return 0;
    }

    @Override
    public int getRoomType() {
        // 0 is the public-room value in GameInfoService.RoomType.
        return 0;
    }

    @Override
    public Zone getZone() {
        return null;
    }

    @Override
    public boolean isMaster() {
        return false;
    }

    @Override
    public boolean allReady() {
        // Returns false even with no players, unlike GameContext.allReady, which gives true for an
        // empty list.
        return false;
    }

    @Override
    public List<String> getNightContent() {
        return null;
    }

    @Override
    public List<String> getDayContent() {
        return null;
    }
}
