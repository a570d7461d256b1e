/*
 * Wraps the zone list response and splits zones into three groups by JSON key; a missing key
 * leaves its array null.
 */
package com.v5.werewolfkill.net.base;

import com.google.gson.annotations.SerializedName;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
public class ZoneResult {
	@SerializedName("rank_zone")
	Zone[] rankZone; // 排位赛房间
	@SerializedName("without_rank_zone")
	Zone[] withoutRankZone; // 非排位赛房间
	@SerializedName("fixed_zone")
	Zone[] fixedZone; // 固定房
}
