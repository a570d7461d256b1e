// Stand-in for the vendor SDK's notify handler interface, written for this project; not the vendor's code.
package me.torrenor.mobilecg.util.notifyhandler;

import org.json.JSONObject;

/**
 * Receives the pushed messages of the type it was registered for with
 * CGSDKClient.addNotifyMessageHandler; CGSDKClientImpl.dispatchNotifyMessage calls it.
 */
public interface NotifyMessageHandler {
    void handleNotifyMessage(String sender, String to, long messageId, String content, JSONObject contentJsonObject, long timestamp, String msgUuid) throws Exception;
}
