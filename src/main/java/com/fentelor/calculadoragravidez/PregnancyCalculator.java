/*
 * Sets up the Realm database and Bugsnag error reporting once per process, before any activity
 * opens Realm.
 */
package com.fentelor.calculadoragravidez;

import android.support.multidex.MultiDexApplication;

import com.bugsnag.android.Bugsnag;

import io.realm.Realm;

public class PregnancyCalculator extends MultiDexApplication {

    @Override
    public void onCreate() {
        super.onCreate();
        Realm.init(this);
        Bugsnag.init(this);
    }

}
