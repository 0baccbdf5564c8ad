/*
 * Launches the app's launcher activity under Robolectric, follows each activity it goes on to
 * start, and dumps the final screen as text and as an image. start() installs the portrait hook
 * before any activity is built. It then alternates settle(), which drains the main looper, with a
 * check for a newly started activity, and builds each one it finds. When the rounds end, it
 * gathers all window views with the final activity's own window first. It prints their visible
 * texts through collectTexts and draws every window into one bitmap at its on-screen offset.
 */
package start;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import standin.StandInServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (see README): runs the app in Robolectric from its launcher, with the stand-in
 * server running, then prints the activity reached and its visible texts and writes a PNG of the
 * window to target/start-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        StandInServer.start();
        Application app = RuntimeEnvironment.getApplication();
        // The hook is registered before the first activity is built so that this activity's
        // pre-create callback also sets portrait.
        applyManifestOrientation(app);
        // A package with no launcher activity gives null here, and the next line then fails.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity activity = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        // Twenty rounds of settle(), each about half a second, give delayed posts and background
        // work time to finish. A round that finds no started activity simply settles again, and
        // the last activity built is the one reported.
        for (int round = 0; round < 20; round++) {
            settle();
            // Robolectric records startActivity calls instead of launching them. This call removes
            // the oldest unconsumed one, so several started in one round are taken one per round.
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next == null) continue;
            activity = Robolectric.buildActivity(
                    Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        }
        List<View> windows = new ArrayList<>(WindowManagerGlobal.getInstance().getWindowViews());
        // Moves the activity's own decor view to the front, so its texts print first and it is
        // drawn beneath the dialogs and popups listed after it.
        windows.remove(activity.getWindow().getDecorView());
        windows.add(0, activity.getWindow().getDecorView());
        System.out.println("Activity reached: " + activity.getClass().getName());
        StringBuilder texts = new StringBuilder();
        for (View window : windows) collectTexts(window, texts);
        System.out.println("Visible texts:" + texts);
        View decor = activity.getWindow().getDecorView();
        // The bitmap takes the activity window's size, so any part of another window lying outside
        // that area is clipped.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        for (View window : windows) {
            int[] at = new int[2];
            // Each window is shifted by its screen position before drawing; for example, a dialog
            // at (40, 600) is translated by 40 and 600. save and restore keep one window's offset
            // from adding to the next.
            window.getLocationOnScreen(at);
            canvas.save();
            canvas.translate(at[0], at[1]);
            window.draw(canvas);
            canvas.restore();
        }
        File png = new File("target/start-screen.png");
        // Creates target/ if it is missing. mkdirs returns false when the directory already
        // exists, and that result is ignored.
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Window picture: " + png.getAbsolutePath());
    }

    /**
     * Robolectric reads a manifest's android:screenOrientation but leaves the activity's requested
     * orientation unspecified; a phone applies it before onCreate. Every activity in the app's
     * manifest is portrait.
     */
    public static void applyManifestOrientation(Application app) {
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override public void onActivityPreCreated(Activity activity, Bundle state) {
                // Runs before onCreate, so the portrait request is in place before the activity
                // builds its views.
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
            @Override public void onActivityCreated(Activity activity, Bundle state) {}
            @Override public void onActivityStarted(Activity activity) {}
            @Override public void onActivityResumed(Activity activity) {}
            @Override public void onActivityPaused(Activity activity) {}
            @Override public void onActivityStopped(Activity activity) {}
            @Override public void onActivitySaveInstanceState(Activity activity, Bundle state) {}
            @Override public void onActivityDestroyed(Activity activity) {}
        });
    }

    /**
     * Ten passes of idling the main looper and then sleeping 50 ms, about half a second in all.
     * Work posted from other threads during one pass is run by the next idle.
     */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }

    private static void collectTexts(View view, StringBuilder texts) {
        // A view that is INVISIBLE or GONE skips its whole subtree, so texts inside hidden
        // containers are not printed.
        if (view.getVisibility() != View.VISIBLE) return;
        // A TextView with no text adds nothing; this includes buttons and edit fields, which are
        // TextView subclasses.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append("\n  ").append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collectTexts(group.getChildAt(i), texts);
        }
    }
}
