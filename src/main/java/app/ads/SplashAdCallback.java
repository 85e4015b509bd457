/*
 * Sends the splash screen on to home, through the loader's activity, from both b and d, while f
 * does nothing.
 */
package app.ads;

import androidx.activity.result.c_2;

public final class SplashAdCallback extends c_2 {
   public final SplashAdLoader loader;

   public SplashAdCallback(SplashAdLoader loader) {
      this.loader = loader;
   }

   @Override
   public final void b() {
      this.loader.splash.goToHome();
   }

   @Override
   public final void d() {
      this.loader.splash.goToHome();
   }

   @Override
   public final void f() {}
}
