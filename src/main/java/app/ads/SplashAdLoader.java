/*
 * Handles the splash ad's load result: a failure goes straight to home, while a loaded ad gets a
 * SplashAdCallback attached and is then shown over the splash activity.
 */
package app.ads;

import com.pelvivex.SplashScreenActivity;

import adresult.LoadError;
import openads.OpenAdHandle;

public final class SplashAdLoader extends OpenAdHandle.LoadCallback {
   public final SplashScreenActivity splash;

   public SplashAdLoader(SplashScreenActivity splash) {
      this.splash = splash;
   }

   @Override
   public final void onAdFailedToLoad(LoadError error) {
      this.splash.goToHome();
   }

   @Override
   public final void onAdLoaded(OpenAdHandle ad) {
      ad.setScreenCallback(new SplashAdCallback(this));
      ad.show(this.splash);
   }
}
