package com.google.android.gms.internal.ads;

import android.util.Log;

/**
 * Stand-in for the ads library's log helper: appends the string and logs the line under the tag.
 */
public final class h92 {
    public static void d(StringBuilder line, String text, String tag) {
        line.append(text);
        Log.d(tag, line.toString());
    }
}
