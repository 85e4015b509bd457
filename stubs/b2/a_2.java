package b2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import adresult.LoadError;
import openads.OpenAdHandle;
import z1.e_2;

/**
 * Stand-in for the ads SDK's app-open ad loader. With no ad network here, the answer comes on the
 * main looper after the caller returns: an ad unit id of the form ca-app-pub-digits/digits loads,
 * any other fails.
 */
public final class a_2 {
    public static final String TAG = "Ads";

    public static boolean wellFormed(String adUnitId) {
        return adUnitId.matches("ca-app-pub-\\d+/\\d+");
    }

    public static void b(Context context, String adUnitId, e_2 request, OpenAdHandle.LoadCallback callback) {
        Log.d(TAG, "app-open ad loading: " + adUnitId);
        new Handler(Looper.getMainLooper()).post(() -> {
            // Only the id's form decides the outcome here; a real load asks the ad network.
            if (wellFormed(adUnitId)) {
                Log.d(TAG, "app-open ad loaded: " + adUnitId);
                callback.onAdLoaded(new OpenAdHandle(adUnitId));
            } else {
                Log.d(TAG, "app-open ad failed to load: " + adUnitId);
                callback.onAdFailedToLoad(new LoadError("no ad for the id " + adUnitId));
            }
        });
    }
}
