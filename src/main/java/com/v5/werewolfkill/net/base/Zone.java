/*
 * Describes one game zone sent by the server; its config decides whether exploding is forbidden,
 * and zoneId alone decides identity.
 */
package com.v5.werewolfkill.net.base;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.ToString;

@Data
@Builder
@AllArgsConstructor
@NoArgsConstructor
@ToString
public class Zone {
	@SerializedName("zone_id")
	String zoneId;
	@SerializedName("zone_name")
	String zoneName;
	@SerializedName("background_img")
	String backgroundImg;
	String info;
	String url;
	ZoneConfig config;

	public boolean forbideExplode() {
		// Inverts ZoneConfig.canExplode, so exploding is forbidden unless wolf_kill_self is 1; a
		// zone with no config throws here.
		return !config.canExplode();
	}


	public boolean isMe(Zone zone) {
		// Compares only zone ids, and TextUtils.equals treats two null ids as equal.
		return TextUtils.equals(zoneId, zone.getZoneId());
	}
}
