/*
 * Builds RemoteScreenActivity straight from an intent that carries generated code sets, with a
 * recording IR emitter published as the consumer IR service. codeSet and remoteSending make Pronto
 * strings with predictable durations, so each sent pattern can be matched exactly against
 * multiples of PERIOD. Other tests cover the visibility of absent or bad keys, closing the screen,
 * the dialog shown when there is no emitter, and when the banner appears.
 */
package com.pelvivex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.hardware.IConsumerIrService;
import android.os.Looper;
import android.os.Vibrator;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import ir.IrEmitter;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowServiceManager;

import z1.i_2;

@RunWith(RobolectricTestRunner.class)
public class RemoteScreenActivityTest {

    /**
     * KEYS and VIEWS are parallel: the key name at index i belongs on the view at the same index,
     * 22 pairs in all.
     */
    private static final String[] KEYS = {"power", "mute", "menu", "volume_up", "volume_down", "channel_up",
            "channel_down", "menu_up", "menu_down", "menu_left", "menu_right", "select", "digit_0", "digit_1",
            "digit_2", "digit_3", "digit_4", "digit_5", "digit_6", "digit_7", "digit_8", "digit_9"};
    private static final int[] VIEWS = {R.id.power, R.id.mute, R.id.menu, R.id.volumeUp, R.id.volumeDown,
            R.id.channelUp, R.id.channelDown, R.id.navigationUp, R.id.navigationDown, R.id.navigationLeft,
            R.id.navigationRight, R.id.ok, R.id.zero, R.id.one, R.id.two, R.id.three, R.id.four, R.id.five,
            R.id.six, R.id.seven, R.id.eight, R.id.nine};
    // 006D gives a 38028 Hz carrier and 1000000 / 38028 = 26 whole microseconds a Pronto unit.
    private static final int PERIOD = 26;

    /**
     * JUnit makes a new instance for each test, so every test starts with an empty record, which
     * then fills in click order.
     */
    private final IrEmitter emitter = new IrEmitter(true);

    /** A code set with the given keys, key i sending one burst of i + 1 units. */
    private static String codeSet(int keys) throws Exception {
        JSONObject sectionFix = new JSONObject();
        for (int i = 0; i < keys; i++) {
            // Pronto fields: 0000 for a raw code, 006D for the carrier, one once-pair, no repeat
            // pairs, then the pair itself, on for i + 1 units and off for 0x10 = 16; e.g. i = 11
            // is written as 000C. More than 22 keys would run past KEYS.
            sectionFix.put(KEYS[i], new JSONObject().put("Pronto", String.format("0000 006D 0001 0000 %04X 0010", i + 1)));
        }
        return new JSONObject().put("section_fix", sectionFix).toString();
    }

    private RemoteScreenActivity remote(IrEmitter emitter, String jsonData) {
        // The emitter is registered before the activity is built, so the screen gets the one
        // passed in; the title is always NEC.
        ShadowServiceManager.addBinderService(Context.CONSUMER_IR_SERVICE, IConsumerIrService.class, emitter);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RemoteScreenActivity.class)
                .putExtra("title", "NEC").putExtra("jsonData", jsonData);
        return Robolectric.buildActivity(RemoteScreenActivity.class, intent).setup().get();
    }

    private RemoteScreenActivity remoteSending(String pronto) throws Exception {
        // A code set holding just the power key with the given Pronto string.
        JSONObject power = new JSONObject().put("power", new JSONObject().put("Pronto", pronto));
        RemoteScreenActivity remote = remote(emitter, new JSONObject().put("section_fix", power).toString());
        remote.findViewById(R.id.power).performClick();
        return remote;
    }

    @Test
    public void eachKeyIsShownAndSendsItsOwnCode() throws Exception {
        RemoteScreenActivity remote = remote(emitter, codeSet(KEYS.length));
        // The expected title joins fixed lead text with the title extra.
        assertEquals("TV   Remote  NEC", ((TextView) remote.findViewById(R.id.toolbar_title)).getText().toString());
        for (int i = 0; i < KEYS.length; i++) {
            View key = remote.findViewById(VIEWS[i]);
            assertEquals(KEYS[i], View.VISIBLE, key.getVisibility());
            key.performClick();
            // Each click appends one pattern, so key i sends pattern i; e.g. i = 0 gives {26,
            // 416}.
            assertArrayEquals(KEYS[i], new int[] {(i + 1) * PERIOD, 16 * PERIOD}, emitter.patterns.get(i));
            assertEquals(38028, (int) emitter.carriers.get(i));
        }
        // The vibrator shadow reports the length of the latest vibration.
        assertEquals(50, shadowOf(remote.getSystemService(Vibrator.class)).getMilliseconds());
    }

    @Test
    public void absentKeysAreInvisible() throws Exception {
        RemoteScreenActivity remote = remote(emitter, codeSet(5));
        for (int i = 0; i < KEYS.length; i++) {
            // INVISIBLE rather than GONE, so hidden keys keep their place in the layout.
            assertEquals(KEYS[i], i < 5 ? View.VISIBLE : View.INVISIBLE, remote.findViewById(VIEWS[i]).getVisibility());
        }
    }

    @Test
    public void backButtonAndUpArrowCloseTheScreen() throws Exception {
        RemoteScreenActivity remote = remote(emitter, codeSet(1));
        remote.findViewById(R.id.back).performClick();
        // Both ways only ask the activity to finish, and isFinishing is true at once.
        assertTrue(remote.isFinishing());
        remote = remote(emitter, codeSet(1));
        remote.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertTrue(remote.isFinishing());
    }

    @Test
    public void sendsTheOnceSequenceThenTheRepeatSequence() throws Exception {
        remoteSending("0000 006D 0001 0001 0015 0040 0156 00AB");
        // The once-pair comes first, then the repeat pair, each in units of 26 µs; e.g. 0x15 = 21
        // gives 546.
        assertArrayEquals(new int[] {0x15 * PERIOD, 0x40 * PERIOD, 0x156 * PERIOD, 0xAB * PERIOD}, emitter.patterns.get(0));
    }

    @Test
    public void malformedProntoSendsNothing() throws Exception {
        // Declares two once-pairs but supplies only one.
        remoteSending("0000 006D 0002 0000 0015 0040");
        // The pair count is not hexadecimal.
        remoteSending("0000 006D 00ZZ 0000 0015 0040");
        assertTrue(emitter.patterns.isEmpty());
    }

    @Test
    public void badKeysAndCodeSetsAreHidden() throws Exception {
        // power is replaced by an entry with no Pronto, while mute keeps its generated code.
        JSONObject sectionFix = new JSONObject(codeSet(2)).getJSONObject("section_fix").put("power", new JSONObject());
        RemoteScreenActivity remote = remote(emitter, new JSONObject().put("section_fix", sectionFix).toString());
        assertEquals(View.INVISIBLE, remote.findViewById(R.id.power).getVisibility());
        remote.findViewById(R.id.mute).performClick();
        // mute is key 1, so it sends 2 units on and 16 off.
        assertArrayEquals(new int[] {2 * PERIOD, 16 * PERIOD}, emitter.patterns.get(0));
        // One set has no section_fix and only a cut-short Pronto; the other is JSON cut off
        // mid-object. The screen still opens with power hidden.
        for (String bad : new String[] {"{\"power\": {\"Pronto\": \"0000\"}}", "{\"section_fix\": "}) {
            assertEquals(View.INVISIBLE, remote(emitter, bad).findViewById(R.id.power).getVisibility());
        }
    }

    @Test
    public void withoutEmitterAKeyShowsTheDialogThatOkCloses() throws Exception {
        // With no emitter, a key shows the alert instead of sending.
        RemoteScreenActivity remote = remote(new IrEmitter(false), codeSet(1));
        remote.findViewById(R.id.power).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.okAlert).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void bannerOnlyWhenAdStatusContainsTrue() throws Exception {
        // "true!" is not exactly "true", yet the banner appears, because this screen only needs
        // the value to contain true; the app-open ad needs an exact match.
        SplashScreenActivityTest.setPrefs("true!", "ca-app-pub-1/2");
        RemoteScreenActivity remote = remote(emitter, codeSet(1));
        // The banner is added by posted work, which idle runs.
        shadowOf(Looper.getMainLooper()).idle();
        i_2 banner = (i_2) ((LinearLayout) remote.findViewById(R.id.adViewHomeBannerContainer)).getChildAt(0);
        DisplayMetrics metrics = remote.getResources().getDisplayMetrics();
        assertEquals("ca-app-pub-1/2", banner.adUnitId);
        // The width is the screen width in dp, truncated; e.g. 1080 px at density 2.75 gives 392.
        assertEquals((int) (metrics.widthPixels / metrics.density), banner.adSize.width);
        SplashScreenActivityTest.setPrefs("false", "ca-app-pub-1/2");
        remote = remote(emitter, codeSet(1));
        // With ads off, the container is GONE and takes no space.
        assertEquals(View.GONE, remote.findViewById(R.id.adViewHomeBannerContainer).getVisibility());
    }
}
