// Stand-in for the vendor SDK's local database handler, written for this project; not the vendor's code.
package me.torrenor.mobilecg.handler;

import android.content.Context;
import android.util.Log;

/**
 * The SDK stores groups fetched from its server in a local database. The stand-in fetches none,
 * so there is no stored group to delete.
 */
public class DBHandler {
    private static final DBHandler INSTANCE = new DBHandler();

    public static DBHandler getInstance_(Context context) {
        return INSTANCE;
    }

    public void deleteOneGroup(String groupId) {
        Log.d("DBHandler", "deleteOneGroup: no stored group " + groupId);
    }
}
