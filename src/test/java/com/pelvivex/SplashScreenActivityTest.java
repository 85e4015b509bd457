/*
 * Checks that in each ad case tested, the splash screen moves to HomeScreenActivity only after
 * about one second. Each test changes only the ad preferences and then reuses
 * assertWentHomeOnlyAfterOneSecond, so the wait is shown to be the same whether the ad is off,
 * fails, or loads and closes.
 */
package com.pelvivex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenActivityTest {

    static void setPrefs(String adStatus, String adId) {
        // Writes the same id as both the app-open and the banner unit; commit is synchronous, so
        // an activity built next reads these values. The other test classes use this too.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("ad_status", adStatus).putString("openapp_ad", adId).putString("banner_ad", adId).commit();
    }

    private static void assertWentHomeOnlyAfterOneSecond(SplashScreenActivity splash) {
        // Creating the activity already ran the clock for a few frames, so the check leaves room.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(900));
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertFalse(splash.isFinishing());
        // Another 100 ms must be enough for both the start and the finish, which places the move
        // near the one-second mark.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Intent home = shadowOf(splash).getNextStartedActivity();
        assertEquals(HomeScreenActivity.class.getName(), home.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void withoutAdsGoesHomeAfterOneSecond() {
        // No preferences are written here, so the screen works from its defaults.
        assertWentHomeOnlyAfterOneSecond(Robolectric.buildActivity(SplashScreenActivity.class).setup().get());
    }

    @Test
    public void onlyAnExactTrueLoadsTheAd() {
        setPrefs("true!", "ca-app-pub-1/2");
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        // Only an exact "true" starts the load, so no callback is made.
        assertNull(splash.adCallback);
        assertWentHomeOnlyAfterOneSecond(splash);
    }

    @Test
    public void loadedAdIsShownAndClosedBeforeGoingHome() {
        setPrefs("true", "ca-app-pub-1/2");
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        // The loader's answer and the ad's close are both posted tasks, yet the log already shows
        // the close, because creating the activity ran the looper.
        assertTrue(ShadowLog.getLogsForTag(b2.a_2.TAG).stream().anyMatch(l -> l.msg.startsWith("app-open ad closed")));
        assertWentHomeOnlyAfterOneSecond(splash);
    }

    @Test
    public void failedAdLoadStillGoesHome() {
        setPrefs("true", "unknown");
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        // The "unknown" id fails the loader's pattern; the failure is logged and the wait is
        // unchanged.
        assertTrue(ShadowLog.getLogsForTag(b2.a_2.TAG).stream().anyMatch(l -> l.msg.startsWith("app-open ad failed")));
        assertWentHomeOnlyAfterOneSecond(splash);
    }
}
