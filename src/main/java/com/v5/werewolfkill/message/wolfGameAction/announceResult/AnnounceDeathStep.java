/*
 * Reports who died in the night or day: Gson fills deathInfoArray from "death_info", then
 * copeMessage runs the base handling and walks the entries in order, collecting each death seat
 * into a list for sysLogicService.informDeath. An entry whose reason is "killed_by_hunter" instead
 * triggers informDeathHunter for that seat alone and returns, so deaths collected before it are
 * not reported; for example [3 normal, 5 hunter] gives informDeathHunter(5) only.
 */
package com.v5.werewolfkill.message.wolfGameAction.announceResult;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;

@Data
public class AnnounceDeathStep extends AnnounceResultAction {
    public static final String STEP = "daytime_announce_death";


    @SerializedName("death_info")
    private DeathInfo[] deathInfoArray;

    @Override
    public void copeMessage() {
        super.copeMessage();
        List<Integer> deaths = new ArrayList<>();
        if (deathInfoArray != null && deathInfoArray.length > 0) {
            for (DeathInfo deathInfo : deathInfoArray) {
                // A hunter's shot is reported on its own and ends the announcement
                if (TextUtils.equals(deathInfo.deathReason, "killed_by_hunter")) {
                    sysLogicService.informDeathHunter(deathInfo.deathSeq);
                    return;
                }
                deaths.add(deathInfo.deathSeq);

            }
        }
        // A missing or empty "death_info" still sends an empty list.
        sysLogicService.informDeath(deaths);
    }

    @Data
    class DeathInfo {
        @SerializedName("death_seq")
        int deathSeq;
        @SerializedName("death_reason")
        String deathReason;
    }
}
