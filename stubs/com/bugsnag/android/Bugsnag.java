/*
 * Stand-in for the crash-reporting service's client, which has no server or key here: init does
 * nothing.
 */
package com.bugsnag.android;

import android.content.Context;

public final class Bugsnag {

    private Bugsnag() {
    }

    public static void init(Context context) {
    }

}
