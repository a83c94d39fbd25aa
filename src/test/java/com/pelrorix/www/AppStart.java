/*
 * Launches the app's launcher activity under Robolectric with native graphics, after starting the
 * test API server. It then prints every visible window as an indented tree of views with their
 * ids, positions, sizes and texts, and saves each window as a PNG under target/. start() drives
 * the run. show() prints one window and draws it, and print() walks the view tree recursively.
 */
package com.pelrorix.www;

import android.app.Activity;
import android.app.Dialog;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

/**
 * Starts the app under Robolectric, its host here: the API replacement on 127.0.0.1, the application from the
 * manifest, then the launcher activity; prints the screen it shows (each window's views top to bottom with their
 * texts) and writes a PNG of each window to target/. Run: mvn -q test -Dtest=AppStart
 * (surefire's default includes don't match this class, so `mvn test` doesn't run it).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        // Must run before the activity starts, so the app reads the local server's base URL.
        TestServer.get();
        // Resolves the launcher the same way a device does, from the manifest's launch intent, so
        // the class name is not fixed in the test.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        // Runs the main-looper work posted during startup, such as dialogs shown after a delay,
        // for one second of looper time.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        System.out.println("== " + launcher.getName());
        show(activity.getWindow().getDecorView(), "activity");
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // Only dialogs still showing are printed; ones already dismissed are skipped.
            if (dialog.isShowing()) {
                System.out.println("== dialog " + dialog.getClass().getName());
                show(dialog.getWindow().getDecorView(), "dialog");
            }
        }
    }

    private static void show(View root, String name) throws Exception {
        print(root, 0);
        // Bitmap.createBitmap rejects a zero width or height, so a window that was never laid out
        // is printed but not drawn.
        if (root.getWidth() > 0 && root.getHeight() > 0) {
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            // The white background makes transparent areas of the window come out white in the
            // PNG.
            canvas.drawColor(Color.WHITE);
            root.draw(canvas);
            String file = "target/screen-" + name + ".png";
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("(picture: " + file + ")");
        }
    }

    private static void print(View view, int depth) {
        // INVISIBLE and GONE views are both skipped, along with all their children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        StringBuilder line = new StringBuilder("  ".repeat(depth)).append(view.getClass().getSimpleName());
        // Only positive ids are looked up. An id made at runtime has no resource entry, and the
        // lookup's exception is swallowed below.
        if (view.getId() != View.NO_ID && view.getId() > 0) {
            try {
                line.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
            } catch (RuntimeException ignored) {
                // an id made in code has no name
            }
        }
        // Each line ends with the view's position on screen and its size in pixels, for example
        // "@0,75 1080x144".
        line.append(" @").append(at[0]).append(',').append(at[1])
                .append(' ').append(view.getWidth()).append('x').append(view.getHeight());
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            line.append(" \"").append(((TextView) view).getText()).append('"');
        }
        System.out.println(line);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), depth + 1);
            }
        }
    }
}
