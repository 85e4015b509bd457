package openads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import adresult.LoadError;
import androidx.activity.result.c_2;

/**
 * Stand-in for the ads SDK's app-open ad (an ad service is not rebuilt). Showing it tells the screen
 * callback that it was shown, then, on the next turn of the main looper, that it closed itself. A
 * handle that was shown once fails to show again.
 */
public class OpenAdHandle {
    public final String adUnitId;
    public c_2 screenCallback = new c_2();
    public boolean shown;

    public OpenAdHandle(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setScreenCallback(c_2 screenCallback) {
        this.screenCallback = screenCallback;
    }

    public void show(Activity activity) {
        c_2 callback = screenCallback;
        if (shown) {
            Log.d(b2.a_2.TAG, "app-open ad failed to show, already shown: " + adUnitId);
            callback.d();
            return;
        }
        shown = true;
        Log.d(b2.a_2.TAG, "app-open ad shown: " + adUnitId);
        callback.f();
        // Closes itself on the next turn; a real app-open ad stays until the user dismisses it.
        new Handler(Looper.getMainLooper()).post(() -> {
            Log.d(b2.a_2.TAG, "app-open ad closed: " + adUnitId);
            callback.b();
        });
    }

    public abstract static class LoadCallback {
        public abstract void onAdLoaded(OpenAdHandle ad);

        public abstract void onAdFailedToLoad(LoadError error);
    }
}
