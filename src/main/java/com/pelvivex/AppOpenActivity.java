package com.pelvivex;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;

import app.ads.AppOpenAdCallback;
import app.ads.AppOpenLoadCallback;
import openads.OpenAdHandle;
import z1.e_2;

/**
 * Base of the screens that show an app-open ad before they move on. The ad is loaded when the
 * screen is created, and shown once by showAdThenContinue.
 */
public abstract class AppOpenActivity extends e.d_2 {

    public SharedPreferences prefs;
    public String adStatus, openAppAdId;
    public OpenAdHandle loadedAd;
    /**
     * Static, so an ad showing from any screen makes every screen skip straight to
     * continueAfterAd.
     */
    public static boolean isShowingAd = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        // A missing setting reads as unknown, so no ad loads unless the flag is exactly true; a
        // value such as true! loads nothing either.
        adStatus = prefs.getString("ad_status", "unknown");
        openAppAdId = prefs.getString("openapp_ad", "unknown");

        //Load OpenApp ad here, as the splash screen does
        if(adStatus.equals("true")) {
            e_2 request = new e_2(new e_2.a_2());
            b2.a_2.b(AppOpenActivity.this, openAppAdId, request, new AppOpenLoadCallback(this));
        }
    }

    /**
     * Shows the loaded ad, whose callback calls continueAfterAd when it closes, or continues at
     * once when no ad is loaded or one is already showing.
     */
    public final void showAdThenContinue() {
        // Null covers both a load that has not answered and one that failed; either way the screen
        // still moves on.
        if (loadedAd != null && !isShowingAd) {
            loadedAd.setScreenCallback(new AppOpenAdCallback(this));
            loadedAd.show(this);
        } else {
            continueAfterAd();
        }
    }

    /** What the screen does once the ad is over. */
    public abstract void continueAfterAd();
}
