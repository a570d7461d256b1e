/*
 * Receives game events decoded from the server (seating, deaths, votes, speaking turns, night
 * phases, role actions, game over) and turns them into updates of the shared game state and calls
 * to the UI services that are registered. A single lazily created instance holds the state store
 * and the optional UI services. Each event handler first checks seat numbers with
 * LogicConfig.seqCheck, then writes to gameInfoService, then calls the matching UI service and
 * subscribes to its result at once. UI services are registered through setters before events
 * arrive, and clearSysPushServices drops them when a page goes away. gameStatus rebuilds the state
 * from a server snapshot when a game is resumed.
 */
package com.v5.werewolfkill.gameLogic.logic;

import android.text.TextUtils;

import com.tencent.bugly.crashreport.CrashReport;
import com.v5.werewolfkill.base.WolfApp;
import com.v5.werewolfkill.base.WolfConfigHandler;
import com.v5.werewolfkill.gameLogic.enumValues.Going;
import com.v5.werewolfkill.gameLogic.enumValues.LogicConfig;
import com.v5.werewolfkill.gameLogic.enumValues.Player;
import com.v5.werewolfkill.gameLogic.enumValues.Role;
import com.v5.werewolfkill.gameLogic.enumValues.TimeBucket;
import com.v5.werewolfkill.gameLogic.enumValues.Winner;
import com.v5.werewolfkill.gameLogic.gameInfo.GameInfoFactory;
import com.v5.werewolfkill.gameLogic.gameInfo.GameInfoReadOnlyService;
import com.v5.werewolfkill.gameLogic.gameInfo.GameInfoService;
import com.v5.werewolfkill.gameLogic.uiService.GamePageService;
import com.v5.werewolfkill.gameLogic.uiService.GameStatusService;
import com.v5.werewolfkill.gameLogic.uiService.GuardService;
import com.v5.werewolfkill.gameLogic.uiService.HunterService;
import com.v5.werewolfkill.gameLogic.uiService.MainPageService;
import com.v5.werewolfkill.gameLogic.uiService.MessageService;
import com.v5.werewolfkill.gameLogic.uiService.ProphetService;
import com.v5.werewolfkill.gameLogic.uiService.SergeantService;
import com.v5.werewolfkill.gameLogic.uiService.SpeakService;
import com.v5.werewolfkill.gameLogic.uiService.WitchService;
import com.v5.werewolfkill.gameLogic.uiService.WolfService;
import com.v5.werewolfkill.message.MessageController;
import com.v5.werewolfkill.message.wolfGameAction.announceResult.SergeantSelectStep;
import com.v5.werewolfkill.message.wolfGameAction.announceResult.VoteExecutionStep;
import com.v5.werewolfkill.message.wolfGameMatch.MatchResultAction;
import com.v5.werewolfkill.net.BaseResult;
import com.v5.werewolfkill.net.RetrofitFactory;
import com.v5.werewolfkill.net.status.StatusService;
import com.v5.werewolfkill.net.status.entity.StatusCheckedUser;
import com.v5.werewolfkill.net.status.entity.StatusData;
import com.v5.werewolfkill.net.status.entity.StatusResult;
import com.v5.werewolfkill.net.status.entity.StatusUser;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@SuppressWarnings("WeakerAccess")
class GameController implements SysLogicService, UserLogicService {

    private static final String TAG = GameController.class.getSimpleName();
    /**
     * Created on the first getInstance call and reused after that, so every caller shares the same
     * state store and service registrations.
     */
    private static GameController instance;

    private long time;
    private MainPageService mainPageService;
    private GamePageService gamePageService;
    /**
     * Fetched from the factory once, when the instance is created. It holds the players, seats,
     * sergeant, time bucket and night-action marks that every handler reads and writes.
     */
    private GameInfoService gameInfoService = GameInfoFactory.getGameInfoDao();
    /**
     * The UI services below stay null until a setter registers them. Every use in this class
     * checks for null first, so an event that arrives while no page is listening updates the state
     * only.
     */
    private SpeakService speakService;
    private MessageService messageService;
    private HunterService hunterService;
    private WolfService wolfService;
    private WitchService witchService;
    private ProphetService prophetService;
    private GuardService guardService;
    private SergeantService sergeantService;

    public static GameController getInstance() {
        if (instance == null) {
            instance = new GameController();
        }
        return instance;
    }

    private GameController() {

    }

    @Override
    public void setStepId(String stepId) {
        gameInfoService.setStepId(stepId);
    }

    @Override
    public void setTime(long time) {
        this.time = time;
    }

    @Override
    public void online(int userSeq, boolean online) {
        if (gamePageService != null) {
            gamePageService.online(userSeq, online).subscribe();
        }
    }

    @Override
    public void initPlayers(List<Player> players) {
        // Only a full table is accepted. Any other size, or a null list, leaves the state
        // unchanged and is reported to the Bugly crash service as a caught exception.
        if (players != null && players.size() == GameInfoReadOnlyService.PLAYER_COUNT) {
            // Sorting and storing happen under the instance lock so the player list and the user's
            // seat are set together. The sort relies on Player's natural order, so later lookups
            // by seat find a consistent list.
            synchronized (this) {
                Collections.sort(players);
                gameInfoService.setPlayers(players);
                String id = WolfConfigHandler.getInstance(WolfApp.getApp()).getUserId();
                // The local user's seat is found by matching the stored user id against each
                // player's id. If no player matches, the user seat is left as it was.
                for (Player player : players) {
                    if (id.equals(player.getId())) {
                        gameInfoService.setUserSeq(player.getSeq());
                    }
                }
            }
            // The switch from the main page to the game page happens after the lock is released,
            // and only when a main page service is registered.
            if (mainPageService != null) {
                mainPageService.mainToGame().subscribe();
            }
        } else {
            CrashReport.postCatchedException(new Exception("players size < 12"));
        }
    }

    @Override
    public void wolfExplode(int userSeq) {
        boolean isProphet = false;
        message(userSeq + "号玩家自爆");
        if (LogicConfig.seqCheck(userSeq)) {
            // An explosion ends the current phase, so candidacy and speaking state are reset for
            // seats 1 to PLAYER_COUNT before the player is marked dead.
            for (int i = 1; i <= GameInfoReadOnlyService.PLAYER_COUNT; i++) {
                gameInfoService.isCandidate(i, false);
                gameInfoService.goingStatus(i, Going.DEFAULT);
            }
            gameInfoService.deathStatus(userSeq);
            // Seat 0 is used as "no sergeant", so a sergeant who explodes loses the badge.
            if (gameInfoService.getSergeantUserSeq() == userSeq) {
                gameInfoService.setSergeantUserSeq(0);
            }
            if (gamePageService != null) {
                // The UI is told whether the local player is the prophet so it can display the
                // explosion for that role.
                if (gameInfoService.getMyself().getRole() == Role.PROPHET) {
                    isProphet = true;
                }
                gamePageService.explode(gameInfoService.getPlayer(userSeq), isProphet).subscribe();
            }
        }
    }

    @Override
    public void readyStatus(int seq, boolean isReady) {
        if (LogicConfig.seqCheck(seq)) {
            if (gameInfoService != null) {
                gameInfoService.readyStatus(seq, isReady);
            }
        }
        // This UI refresh runs even when the seat check fails, and it passes the full player list
        // so the page can redraw every ready mark.
        if (gamePageService != null) {
            gamePageService.readyStatus(gameInfoService.getPlayer(seq), gameInfoService.getPlayers()).subscribe();
        }
    }

    @Override
    public void startGame() {
        message("game start");
        message(MessageController.getInstance().getRoomId());
        if (gamePageService != null) {
            gamePageService.startGame(gameInfoService.getMyself()).subscribe();
        }
    }

    @Override
    public void deathStatus(List<Integer> seq) {
        StringBuffer stringBuffer = new StringBuffer();
        // Only seats that pass the check are marked dead, but every entry, valid or not, is
        // written into the log line. For example, a list of 3 and 7 logs "3 7 号玩家死亡".
        if (seq != null && seq.size() > 0) {
            for (Integer integer : seq) {
                if (LogicConfig.seqCheck(integer)) {
                    gameInfoService.deathStatus(integer);
                }
                stringBuffer.append(integer + " ");
            }
        }
        stringBuffer.append("号玩家死亡");
        message(stringBuffer.toString());
    }

    @Override
    public void informDeathHunter(int seq) {
        if (LogicConfig.seqCheck(seq)) {
            // Reuses deathStatus with a one-element list so the hunter's death is stored and
            // logged the same way as other deaths, before the UI shows the shot.
            deathStatus(Arrays.asList(seq));
            if (gamePageService != null) {
                gamePageService.deathFired(gameInfoService.getPlayer(seq)).subscribe();
            }
        }
    }

    @Override
    public void informDeath(List<Integer> seq) {
        deathStatus(seq);
        if (gamePageService != null) {
            // Invalid seats are left out of the list sent to the UI, so the page only gets players
            // that exist. An empty or null input still produces an empty list and a UI call.
            List<Player> players = new ArrayList<>();
            if (seq != null && seq.size() > 0) {
                for (Integer integer : seq) {
                    if (LogicConfig.seqCheck(integer)) {
                        players.add(gameInfoService.getPlayer(integer));
                    }
                }
            }
            gamePageService.deathStatus(players).subscribe();
        }
    }

    @Override
    public void sergeantStatus(int seq) {
        message(seq + "被任命为警长");
        if (LogicConfig.seqCheck(seq)) {
            gameInfoService.setSergeantUserSeq(seq);
        }
        if (sergeantService != null) {
            // When the seat is invalid the service gets null rather than a player, and the stored
            // sergeant is left unchanged.
            sergeantService.sergeant(LogicConfig.seqCheck(seq) ? gameInfoService.getPlayer(seq) : null).subscribe();
        }
    }

    /**
     * Maps each voted seat to its weighted vote count: one per voter in its list, plus 0.5 when
     * one of the voters is the current sergeant. For example, voters 2, 4 and 9 with 4 as sergeant
     * give 3 + 0.5 = 3.5. Every count is therefore a whole number or a whole number plus one half.
     */
    private HashMap<Integer, Double> countVote(HashMap<Integer, List<Integer>> voteMap) {
        HashMap<Integer, Double> map = new HashMap<>();
        Set<Integer> keySet = voteMap.keySet();
        for (Integer integer : keySet) {
            double count = voteMap.get(integer).size();
            for (Integer num : voteMap.get(integer)) {
                // the sergeant's vote weighs one and a half
                if (num == gameInfoService.getSergeantUserSeq()) {
                    count += 0.5;
                }
            }
            map.put(integer, count);
        }
        return map;
    }

    /**
     * resultSet maps each voted seat to the seats that voted for it. The SEQ_FOR_CANCEL key
     * collects voters who abstained.
     */
    @Override
    public void informSergeantResult(int result, int seq, HashMap<Integer, List<Integer>> resultSet) {
        // Each entry is logged as "target : voter voter ..." before any other processing.
        if (resultSet != null) {
            for (Integer integer : resultSet.keySet()) {
                StringBuffer stringBuffer = new StringBuffer();
                stringBuffer.append(integer + " : ");
                for (Integer num : resultSet.get(integer)) {
                    stringBuffer.append(num + " ");
                }
                message(stringBuffer.toString());
            }
        }
        // With no vote details the server's chosen seat is applied directly and no vote breakdown
        // is shown.
        if (resultSet == null || resultSet.size() == 0) {
            if (LogicConfig.seqCheck(seq)) {
                gameInfoService.setSergeantUserSeq(seq);
            }
            if (sergeantService != null) {
                sergeantService.sergeant(LogicConfig.seqCheck(seq) ? gameInfoService.getPlayer(seq) : null).subscribe();
            }
            return;
        }
        HashMap<Integer, Double> map = countVote(resultSet);
        List<Player> highestPlayers = highestPlayer(map);
        List<Map.Entry<Integer, Double>> list = new ArrayList<>(map.entrySet());
        // Sorts by weighted count from highest to lowest. Counts differ by multiples of 0.5, so
        // multiplying the difference by 10 gives a whole number such as 5 or -10, and the cast to
        // int keeps the order. For example, 3.5 against 2.0 gives -15, which puts 3.5 first.
        Collections.sort(list, (o1, o2) -> (int) ((o2.getValue() - o1.getValue()) * 10));
        // A LinkedHashMap keeps the sorted order when the UI walks it: the most-voted target comes
        // first, and each target maps to the players who voted for it.
        LinkedHashMap<Player, List<Player>> linkedHashMap = new LinkedHashMap<>();
        for (int i = 0; i < list.size(); i++) {
            int votedSeq = list.get(i).getKey();
            if (votedSeq != SergeantSelectStep.SEQ_FOR_CANCEL) {
                Player key = gameInfoService.getPlayer(votedSeq);
                List<Player> values = new ArrayList<>();
                for (Integer value : resultSet.get(votedSeq)) {
                    values.add(gameInfoService.getPlayer(value));
                }
                linkedHashMap.put(key, values);
            }
        }
        // Abstaining voters are added last under a null key, so the UI can list them apart from
        // any target.
        if (resultSet.keySet().contains(SergeantSelectStep.SEQ_FOR_CANCEL)) {
            List<Integer> positions = resultSet.get(SergeantSelectStep.SEQ_FOR_CANCEL);
            List<Player> values = new ArrayList<>();
            for (Integer position : positions) {
                values.add(gameInfoService.getPlayer(position));
            }
            linkedHashMap.put(null, values);
        }
        switch (result) {
            // A tie: the tied top players in highestPlayers are logged here and are later sent to
            // reSergeant for another round.
            case SergeantSelectStep.STATUS_RESELECT:
                if (LogicConfig.seqCheck(seq)) {
                    message(seq + "号玩家当选，状态为无人当选");
                }
                StringBuffer sb = new StringBuffer();
                if (highestPlayers != null && highestPlayers.size() > 0) {
                    for (Player player : highestPlayers) {
                        sb.append(player.getSeq() + " ");
                    }
                } else {
                    sb.append("平票信息出错了");
                }
                message(sb.toString());
                break;
            case SergeantSelectStep.STATUS_SERGEANT:
                if (!LogicConfig.seqCheck(seq)) {
                    message("无效序号，状态为" + seq + "号当选");
                } else {
                    message(seq + "被选举为警长");
                }
                // When a sergeant is elected, the highlighted list is replaced by that single
                // player, so the UI marks the winner rather than whoever had the most weighted
                // votes.
                if (LogicConfig.seqCheck(seq)) {
                    gameInfoService.setSergeantUserSeq(seq);
                    highestPlayers.clear();
                    highestPlayers.add(gameInfoService.getPlayer(seq));
                }
                break;
            case SergeantSelectStep.STATUS_NO_SERGEANT:
                message(LogicConfig.seqCheck(seq) ? seq + "号当选警长，状态为平票" : "无人当选警长");
                if (gamePageService != null) {
                    gamePageService.noSergeant().subscribe();
                }
                break;
        }
        if (gamePageService != null) {
            // The first argument is false for sergeant elections and true in
            // informExecutionResult, so the same vote display is used for both kinds of vote.
            gamePageService.voteInfo(false, highestPlayers, linkedHashMap, gameInfoService.getSergeantUserSeq()).subscribe();
        }
        // The re-election prompt comes after the vote display, so players see the tie before they
        // are asked to vote again.
        if (result == SergeantSelectStep.STATUS_RESELECT) {
            if (sergeantService != null) {
                sergeantService.reSergeant(highestPlayers).subscribe();
            }
        }
    }

    /**
     * Finds the highest weighted count, leaving out key 0 and starting from 0. For example, {0:
     * 4.0, 3: 2.0, 5: 1.5} gives 2.0.
     */
    private double maxCount(HashMap<Integer, Double> map) {
        double max = 0;
        for (Integer key : map.keySet()) {
            if (key != 0) {
                max = Math.max(max, map.get(key));
            }
        }
        return max;
    }

    /**
     * Returns every valid seat whose count equals the maximum, so a tie gives several players.
     * Comparing the doubles exactly is reliable here because the counts come from the same sums.
     * For example, {3: 2.0, 5: 2.0, 7: 1.5} gives players 3 and 5.
     */
    private List<Player> highestPlayer(HashMap<Integer, Double> map) {
        double max = maxCount(map);
        List<Player> playerList = new ArrayList<>();
        for (Integer key : map.keySet()) {
            if (LogicConfig.seqCheck(key) && map.get(key) == max) {
                playerList.add(gameInfoService.getPlayer(key));
            }
        }
        return playerList;
    }

    @Override
    public void informExecutionResult(int result, int seq, HashMap<Integer, List<Integer>> resultSet) {
        if (resultSet != null && resultSet.size() == 0) { }
        // Counting, sorting and building the ordered target-to-voters map follow the same steps as
        // informSergeantResult, using VoteExecutionStep's cancel key instead.
        HashMap<Integer, Double> map = countVote(resultSet);
        List<Player> highestPlayers = highestPlayer(map);
        List<Map.Entry<Integer, Double>> list = new ArrayList<>(map.entrySet());
        Collections.sort(list, (o1, o2) -> (int) ((o2.getValue() - o1.getValue()) * 10));
        LinkedHashMap<Player, List<Player>> linkedHashMap = new LinkedHashMap<>();
        for (int i = 0; i < list.size(); i++) {
            int votedSeq = list.get(i).getKey();
            if (votedSeq != VoteExecutionStep.SEQ_FOR_CANCEL) {
                Player key = gameInfoService.getPlayer(votedSeq);
                List<Player> values = new ArrayList<>();
                for (Integer value : resultSet.get(votedSeq)) {
                    values.add(gameInfoService.getPlayer(value));
                }
                linkedHashMap.put(key, values);
            }
        }
        if (resultSet.keySet().contains(VoteExecutionStep.SEQ_FOR_CANCEL)) {
            List<Integer> positions = resultSet.get(VoteExecutionStep.SEQ_FOR_CANCEL);
            List<Player> values = new ArrayList<>();
            for (Integer position : positions) {
                values.add(gameInfoService.getPlayer(position));
            }
            linkedHashMap.put(null, values);
        }
        switch (result) {
            // On a revote the tied players are logged by seat, and later reExecution is called
            // with them, after the vote display.
            case VoteExecutionStep.STATUS_REVOTE:
                if (LogicConfig.seqCheck(seq)) {
                    message(seq + "号死亡，状态为平票重投");
                } else {
                    StringBuffer sb = new StringBuffer();
                    for (Player player : highestPlayers) {
                        sb.append(player.getSeq() + " ");
                    }
                    sb.append("号玩家平票");
                    message(sb.toString());
                }
                break;
            case VoteExecutionStep.STATUS_DEATH:
                message(seq + "号玩家死亡");
                // The executed seat is marked dead, and the highlighted list is narrowed to that
                // one player before the vote display.
                if (LogicConfig.seqCheck(seq) && gameInfoService != null) {
                    gameInfoService.deathStatus(seq);
                    highestPlayers.clear();
                    highestPlayers.add(gameInfoService.getPlayer(seq));
                }
                break;
            case VoteExecutionStep.STATUS_NO_DEATH:
                // A valid seat with a "no death" status is logged as such, but no death is
                // recorded.
                if (LogicConfig.seqCheck(seq)) {
                    message(seq + "号玩家死亡，状态为无人死亡");
                } else {
                    message("无人死亡");
                }
                if (gamePageService != null) {
                    gamePageService.noDeath().subscribe();
                }
                break;
        }
        if (gamePageService != null) {
            gamePageService.voteInfo(true, highestPlayers, linkedHashMap, gameInfoService.getSergeantUserSeq()).subscribe();
        }
        if (result == VoteExecutionStep.STATUS_REVOTE) {
            if (gamePageService != null) {
                gamePageService.reExecution(highestPlayers).subscribe();
            }
        }
    }

    @Override
    public void goingStatus(int seq, String status, int during) {
        message(seq + "发言状态为" + status);
        Going type = Going.type(status);
        if (LogicConfig.seqCheck(seq)) {
            // Only one player can hold a speaking state at a time, so every player is reset to
            // DEFAULT before the new state is set for the given seat.
            for (Player player : gameInfoService.getPlayers()) {
                player.setGoing(Going.DEFAULT);
            }
            // When the local player is told they are next, the speak service prepares their turn
            // before the stored state changes.
            if (seq == gameInfoService.getMyself().getSeq() && type == Going.NEXT) {
                if (speakService != null) {
                    speakService.prepareSpeak(gameInfoService.getMyself()).subscribe();
                }
            }
            if (gameInfoService != null) {
                gameInfoService.goingStatus(seq, type);
            }
            // Only the CURRENT state starts the on-screen speaking timer; during is the length
            // passed to it.
            if (speakService != null && type == Going.CURRENT) {
                speakService.currentSpeak(gameInfoService.getPlayer(seq), during).subscribe();
            }
        }
    }

    @Override
    public void informOrder() {
        message("通知选择发言顺序");
        if (sergeantService != null) {
            // The speak-order prompt gets a flag telling it whether the local player is the
            // sergeant, the one who picks the order.
            sergeantService.speakOrder(gameInfoService.getSergeantUserSeq() == gameInfoService.getMyself().getSeq()).subscribe();
        }
    }

    @Override
    public void timeBucketStatus(int dayIndex, TimeBucket timeBucket) {
        message(dayIndex + "天" + timeBucket);
        // The time bucket is stored here but the day index is not. A mismatch with the stored day
        // index only prints a stack trace, and the method carries on.
        gameInfoService.setTimeBucket(timeBucket);
        if (gameInfoService.getDayIndex() != dayIndex) {
            try {
                throw new Exception();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (gamePageService != null) {
            gamePageService.timeChange(timeBucket, dayIndex).subscribe();
        }
        // At night only the local player's own role gets an action dialog. The target list is
        // built at once, but the dialog opens after a five-second delay.
        if (timeBucket == TimeBucket.NIGHT) {
            if (gameInfoService.getMyself().getRole() == Role.WEREWOLF) {
                // Old kill-aim marks from the previous night are cleared before the new target
                // list is built.
                gameInfoService.clearKillAimStatus();
                List<Player> players = new ArrayList<>();
                List<Player> wolfs = new ArrayList<>();
                // Targets are all living players. The wolf list holds every player known to be a
                // werewolf, alive or dead.
                for (Player player : gameInfoService.getPlayers()) {
                    if (player.isAlive()) {
                        players.add(player);
                    }
                    if (player.getRole() == Role.WEREWOLF) {
                        wolfs.add(player);
                    }
                }
                if (wolfService != null) {
                    // The immediate scheduler's worker runs the task on the calling thread once
                    // the five-second delay has passed, so this method returns only after the
                    // dialog call has been made.
                    Schedulers.immediate()
                              .createWorker()
                              .schedule(() -> wolfService.kill(players, wolfs, gameInfoService.getMyself().isAlive()).subscribe(), 5, TimeUnit.SECONDS);

                }


            } else if (gameInfoService.getMyself().getRole() == Role.GUARD) {
                List<Player> players = new ArrayList<>();
                for (Player player : gameInfoService.getPlayers()) {
                    // The seat guarded last night is left out of the choices, so the same player
                    // cannot be guarded two nights in a row.
                    if (player.isAlive() && player.getSeq() != gameInfoService.getGuardedUser()) {
                        players.add(player);
                    }
                }
                if (guardService != null) {
                    Schedulers.immediate().createWorker()
                              .schedule(() -> {
                                  guardService.guard(players, gameInfoService.getMyself().isAlive()).subscribe();
                              }, 5, TimeUnit.SECONDS);
                }

            } else if (gameInfoService.getMyself().getRole() == Role.PROPHET) {
                List<Player> players = new ArrayList<>();
                for (Player player : gameInfoService.getPlayers()) {
                    Role role = player.getRole();
                    // The prophet's choices are living players other than the prophet whose role
                    // is not yet known as werewolf or good person, which leaves out seats already
                    // checked.
                    if (player.isAlive() && role != Role.WEREWOLF && role != Role.GOODPERSON && !gameInfoService.isMe(player.getSeq())) {
                        players.add(player);
                    }
                }
                if (prophetService != null) {
                    Schedulers.immediate().createWorker().schedule(() -> prophetService.prophet(players, gameInfoService.getMyself().isAlive()).subscribe(), 5, TimeUnit.SECONDS);

                }
            }
        }
    }

    @Override
    public void roleStatus(int seq, String status) {
        if (LogicConfig.seqCheck(seq)) {
            // Role.type turns the status string into a Role value for that seat.
            gameInfoService.roleStatus(seq, Role.type(status));
        }
    }

    @Override
    public void gameOver(String status) {
        message("游戏结束" + status + "胜利");
        // Message handling is paused before the result screen is shown, so no later game messages
        // are handled after game over.
        MessageController.getInstance().mySleep();
        if (gamePageService != null) {
            gamePageService.gameOver(Winner.type(status), gameInfoService.getPlayers()).subscribe();
        }
    }

    @Override
    public void informFire() {
        message("通知猎人开抢");
        // Only a local hunter is shown the shooting dialog, and the targets are all living
        // players.
        if (gameInfoService.getMyself().getRole() == Role.HUNTER) {
            List<Player> players = new ArrayList<>();
            for (Player player : gameInfoService.getPlayers()) {
                if (player.isAlive()) {
                    players.add(player);
                }
            }
            if (hunterService != null) {
                hunterService.informFire(players).subscribe();

            }
        }
    }

    @Override
    public void informEmblemTransfer() {
        message("通知警长移交警徽");
        if (sergeantService != null) {
            List<Player> alivePlayers = new ArrayList<>();
            for (Player player : gameInfoService.getPlayers()) {
                // The badge can go to any living player other than the local one.
                if (player.isAlive() && player.getSeq() != gameInfoService.getMyself().getSeq()) {
                    alivePlayers.add(player);
                }
            }
            // The first argument tells the UI whether the local player holds the badge, so that
            // only the sergeant gets the transfer choice.
            sergeantService.emblemTrans(gameInfoService.isSergeant(), alivePlayers).subscribe();
        }
    }

    @Override
    public void isCandidateStatus(int seq, boolean ready) {
        message(seq + (ready ? "竞选" : "退选") + "警长");
        if (LogicConfig.seqCheck(seq)) {
            gameInfoService.isCandidate(seq, ready);
        }
        if (sergeantService != null) {
            // The full candidate list is rebuilt from the stored flags on every change, so the UI
            // always gets the whole set rather than a single change.
            List<Player> allCandidate = new ArrayList<>();
            for (Player player : gameInfoService.getPlayers()) {
                if (player.isCandidate()) {
                    allCandidate.add(player);
                }
            }
            sergeantService.candidate(allCandidate).subscribe();
        }
    }

    @Override
    public void informCandidate() {
        message("通知开始竞选警长");
        if (sergeantService != null) {
            sergeantService.candidateStart().subscribe();
        }
    }

    @Override
    public void informVoteSergeant(List<Integer> candidate, List<Integer> voted) {
        StringBuffer stringBuffer = new StringBuffer();
        List<Player> sergeants = new ArrayList<>();
        if (sergeantService != null) {
            // Seat numbers are turned into players and logged only when a sergeant service is
            // registered. Otherwise the log line holds just the fixed text.
            for (Integer can : candidate) {
                sergeants.add(gameInfoService.getPlayer(can));
                stringBuffer.append(can + " ");
            }
            // The flag is true when the local seat appears in the voted list.
            sergeantService.voteSergeant(sergeants, voted.contains(gameInfoService.getMyself().getSeq())).subscribe();
        }
        stringBuffer.append("竞选警长投票");
        message(stringBuffer.toString());
    }

    @Override
    public void informVoteExecution(List<Integer> candidates, List<Integer> voteds) {
        message("白天投票推人");
        List<Player> candidatePlayers = new ArrayList<>();
        // A null or empty candidate list produces an empty player list. voteds must still be
        // non-null, because contains is called on it.
        if (candidates != null && candidates.size() > 0) {
            for (Integer candidate : candidates) {
                candidatePlayers.add(gameInfoService.getPlayer(candidate));
            }
        }
        if (gamePageService != null) {
            gamePageService.voteExecution(candidatePlayers, voteds.contains(gameInfoService.getMyself().getSeq())).subscribe();
        }
    }

    @Override
    public void informKillOver() {
        message("狼人杀人结束");
        // Kill-aim marks are cleared only for a local werewolf. For any other role, a stack trace
        // is printed and nothing else happens.
        if (gameInfoService.getMyself().getRole() == Role.WEREWOLF) {
            gameInfoService.clearKillAimStatus();
            if (wolfService != null) {
                wolfService.killOver().subscribe();
            }
        } else {
            try {
                throw new Exception();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void informAnidote(int seq) {
        message(seq + "号死亡通知女巫用解药");
        boolean isWitch = gameInfoService.getMyself().getRole() == Role.WITCH;
        if (isWitch && witchService != null) {
            // An invalid seat means no one was killed, so the dialog opens with no target and the
            // antidote disabled.
            if (!LogicConfig.seqCheck(seq)) {
                witchService.antidote(null, false).subscribe();
            } else {
                Player killed = gameInfoService.getPlayer(seq);
                Player witch = gameInfoService.getMyself();
                // The antidote is offered (true) only when the killed player is someone else and
                // the witch is alive. For example, if the witch is seat 4 and seat 4 was killed,
                // the dialog opens with false.
                if (gameInfoService.getMyself().getSeq() == seq || !witch.isAlive()) {
                    witchService.antidote(killed, false).subscribe();
                } else {
                    witchService.antidote(killed, true).subscribe();
                }
            }
        }
    }

    @Override
    public void informPoison() {
        message("通知女巫用毒药");
        boolean isWitch = gameInfoService.getMyself().getRole() == Role.WITCH;
        if (isWitch) {
            List<Player> data = new ArrayList<>();
            // Poison targets are all living players, and the witch's own alive flag tells the
            // dialog whether it can be used.
            for (Player player : gameInfoService.getPlayers()) {
                if (player.isAlive()) {
                    data.add(player);
                }
            }
            if (witchService != null) {
                witchService.poison(data, gameInfoService.getMyself().isAlive()).subscribe();
            }
        }
    }

    @Override
    public void killAimStatus(int userSeq, int aimSeq) {
        message(userSeq + "号指刀" + aimSeq + "号");
        if (LogicConfig.seqCheck(userSeq)) {
            // Records which seat this wolf is aiming at, then refreshes that wolf's aim display.
            // Invalid wolf seats are logged but ignored.
            gameInfoService.killAimStatus(userSeq, aimSeq);
            if (wolfService != null) {
                wolfService.killAimInfo(gameInfoService.getPlayer(userSeq)).subscribe();
            }
        }
    }

    @Override
    public void initGroupId(String groupId) {
        gameInfoService.setGroupId(groupId);
    }

    @Override
    public void gameStatus(GameStatusService gameStatusService) {
        // Asks the server for the user's current status. The request runs on the IO thread and the
        // result is handled on the Android main thread, so the UI callback can be touched
        // directly.
        StatusService statusService = RetrofitFactory.createAuthedRetrofit().create(StatusService.class);
        statusService.userStatus()
                     .subscribeOn(Schedulers.io())
                     .observeOn(AndroidSchedulers.mainThread())
                     .subscribe(statusResult -> {
                         int status = statusResult.getStatus();
                         // In a running game the whole state is rebuilt from the snapshot: players
                         // are replaced, every role is reset to unknown, and then only what the
                         // local player may know is filled back in.
                         if (status == BaseResult.STATUS_GAME) {
                             StatusData result = statusResult.getResult();
                             List<Player> players = new ArrayList<>();
                             StatusUser[] users = result.getUsers();
                             for (StatusUser statusUser : users) {
                                 players.add(statusUser.trans());
                             }
                             for (Player player : players) {
                                 player.setRole(Role.UNKNOWNROLE);
                             }
                             gameInfoService.setPlayers(players);
                             gameInfoService.setGroupId(result.getGroupId());
                             gameInfoService.setTimeBucket(TextUtils.equals(result.getNightOrDay(), "night") ? TimeBucket.NIGHT : TimeBucket.DAY);
                             gameInfoService.setDayIndex(result.getDaySeq());
                             int myUserSeq = result.getMy().getUserSeq();
                             gameInfoService.setUserSeq(myUserSeq);
                             // The local role is set before the role-specific sections below,
                             // because they branch on it.
                             gameInfoService.roleStatus(myUserSeq, Role.type(result.getMy().getRole()));
                             int[] list = result.getDeathList();
                             if (list != null && list.length > 0) {
                                 for (int i : list) {
                                     gameInfoService.deathStatus(i);
                                 }
                             }
                             Role role = gameInfoService.getMyself().getRole();
                             StatusCheckedUser[] statusCheckedUsers = result.getVerifiedRole();
                             // Only a prophet gets back the roles they have already checked.
                             if (role == Role.PROPHET) {
                                 if (statusCheckedUsers != null && statusCheckedUsers.length > 0) {
                                     for (StatusCheckedUser checkedUser : statusCheckedUsers) {
                                         gameInfoService.roleStatus(checkedUser.getUserSeq(), Role.type(checkedUser.getRole()));
                                     }
                                 }
                             }
                             int[] werewolfList = result.getWerewolfList();
                             // Only a werewolf gets back the seats of the other wolves.
                             if (role == Role.WEREWOLF) {
                                 if (werewolfList != null && werewolfList.length > 0) {
                                     for (int i : werewolfList) {
                                         gameInfoService.roleStatus(i, Role.WEREWOLF);
                                     }
                                 }
                             }
                             int[] guardedUserLastNight = result.getGuardedUserLastNight();
                             if (role == Role.GUARD) {
                                 if (guardedUserLastNight != null && guardedUserLastNight.length > 0) {
                                     // Only the first entry is used as last night's guarded seat,
                                     // and it is then left out of the guard choices at night.
                                     gameInfoService.setGuardedUser(guardedUserLastNight[0]);
                                 }
                             }
                             // A sergeant seat that fails the check is stored as 0, meaning no
                             // sergeant.
                             gameInfoService.setSergeantUserSeq(LogicConfig.seqCheck(result.getSergeantUser()) ? result.getSergeantUser() : 0);
                             MessageController.getInstance().setRoomId(result.getRoomId());
                             // The room id is set and message handling is woken only after the
                             // state has been rebuilt, so queued messages are handled against the
                             // restored game. The caller is then told the game is in progress.
                             MessageController.getInstance().wakeUp();
                             gameStatusService.gameStatus(GameStatusService.PLAYING);
                         } else if (status == BaseResult.STATUS_GAME_READY) {
                             StatusData result = statusResult.getResult();
                             StatusUser[] data = result.getUsers();
                             MatchResultAction matchResultAction = MatchResultAction.builder()
                                                                                    .groupId(result.getGroupId())
                                                                                    .users(data).build();
                             // The local user's seat is set from the user list here, since no
                             // player list is stored on this path.
                             String userId = WolfConfigHandler.getInstance(WolfApp.getApp()).getUserId();
                             for (StatusUser user : data) {
                                 if (TextUtils.equals(userId, user.getId())) {
                                     gameInfoService.setUserSeq(user.getSeq());
                                 }
                             }
                             matchResultAction.setStep(result.getStep());
                             matchResultAction.setAction(result.getAction());
                             matchResultAction.setMessageId(result.getMessageId());
                             matchResultAction.setNeedAck(result.isNeedAck());
                             matchResultAction.setRoomId(result.getRoomId());
                             matchResultAction.setTimestamp(statusResult.getResult().getTimestamp());
                             matchResultAction.setSysLogicService(LogicControllerFactory.generateSysLogicDao());
                             gameStatusService.gameStatus(GameStatusService.WAIT_READY);
                             MessageController.getInstance().setRoomId(result.getRoomId());
                             MessageController.getInstance().wakeUp();
                             MessageController.getInstance().addMessage(matchResultAction);
                         } else {
                             // Any other status, and any request failure, reports the user as not
                             // in a game.
                             gameStatusService.gameStatus(GameStatusService.NOT_IN_GAME);
                         }
                     }, throwable -> {
                         gameStatusService.gameStatus(GameStatusService.NOT_IN_GAME);
                         throwable.printStackTrace();
                     });

    }

    @Override
    public void clearContext() {
        // Pauses message handling, closes the game page, and posts a CancelEvent on the default
        // EventBus for other listeners.
        MessageController.getInstance().mySleep();
        if (gamePageService != null) {
            gamePageService.cancelGame().subscribe();
        }
        EventBus.getDefault().post(new CancelEvent());
    }

    /**
     * Sends a debug text line to the message service when one is registered. Otherwise it does
     * nothing.
     */
    private void message(String message) {
        if (messageService != null) {
            messageService.message(message).subscribe();
        }
    }

    @Override
    public void setSpeakService(SpeakService speakService) {
        this.speakService = speakService;
    }

    @Override
    public void setMessageService(MessageService messageService) {
        this.messageService = messageService;
    }

    @Override
    public void setHunterService(HunterService hunterService) {
        // Role-specific services are accepted when the local player is not known yet or has the
        // matching role. For any other role the call is ignored and the field keeps its old value,
        // so role dialogs for other roles are never opened.
        if (gameInfoService.getMyself() == null || gameInfoService.getMyself().getRole() == Role.HUNTER) {
            this.hunterService = hunterService;
        }
    }

    @Override
    public void setSergeantService(SergeantService sergeantService) {
        this.sergeantService = sergeantService;
    }

    @Override
    public void setProphetService(ProphetService prophetService) {
        if (gameInfoService.getMyself() == null || gameInfoService.getMyself().getRole() == Role.PROPHET) {
            this.prophetService = prophetService;
        }
    }

    @Override
    public void setGuardService(GuardService guardService) {
        if (gameInfoService.getMyself() == null || gameInfoService.getMyself().getRole() == Role.GUARD) {
            this.guardService = guardService;
        }
    }

    @Override
    public void setWitchService(WitchService witchService) {
        if (gameInfoService.getMyself() == null || gameInfoService.getMyself().getRole() == Role.WITCH) {
            this.witchService = witchService;
        }
    }

    @Override
    public void setWolfService(WolfService wolfService) {
        if (gameInfoService.getMyself() == null || gameInfoService.getMyself().getRole() == Role.WEREWOLF) {
            this.wolfService = wolfService;
        }
    }

    @Override
    public void setMainPageService(MainPageService mainPageService) {
        this.mainPageService = mainPageService;
    }

    @Override
    public void setGamePageService(GamePageService gamePageService) {
        this.gamePageService = gamePageService;
    }

    @Override
    public void clearSysPushServices() {
        // Drops the nine game-page services, including the game page itself. mainPageService is
        // kept, so initPlayers can still switch from the main page to a new game.
        this.hunterService = null;
        this.sergeantService = null;
        this.prophetService = null;
        this.guardService = null;
        this.witchService = null;
        this.wolfService = null;
        this.gamePageService = null;
        this.speakService = null;
        this.messageService = null;
    }
}
