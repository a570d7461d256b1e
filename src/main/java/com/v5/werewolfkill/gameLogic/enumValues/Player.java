/*
 * Holds one participant's state: seat number, account and profile data, assigned Role, flow
 * marker, and ready, alive, online and candidate flags. Lombok generates accessors, equals, the
 * builder and both plain constructors, while the copy constructor takes a snapshot of another
 * instance. Gson writes cgId and nickName under snake_case keys, and compareTo ranks players by
 * seat.
 */
package com.v5.werewolfkill.gameLogic.enumValues;

import com.google.gson.annotations.SerializedName;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 游戏中的玩家
 */
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class Player implements Comparable<Player> {
    /**
     * -1 lies below the 1-based seat range that LogicConfig.seqCheck accepts, so it never names a
     * real seat.
     */
    public static final int KILL_QUIT_SEQ = -1;
    public static final int GENDER_GIRL = 0;
    public static final int GENDER_BOY = 1;

    private int seq;
    private String id;
    @SerializedName("cg_id")
    private String cgId;
    @SerializedName("nick_name")
    private String nickName;
    private String avatar;
    private int gender;
    private Role role = Role.UNKNOWNROLE;
    private Going going = Going.DEFAULT;
    private boolean isReady = false;

    private boolean isAlive = true;
    private boolean isOnline = true;
    private boolean isCandidate = false;

    private int killedUserSeq;
    /**
     * Head frame urls (see net.activate.Activation, type 1) and the speaker's video url.
     */
    private String[] frameUrls;
    private String videoUrl;

    /**
     * Shallow copy; the frame url array is shared, every other field is a primitive, String or enum
     * constant.
     */
    public Player(Player player){
        this.seq = player.getSeq();
        this.id = player.getId();
        this.cgId = player.getCgId();
        this.nickName = player.getNickName();
        this.avatar = player.getAvatar();
        this.gender = player.getGender();
        this.role = player.getRole();
        this.going = player.getGoing();
        this.isReady = player.isReady();
        this.isAlive = player.isAlive();
        this.isOnline = player.isOnline();
        this.isCandidate = player.isCandidate();
        this.killedUserSeq = player.getKilledUserSeq();
        this.frameUrls = player.getFrameUrls();
        this.videoUrl = player.getVideoUrl();
    }

    @Override
    public int compareTo(Player player) {
        // Ascending by seq alone, so sorting puts players in seat order, e.g. seq 3 before 7;
        // equal seats give 0 even when other fields differ.
        return (seq==player.getSeq())?0:((seq>player.getSeq())?1:-1);
    }
}
