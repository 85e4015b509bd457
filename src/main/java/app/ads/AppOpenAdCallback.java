/*
 * Keeps AppOpenActivity's static isShowingAd flag in step with three c_2 callbacks, and b and d
 * resume the activity through continueAfterAd.
 */
package app.ads;

import androidx.activity.result.c_2;

import com.pelvivex.AppOpenActivity;

public final class AppOpenAdCallback extends c_2 {
   public final AppOpenActivity activity;

   public AppOpenAdCallback(AppOpenActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void b() {
      // Only b drops the stored handle, so after d loadedAd stays set.
      this.activity.loadedAd = null;
      AppOpenActivity.isShowingAd = false;
      this.activity.continueAfterAd();
   }

   @Override
   public final void d() {
      AppOpenActivity.isShowingAd = false;
      this.activity.continueAfterAd();
   }

   @Override
   public final void f() {
      AppOpenActivity.isShowingAd = true;
   }
}
