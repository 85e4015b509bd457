/*
 * Checks the home list against the bundled code set file, and checks how choosing an entry behaves
 * with and without a loaded app-open ad. Each test writes the ad preferences through
 * SplashScreenActivityTest.setPrefs before building the activity, because AppOpenActivity reads
 * them in onCreate.
 */
package com.pelvivex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.Button;
import android.widget.LinearLayout;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Iterator;

@RunWith(RobolectricTestRunner.class)
public class HomeScreenActivityTest {

    private static HomeScreenActivity home(String adStatus, String adId) {
        SplashScreenActivityTest.setPrefs(adStatus, adId);
        // The tests rely on setup having already run the posted ad-load answer, so the ad is
        // loaded or has failed by the time they look.
        return Robolectric.buildActivity(HomeScreenActivity.class).setup().get();
    }

    private static void choose(HomeScreenActivity home, int entry) {
        ((LinearLayout) home.findViewById(R.id.codeSets)).getChildAt(entry).performClick();
    }

    @Test
    public void listsEachCodeSetAndOpensItsRemote() throws Exception {
        HomeScreenActivity home = home("false", "ca-app-pub-1/2");
        LinearLayout list = home.findViewById(R.id.codeSets);
        JSONObject sets = new JSONObject(Files.readString(Path.of("src/main/assets/code_sets.json")));
        // One child comes before the buttons, which start at index 1, hence 1 plus the number of
        // sets.
        assertEquals(1 + sets.length(), list.getChildCount());
        int entry = 1;
        // Both sides parse the same file with JSONObject, so the keys come in the same order as
        // the buttons.
        for (Iterator<String> names = sets.keys(); names.hasNext(); entry++) {
            String name = names.next();
            Button button = (Button) list.getChildAt(entry);
            assertEquals(name, button.getText().toString());
            button.performClick();
            // getNextStartedActivity removes the intent, so each pass sees only the intent its own
            // click started.
            Intent remote = shadowOf(home).getNextStartedActivity();
            assertEquals(RemoteScreenActivity.class.getName(), remote.getComponent().getClassName());
            assertEquals(name, remote.getStringExtra("title"));
            assertEquals(sets.getJSONObject(name).toString(), remote.getStringExtra("jsonData"));
        }
    }

    @Test
    public void loadedAdIsShownBeforeTheRemoteAndThenDropped() {
        HomeScreenActivity home = home("true", "ca-app-pub-1/2");
        assertNotNull(home.loadedAd);
        choose(home, 1);
        // The close comes on a later looper turn, so right after the click the ad is showing and
        // no remote has started.
        assertTrue(AppOpenActivity.isShowingAd);
        assertNull(shadowOf(home).getNextStartedActivity());
        // Running the looper delivers the close, which starts the remote, drops the handle and
        // clears the static flag.
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(shadowOf(home).getNextStartedActivity());
        assertNull(home.loadedAd);
        assertFalse(AppOpenActivity.isShowingAd);
        // With the handle gone, a second choice skips the ad.
        choose(home, 1);
        assertNotNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void failedAdLoadOpensTheRemoteAtOnce() {
        // "unknown" fails the loader's id pattern, so no handle is stored.
        HomeScreenActivity home = home("true", "unknown");
        assertNull(home.loadedAd);
        // Entry 2 is the second code set, so the file must hold at least two.
        choose(home, 2);
        assertNotNull(shadowOf(home).getNextStartedActivity());
    }
}
