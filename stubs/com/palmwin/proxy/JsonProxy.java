// Stand-in for the vendor SDK's JSON helper, written for this project; not the vendor's code.
package com.palmwin.proxy;

import com.google.gson.Gson;

public class JsonProxy {
    private static final Gson GSON = new Gson();

    public static <T> T fromJson(String json, Class<T> type) {
        return GSON.fromJson(json, type);
    }
}
