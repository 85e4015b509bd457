package e;

import android.app.Activity;

/**
 * Stand-in for AppCompat's activity base, which is served only as AARs that Debian's aapt cannot
 * compile: a plain framework Activity.
 */
public class d_2 extends Activity {
}
