// Stand-in for the vendor SDK's UI event sender interface, written for this project; not the vendor's code.
package me.torrenor.mobilecg.handler.interfaces;

import me.torrenor.mobilecg.net.protocol.GroupVideoResult;

public interface IEventSender {
    /**
     * True when a screen took the event.
     */
    boolean sendGroupVideoLivingEvent(String groupId, GroupVideoResult groupVideoInfo, boolean joined);

    /**
     * joinType is 1 for a join result, 2 for a watch result. True when a screen took the event.
     */
    boolean sendGroupVideoJoinResult(int code, GroupVideoResult groupVideoInfo, int joinType);
}
