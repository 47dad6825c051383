package com.fentelor.calculadoragravidez;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.fentelor.calculadoragravidez.data.Pregnant;

import io.realm.Realm;

import java.util.Date;

import static org.robolectric.Shadows.shadowOf;

/**
 * Waits for the app's background transactions, whose callbacks come back on the main looper.
 */
public final class TestSupport {

    private TestSupport() {
    }

    /**
     * Stores the last-period date as the app's one record, the way the add-date screen saves it.
     */
    public static void storeLastPeriod(final Date date) {
        // An array, so the anonymous callback can set a flag that the loop below reads.
        final boolean[] done = {false};
        Realm.getDefaultInstance().executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                Pregnant pregnant = realm.where(Pregnant.class).findFirst();
                if (pregnant == null) {
                    pregnant = realm.createObject(Pregnant.class);
                }
                pregnant.setDate(date);
            }
        }, new Realm.Transaction.OnSuccess() {
            @Override
            public void onSuccess() {
                done[0] = true;
            }
        }, new Realm.Transaction.OnError() {
            @Override
            public void onError(Throwable error) {
                // This runs when the main looper is idled on the test thread, so the error fails
                // the calling test.
                throw new AssertionError(error);
            }
        });
        while (!done[0]) {
            idleAWhile();
        }
    }

    /**
     * The next activity that the given one starts, waiting up to five seconds for it.
     */
    public static Intent awaitStartedActivity(Activity activity) {
        // Returns null when nothing starts within five seconds. Tests use that to assert nothing
        // opened.
        long end = System.currentTimeMillis() + 5000;
        Intent intent;
        while ((intent = shadowOf(activity).getNextStartedActivity()) == null && System.currentTimeMillis() < end) {
            idleAWhile();
        }
        return intent;
    }

    private static void idleAWhile() {
        try {
            // The sleep gives the background thread time to post its callback before the looper is
            // idled.
            Thread.sleep(10);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        // Runs the callbacks posted to the main looper, here on the test thread.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The date that lies the given number of days before now, to the millisecond.
     */
    public static Date daysAgo(double days) {
        // A negative count gives a future date. For example, 1.5 days is 129,600,000 ms before
        // now.
        return new Date(System.currentTimeMillis() - (long) (days * 24 * 60 * 60 * 1000));
    }

}
