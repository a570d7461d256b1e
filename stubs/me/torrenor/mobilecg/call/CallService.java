// Stand-in for the vendor SDK's call service, written for this project; not the vendor's code.
package me.torrenor.mobilecg.call;

public class CallService {
    private static final CallService INSTANCE = new CallService();

    public static CallService getInstance() {
        return INSTANCE;
    }

    /**
     * Group video needs the vendor's media servers, so the stand-in never joins one.
     */
    public boolean isJoinGroupVideo() {
        return false;
    }
}
