// Stand-in for the vendor SDK's user-defined message body, written for this project; not the vendor's code.
package me.torrenor.mobilecg.model;

/**
 * Read from JSON with Gson: {"content": "..."}.
 */
public class UserDefineMsgData {
    private String content;

    public String getContent() {
        return content;
    }
}
