/*
 * Runs the app end to end under Robolectric. The mock host answers the server-list and update-info
 * calls, and the launcher activity named in the manifest is built and set up. The main looper is
 * pumped while background replies arrive. The visible view tree is then printed and the screen
 * drawn to a PNG. The test fails if the login button's centre pixel is fully transparent.
 */
package com.v5.werewolfkill;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the program here as Android would (WolfApp, then the launcher activity), with a mock
 * common server on 127.0.0.1, prints the visible views and writes target/screen.png.
 * Run: mvn -B -ntp test -Dtest=AppRun -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppRun {

    @Test
    public void run() throws Exception {
        TestHost.start();
        // The single server entry points back to the mock host, so the game server calls land on
        // it as well.
        TestHost.answer("/werewolf/api/getServer", "{\"status\":2000,\"result\":{\"servers\":"
                + "[{\"zone_id\":\"1\",\"name\":\"local\",\"url\":\"" + TestHost.url() + "\"}]}}");
        TestHost.answer("/werewolf/api/update_info", "{\"status\":2000,\"result\":{}}");
        Application app = RuntimeEnvironment.getApplication();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The class comes from the package manager's launch intent, so the test starts whatever
        // activity the manifest marks as the launcher.
        Class<? extends Activity> start = Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(start, launcher).setup().get();
        // About two seconds in total: each round gives io threads 100 ms to answer, then runs the
        // main-looper tasks they posted.
        for (int i = 0; i < 20; i++) {
            Thread.sleep(100);
            shadowOf(android.os.Looper.getMainLooper()).idle();
        }

        View root = activity.getWindow().getDecorView();
        System.out.println("== " + activity.getClass().getName());
        print(root, "");
        // createBitmap throws on a zero width or height, so this relies on setup() having laid the
        // window out.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== screen: " + png.getAbsolutePath());
        // The login button's art is decoded and drawn.
        View login = activity.findViewById(R.id.loginIv);
        Bitmap button = Bitmap.createBitmap(login.getWidth(), login.getHeight(), Bitmap.Config.ARGB_8888);
        login.draw(new Canvas(button));
        // An alpha of 0 at the centre would mean nothing was drawn there.
        assertTrue(Color.alpha(button.getPixel(login.getWidth() / 2, login.getHeight() / 2)) > 0);
    }

    private static void print(View view, String indent) {
        // Views that are invisible or gone are skipped along with their whole subtrees.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // A view with no id has View.NO_ID (-1), so only ids above 0 are looked up as resource
        // names.
        String id = view.getId() > 0 ? view.getResources().getResourceEntryName(view.getId()) : "";
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        if (!id.isEmpty() || !text.isEmpty()) {
            System.out.println(indent + view.getClass().getSimpleName() + " " + id + text);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
