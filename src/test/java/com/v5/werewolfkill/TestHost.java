package com.v5.werewolfkill;

import android.app.Application;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.memory.PoolConfig;
import com.facebook.imagepipeline.memory.PoolFactory;
import com.facebook.imagepipeline.memory.PooledByteBuffer;
import com.facebook.imagepipeline.memory.PooledByteBufferFactory;
import com.facebook.imagepipeline.memory.PooledByteBufferOutputStream;
import com.v5.werewolfkill.message.MessageController;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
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
        // Fresco keeps encoded images in the device's native memory (its native library); here
        // they are kept on the heap, and Fresco's ArtDecoder decodes them with BitmapFactory.
        Application app = org.robolectric.RuntimeEnvironment.getApplication();
        Fresco.initialize(app, ImagePipelineConfig.newBuilder(app).setPoolFactory(new HeapPoolFactory()).build());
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

    /** Fresco's pools, with the encoded bytes on the heap in place of native memory chunks. */
    private static class HeapPoolFactory extends PoolFactory {
        HeapPoolFactory() {
            super(PoolConfig.newBuilder().build());
        }

        @Override
        public PooledByteBufferFactory getPooledByteBufferFactory() {
            return new PooledByteBufferFactory() {
                @Override
                public PooledByteBuffer newByteBuffer(int size) {
                    return new HeapBuffer(new byte[size]);
                }

                @Override
                public PooledByteBuffer newByteBuffer(InputStream in) throws IOException {
                    return new HeapBuffer(in.readAllBytes());
                }

                @Override
                public PooledByteBuffer newByteBuffer(byte[] bytes) {
                    return new HeapBuffer(bytes.clone());
                }

                @Override
                public PooledByteBuffer newByteBuffer(InputStream in, int capacity) throws IOException {
                    return newByteBuffer(in);
                }

                @Override
                public PooledByteBufferOutputStream newOutputStream() {
                    return new HeapOutputStream();
                }

                @Override
                public PooledByteBufferOutputStream newOutputStream(int capacity) {
                    return new HeapOutputStream();
                }
            };
        }
    }

    private static class HeapBuffer implements PooledByteBuffer {
        private byte[] bytes;

        HeapBuffer(byte[] bytes) {
            this.bytes = bytes;
        }

        @Override
        public int size() {
            return bytes.length;
        }

        @Override
        public byte read(int offset) {
            return bytes[offset];
        }

        @Override
        public void read(int offset, byte[] buffer, int bufferOffset, int length) {
            System.arraycopy(bytes, offset, buffer, bufferOffset, length);
        }

        @Override
        public long getNativePtr() {
            throw new UnsupportedOperationException("heap buffer");
        }

        @Override
        public void close() {
            bytes = null;
        }

        @Override
        public boolean isClosed() {
            return bytes == null;
        }
    }

    private static class HeapOutputStream extends PooledByteBufferOutputStream {
        private final ByteArrayOutputStream out = new ByteArrayOutputStream();

        @Override
        public void write(int b) {
            out.write(b);
        }

        @Override
        public void write(byte[] b, int off, int len) {
            out.write(b, off, len);
        }

        @Override
        public PooledByteBuffer toByteBuffer() {
            return new HeapBuffer(out.toByteArray());
        }

        @Override
        public int size() {
            return out.size();
        }
    }
}
