// Stand-in for the vendor SDK's UI event sender, written for this project; not the vendor's code.
package me.torrenor.mobilecg.handler;

import me.torrenor.mobilecg.handler.interfaces.IEventSender;
import me.torrenor.mobilecg.net.protocol.GroupVideoResult;

/**
 * The SDK sends these events to its own call screens, which the stand-in does not have: nobody
 * takes them, so each send answers false.
 */
public class EventSender implements IEventSender {
    private static final EventSender INSTANCE = new EventSender();

    public static EventSender getInstance_() {
        return INSTANCE;
    }

    @Override
    public boolean sendGroupVideoLivingEvent(String groupId, GroupVideoResult groupVideoInfo, boolean joined) {
        return false;
    }

    @Override
    public boolean sendGroupVideoJoinResult(int code, GroupVideoResult groupVideoInfo, int joinType) {
        return false;
    }
}
