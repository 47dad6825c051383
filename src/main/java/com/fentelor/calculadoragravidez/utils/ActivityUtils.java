package com.fentelor.calculadoragravidez.utils;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

public class ActivityUtils {

    private ActivityUtils() {
    }

    /**
     * Adds the fragment to the container view with id frameId, in one committed transaction.
     */
    public static void addFragmentToActivity(FragmentManager fragmentManager, Fragment fragment, int frameId) {
        // commit is applied later on the main thread. It throws IllegalStateException once the
        // activity's state has been saved.
        fragmentManager.beginTransaction()
                .add(frameId, fragment)
                .commit();
    }

}
