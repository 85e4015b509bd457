package androidx.activity.result;

/**
 * Stand-in for the ads SDK's full-screen ad callback: b() the ad was dismissed, d() it failed to
 * show, f() it was shown. Empty unless overridden.
 */
public class c_2 {
    public void b() {
    }

    public void d() {
    }

    public void f() {
    }
}
