package com.v5.werewolfkill;

import com.v5.werewolfkill.message.MessageController;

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
    private static final java.util.List<String> requests = new java.util.concurrent.CopyOnWriteArrayList<>();

    public static synchronized void start() {
        if (server == null) {
            server = new MockWebServer();
            server.setDispatcher(new Dispatcher() {
                @Override
                public MockResponse dispatch(RecordedRequest request) {
                    requests.add(request.getMethod() + " " + request.getPath() + " " + request.getBody().readUtf8());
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
        requests.clear();
        // A new process starts with a new message thread; Robolectric keeps the app's statics
        // from test to test, and the last test's onTerminate stopped that thread.
        try {
            java.lang.reflect.Field instance = MessageController.class.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        // Robolectric ends each test with Application.onTerminate, which Android never calls:
        // WolfApp's stops the message thread, and Bugly's crash handler would end the JVM for
        // that ThreadDeath. Other uncaught exceptions are printed.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> {
            if (!(e instanceof ThreadDeath)) {
                e.printStackTrace();
            }
        });
    }

    /** The requests so far, as "METHOD path body". */
    public static java.util.List<String> requests() {
        return requests;
    }

    /** Runs the main looper until the condition holds, while io threads answer. */
    public static void await(java.util.function.BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        }
        org.junit.Assert.assertTrue(condition.getAsBoolean());
    }

    /** A tap; ButterKnife's click debounce re-opens on the main looper. */
    public static void click(android.view.View view) {
        view.performClick();
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** The first view, depth first from root, that passes the test; null if none. */
    public static android.view.View find(android.view.View root, java.util.function.Predicate<android.view.View> test) {
        if (test.test(root)) {
            return root;
        }
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                android.view.View found = find(group.getChildAt(i), test);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** A user who logged in before: the session and the game server are stored. */
    public static void storeUser() {
        com.v5.werewolfkill.base.WolfConfigHandler config = com.v5.werewolfkill.base.WolfConfigHandler.getInstance(org.robolectric.RuntimeEnvironment.getApplication());
        config.setUser(com.v5.werewolfkill.model.User.builder().id("u1").sessionId("s-1").nickname("狼王").avatar("").build());
        config.setServerUrl(url());
    }

    public static String url() {
        return "http://127.0.0.1:" + server.getPort() + "/";
    }

    public static void answer(String path, String json) {
        answers.put(path, json);
    }
}
