/*
 * Shows a full-screen splash, then either requests an opening ad or moves to HomeScreenActivity.
 * When ad_status is exactly true, the request goes out with a SplashAdLoader built around this
 * activity, and nothing shown here calls goToHome on that path; any other value calls goToHome at
 * once.
 */
package com.pelvivex;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.Window;
import android.view.WindowManager;

import app.ads.SplashAdLoader;
import z1.e_2;

@SuppressLint("CustomSplashScreen")
public class SplashScreenActivity extends e.d_2 {

    public SharedPreferences prefs;
    public String adStatus, openAppAdId;
    public SplashAdLoader adCallback;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestFeature must come before setContentView, which Android enforces by throwing if
        // content was already added.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.splash_screen_activity);
        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        adStatus = prefs.getString("ad_status", "unknown");
        openAppAdId = prefs.getString("openapp_ad", "unknown");

        //Load OpenApp ad here
        if(adStatus.equals("true")) {
            adCallback = new SplashAdLoader(this);
            e_2 request = new e_2(new e_2.a_2());
            b2.a_2.b(SplashScreenActivity.this, openAppAdId, request, adCallback);
        }else{
            goToHome();
        }
    }

    public final void goToHome(){
        // The no-argument Handler posts to this thread's looper; after 1000 ms the home screen
        // starts and finish drops the splash from the back stack.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent i = new Intent(SplashScreenActivity.this, HomeScreenActivity.class);
                startActivity(i);
                finish();
            }
        }, 1000);
    }
}
