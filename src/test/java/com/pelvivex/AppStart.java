/*
 * Runs the app as one scripted session and prints a trace instead of checking fixed results. run()
 * fails only when a tap label cannot be found. settle() keeps stack as its own model of the back
 * stack: it turns each started intent into a built activity and tears down each finishing one.
 * After every looper pass, print() reports the new log lines and IR sends, and its two counters
 * make sure nothing is printed twice. find, labelled and label share one idea of a label, so a tap
 * looks for exactly the text that shows prints.
 */
package com.pelvivex;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.hardware.IConsumerIrService;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import ir.IrEmitter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowServiceManager;

import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The start: runs the app in Robolectric, its host here. It publishes the stand-in IR emitter
 * (absent with -Dir=none), seeds the ad settings from -Dad_status, -Dopenapp_ad and -Dbanner_ad,
 * starts the launcher activity, follows every activity that is started or finished, taps the
 * labels of -Dtap in order, prints what happens and what the screen shows, and saves
 * target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Controllers of the live activities, oldest first; the last one is the screen on top.
     */
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private IrEmitter emitter;
    /**
     * The top activity last announced, so a screen line is printed only when the top changes.
     */
    private Activity shownTop;
    private int logsPrinted, sendsPrinted;

    @Test
    public void run() throws Exception {
        // A missing property gives null, which is not "none", so the emitter is present by
        // default.
        emitter = new IrEmitter(!"none".equals(System.getProperty("ir")));
        // Registered before the launch, so any lookup of the consumer IR service during the run
        // gets this emitter.
        ShadowServiceManager.addBinderService(Context.CONSUMER_IR_SERVICE, IConsumerIrService.class, emitter);
        SharedPreferences.Editor prefs = PreferenceManager.getDefaultSharedPreferences(app).edit();
        // Only keys given as properties are written; the others keep what the preferences hold,
        // and AppOpenActivity then reads "unknown".
        for (String key : new String[] {"ad_status", "openapp_ad", "banner_ad"}) {
            if (System.getProperty(key) != null) {
                prefs.putString(key, System.getProperty(key));
            }
        }
        // commit writes synchronously, so the launched activity's onCreate already sees these
        // values.
        prefs.commit();
        // This only records the intent; settle() builds the activity from it.
        app.startActivity(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        settle();
        // With no -Dtap, the default "" splits into one empty label, which the isEmpty check
        // skips; empty items from doubled commas are skipped the same way.
        for (String label : System.getProperty("tap", "").split(",")) {
            if (label.isEmpty()) {
                continue;
            }
            View view = find(label);
            if (view == null) {
                throw new AssertionError("nothing on screen is labelled \"" + label + "\"");
            }
            // Settling after each tap means the next label is looked for on whatever screen this
            // tap led to.
            view.performClick();
            settle();
        }
        View screen = top().getWindow().getDecorView();
        Bitmap png = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(png);
        shows(screen, canvas);
        // A showing dialog has its own window, so it is drawn over the screen separately.
        Dialog dialog = dialog();
        if (dialog != null) {
            View box = dialog.getWindow().getDecorView();
            // Shifting by half the size difference centres the box; e.g. a 600×400 box on a
            // 1080×1920 screen lands at (240, 760).
            canvas.translate((screen.getWidth() - box.getWidth()) / 2f, (screen.getHeight() - box.getHeight()) / 2f);
            shows(box, canvas);
        }
        // The path is relative to the working directory, and the stream cannot be opened unless
        // target already exists.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            png.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** Runs the main looper and follows the activities until nothing more happens. */
    private void settle() throws Exception {
        // Each pass runs the looper, then handles at most one started intent and any finishing
        // activities; it repeats while a pass changed the stack, since that can queue more work.
        boolean moved = true;
        while (moved) {
            shadowOf(Looper.getMainLooper()).runToEndOfTasks();
            print();
            moved = false;
            // getNextStartedActivity removes the intent it returns, so each activity is built
            // once.
            Intent started = shadowOf(app).getNextStartedActivity();
            if (started != null) {
                if (!stack.isEmpty()) {
                    // The covered screen is paused and stopped before the new one is created, as
                    // on a device.
                    stack.get(stack.size() - 1).pause().stop();
                }
                // asSubclass throws if the named class is not an Activity.
                Class<? extends Activity> type = Class.forName(started.getComponent().getClassName()).asSubclass(Activity.class);
                stack.add(Robolectric.buildActivity(type, started).setup());
                moved = true;
            }
            // Walking from the top down keeps the lower indices valid after a removal.
            for (int i = stack.size() - 1; i >= 0; i--) {
                if (stack.get(i).get().isFinishing()) {
                    // A finishing activity below the top is already stopped, so it only needs
                    // destroying.
                    if (i < stack.size() - 1) {
                        stack.remove(i).destroy();
                        continue;
                    }
                    // The finishing top is paused and stopped first; then the one beneath comes
                    // back through restart and resume, as after pressing back.
                    stack.remove(i).pause().stop().destroy();
                    if (!stack.isEmpty()) {
                        stack.get(stack.size() - 1).restart().resume();
                    }
                    moved = true;
                }
            }
            // Skipped once everything has finished, since top() needs a non-empty stack.
            if (!stack.isEmpty() && top() != shownTop) {
                shownTop = top();
                System.out.println("screen: " + shownTop.getClass().getSimpleName());
            }
        }
    }

    private void print() {
        // The log list holds every item since the test began, so the count resumes where the last
        // call stopped.
        List<ShadowLog.LogItem> logs = ShadowLog.getLogs();
        for (; logsPrinted < logs.size(); logsPrinted++) {
            ShadowLog.LogItem item = logs.get(logsPrinted);
            if (item.tag.equals(b2.a_2.TAG) || item.tag.equals(RemoteScreenActivity.class.getSimpleName())) {
                System.out.println("log: " + item.tag + ": " + item.msg);
            }
        }
        for (; sendsPrinted < emitter.patterns.size(); sendsPrinted++) {
            // One line per transmission: the carrier in Hz, then each duration as sent.
            StringBuilder line = new StringBuilder("ir: " + emitter.carriers.get(sendsPrinted));
            for (int duration : emitter.patterns.get(sendsPrinted)) {
                line.append(' ').append(duration);
            }
            System.out.println(line);
        }
    }

    private Activity top() {
        return stack.get(stack.size() - 1).get();
    }

    private Dialog dialog() {
        // Only the latest dialog is checked; an older one still showing is not found.
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    /** The visible view labelled so, looked for in a showing dialog first. */
    private View find(String label) {
        // Dialog views are listed first, so a label inside a showing dialog wins over the same
        // label on the screen behind it.
        List<View> views = new ArrayList<>();
        if (dialog() != null) {
            labelled(dialog().getWindow().getDecorView(), views);
        }
        labelled(top().getWindow().getDecorView(), views);
        for (View view : views) {
            if (label.equals(label(view))) {
                return view;
            }
        }
        return null;
    }

    /** Adds the visible views under the view that carry a label, in drawing order. */
    private static void labelled(View view, List<View> views) {
        // isShown is false when this view or any ancestor is hidden, so a hidden group drops its
        // whole subtree.
        if (!view.isShown()) {
            return;
        }
        if (label(view) != null) {
            views.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                labelled(((ViewGroup) view).getChildAt(i), views);
            }
        }
    }

    private static String label(View view) {
        // Text wins over the content description; a TextView with empty text falls through to its
        // description, and a view with neither gives null.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            return ((TextView) view).getText().toString();
        }
        return view.getContentDescription() == null ? null : view.getContentDescription().toString();
    }

    /** Prints each visible label under the view, and draws the view. */
    private static void shows(View view, Canvas canvas) {
        List<View> views = new ArrayList<>();
        labelled(view, views);
        for (View shown : views) {
            System.out.println("shows: " + label(shown));
        }
        view.draw(canvas);
    }
}
