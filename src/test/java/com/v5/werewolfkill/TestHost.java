package com.v5.werewolfkill;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * What the tests play of the host: one mock server on 127.0.0.1 for the common and the game
 * server (the common server's setting points at it before the app reads it), answering per path.
 */
public class TestHost {
    private static MockWebServer server;
    private static final Map<String, String> answers = new ConcurrentHashMap<>();

    public static synchronized void start() {
        if (server == null) {
            server = new MockWebServer();
            server.setDispatcher(new Dispatcher() {
                @Override
                public MockResponse dispatch(RecordedRequest request) {
                    String body = answers.get(request.getPath().replaceAll("\\?.*", ""));
                    return body == null ? new MockResponse().setResponseCode(404)
                            : new MockResponse().setBody(body);
                }
            });
            try {
                server.start();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            System.setProperty("werewolf.common.api", url());
        }
        answers.clear();
        // Robolectric ends each test with Application.onTerminate, which Android never calls:
        // WolfApp's stops the message thread, and Bugly's crash handler would end the JVM for
        // that ThreadDeath. Other uncaught exceptions are printed.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> {
            if (!(e instanceof ThreadDeath)) {
                e.printStackTrace();
            }
        });
    }

    public static String url() {
        return "http://127.0.0.1:" + server.getPort() + "/";
    }

    public static void answer(String path, String json) {
        answers.put(path, json);
    }
}
