// Stand-in for the vendor SDK's group member record, written for this project; not the vendor's code.
package me.torrenor.mobilecg.database.entity;

public class DuduGroupContact {
    private String user;
    private int innerId;

    /**
     * The member's user id.
     */
    public String getUser() {
        return user;
    }

    /**
     * The member's inner id in the media session (VoipImage.userId of its frames).
     */
    public int getInnerId() {
        return innerId;
    }
}
