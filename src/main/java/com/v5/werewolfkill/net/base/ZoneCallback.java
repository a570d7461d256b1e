/*
 * Receives a result code together with the list of fetched zones.
 */
package com.v5.werewolfkill.net.base;

import java.util.List;

public interface ZoneCallback{
	void zones(int code, List<Zone> resp);
}
