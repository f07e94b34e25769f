/*
 * Runs WelcomeActivity as a launcher that prints and captures screens rather than asserting
 * anything. It starts the StandIns servers, builds the activity on a fixed 360×640 dp xhdpi
 * screen, prints every visible text and renders the screen to a PNG. System properties decide how
 * far it goes: without start.agree it stops after the first capture. With start.agree it agrees,
 * answers the permission request, then builds whatever activity the welcome screen started and
 * captures that one too. show draws the activity and the dialogs it owns onto one bitmap, and
 * printTexts walks the view tree depth first.
 */
package com.cyderia.ydt.common.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jyt.wlhy_client.R;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

/**
 * The start command (not a test: surefire's default includes leave it out):
 * <pre>mvn -q test -Dtest=WelcomeLauncher -Dsurefire.failIfNoSpecifiedTests=false</pre>
 * Starts the server stand-ins and launches WelcomeActivity as a first launch, as the host does,
 * then prints the texts the screen shows and saves it as target/welcome.png.
 * With -Dstart.agree=true it presses "同意", answers the permission request as the host would
 * (granted; denied with -Dstart.permissions=deny), opens the screen WelcomeActivity starts and
 * prints and saves that one as target/welcome-next.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class WelcomeLauncher {

    /**
     * The servers stay up for the whole run, so any screen built here can reach them during setup.
     */
    @BeforeClass
    public static void startStandIns() {
        server.StandIns.start();
    }

    @AfterClass
    public static void stopStandIns() {
        server.StandIns.stop();
    }

    @Test
    public void start() throws Exception {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // Runs work posted during setup for one second of looper time, so the capture shows the
        // screen after that work.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        show(welcome, "target/welcome.png");
        // Boolean.getBoolean is true only when the property equals "true", ignoring case, so any
        // other value, or none, ends the run after the first capture.
        if (!Boolean.getBoolean("start.agree")) {
            return;
        }
        welcome.findViewById(R.id.confirm_tv).performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        ShadowActivity.PermissionsRequest request = shadowOf(welcome).getLastRequestedPermission();
        // The request is null when the welcome screen asked for nothing; the run then goes
        // straight to looking for a started screen.
        if (request != null) {
            // Any value other than "deny", including no value, grants; granting on the application
            // makes checkSelfPermission below report GRANTED.
            if (!"deny".equals(System.getProperty("start.permissions"))) {
                shadowOf(welcome.getApplication()).grantPermissions(request.requestedPermissions);
            }
            int[] results = new int[request.requestedPermissions.length];
            // The results come from checkSelfPermission rather than a fixed value, so a permission
            // already held still shows as granted in the deny case.
            for (int i = 0; i < results.length; i++) {
                results[i] = welcome.checkSelfPermission(request.requestedPermissions[i]);
            }
            welcome.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        }
        Intent next = shadowOf(welcome).getNextStartedActivity();
        // When no intent was started, for example because the activity only finished, the run ends
        // after printing its finishing state.
        if (next == null) {
            System.out.println("(WelcomeActivity started no screen; finishing=" + welcome.isFinishing() + ")");
            return;
        }
        // Loads the class named in the intent and checks that it is an Activity, so it can be
        // built with that intent as its launch intent.
        Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
        Activity screen = Robolectric.buildActivity(type, next).setup().get();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        show(screen, "target/welcome-next.png");
    }

    /** Prints the texts the activity and its open dialogs show, and saves them drawn as one PNG. */
    private static void show(Activity activity, String png) throws Exception {
        System.out.println("== " + activity.getClass().getSimpleName());
        View decor = activity.getWindow().getDecorView();
        printTexts(decor);
        // The bitmap takes the decor's laid-out size; a decor with zero width or height would make
        // createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        decor.draw(canvas);
        // Only dialogs still showing and owned by this activity are drawn, so dialogs that belong
        // to other activities are left out.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.getOwnerActivity() == activity) {
                System.out.println("== dialog");
                View window = dialog.getWindow().getDecorView();
                printTexts(window);
                // A half-transparent black wash (alpha 128 of 255) dims what is already drawn
                // before each dialog is drawn on top of it.
                canvas.drawColor(Color.argb(128, 0, 0, 0));
                canvas.save();
                // Centres the dialog: a 720 px bitmap and a 600 px dialog give an offset of (720 −
                // 600) / 2 = 60 px; save and restore undo the shift before the next dialog.
                canvas.translate((bitmap.getWidth() - window.getWidth()) / 2f, (bitmap.getHeight() - window.getHeight()) / 2f);
                window.draw(canvas);
                canvas.restore();
            }
        }
        File file = new File(png);
        // Creates the folder if it is missing; the path must have a parent folder, which both
        // paths passed here do.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("(saved " + file.getAbsolutePath() + ")");
    }

    private static void printTexts(View view) {
        // Skips any view that is hidden, sits under a hidden parent or lies entirely off screen,
        // together with its whole subtree.
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // Empty text falls back to the hint in brackets, so empty input fields still show what
            // they ask for; a TextView with neither prints nothing.
            if (text.getText().length() > 0) {
                System.out.println(text.getText());
            } else if (text.getHint() != null) {
                System.out.println("[" + text.getHint() + "]");
            }
        }
        // Children are visited in index order, so texts print depth first in the order of the view
        // tree.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
