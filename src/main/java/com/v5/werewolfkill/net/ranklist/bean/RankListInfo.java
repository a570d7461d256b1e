/*
 * Serves as the Gson target for the rank list response. For each of the MVP, bad-win and good-win
 * lists it holds the user's own MyRank and a list of OthersRank entries, each read from the key in
 * SerializedName.
 */
package com.v5.werewolfkill.net.ranklist.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RankListInfo {
    @SerializedName(value = "my_mvp_win")
    public MyRank myMvpRank;
    @SerializedName(value = "my_bad_win")
    public MyRank myBadRank;
    @SerializedName(value = "my_good_win")
    public MyRank myGoodRank;

    /**
     * Gson leaves a field null when its key is missing, so callers must check before iterating
     * these lists.
     */
    @SerializedName(value = "mvp")
    public List<OthersRank> mvpRank;
    @SerializedName(value = "bad_win")
    public List<OthersRank> badRank;
    @SerializedName(value = "good_win")
    public List<OthersRank> goodRank;
}
