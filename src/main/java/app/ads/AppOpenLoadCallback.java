/*
 * Stores a successfully loaded ad handle in the activity's loadedAd field, while a failed load
 * only clears the static isShowingAd flag.
 */
package app.ads;

import com.pelvivex.AppOpenActivity;

import adresult.LoadError;
import openads.OpenAdHandle;

public final class AppOpenLoadCallback extends OpenAdHandle.LoadCallback {
   public final AppOpenActivity activity;

   public AppOpenLoadCallback(AppOpenActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onAdFailedToLoad(LoadError error) {
      AppOpenActivity.isShowingAd = false;
   }

   @Override
   public final void onAdLoaded(OpenAdHandle ad) {
      // This overwrites any earlier handle.
      this.activity.loadedAd = ad;
   }
}
