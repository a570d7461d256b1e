// Stand-in for the vendor SDK's user/group handler, written for this project; not the vendor's code.
package me.torrenor.mobilecg.handler;

import android.content.Context;
import android.util.Log;

import me.torrenor.mobilecg.handler.interfaces.IUserHandler;

public class UserHandler implements IUserHandler {
    private static final UserHandler INSTANCE = new UserHandler();

    public static UserHandler getInstance_(Context context) {
        return INSTANCE;
    }

    /**
     * The SDK asks its server for the group's members in the background; the stand-in has no
     * server, so the group contact cache stays as it is.
     */
    @Override
    public void getGroupAsyncQueryServer(String groupId) {
        Log.d("UserHandler", "getGroupAsyncQueryServer: no server to ask for group " + groupId);
    }
}
