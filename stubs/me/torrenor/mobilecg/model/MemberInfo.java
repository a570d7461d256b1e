// Stand-in for the vendor SDK's group video member, written for this project; not the vendor's code.
package me.torrenor.mobilecg.model;

public class MemberInfo {
    private String uid;
    private int id;

    /**
     * The member's user id.
     */
    public String getUid() {
        return uid;
    }

    /**
     * The member's inner id in the media session (VoipImage.userId of its frames).
     */
    public int getId() {
        return id;
    }
}
