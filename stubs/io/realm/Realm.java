/*
 * Stand-in for the Realm database (Realm's Android library, with its native code, can't be had
 * here). It really stores: the objects are kept in memory and written to the file "default.realm"
 * in the app's files folder after each transaction; init(Context) loads that file, so what was
 * stored survives a restart of the app. A transaction that throws is rolled back by loading the
 * file again.
 */
package io.realm;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class Realm {

    static final Object LOCK = new Object();

    private static File file;

    private static HashMap<Class<?>, List<RealmObject>> objects = new HashMap<>();

    public interface Transaction {

        void execute(Realm realm);

        interface OnSuccess {
            void onSuccess();
        }

        interface OnError {
            void onError(Throwable error);
        }

    }

    private Realm() {
    }

    public static void init(Context context) {
        synchronized (LOCK) {
            file = new File(context.getFilesDir(), "default.realm");
            load();
        }
    }

    public static Realm getDefaultInstance() {
        if (file == null) {
            throw new IllegalStateException("Call Realm.init(Context) before getDefaultInstance()");
        }
        return new Realm();
    }

    public void close() {
        // Nothing is held per instance: the objects are shared and written after each transaction.
    }

    @SuppressWarnings("unchecked")
    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        synchronized (LOCK) {
            return new RealmQuery<>((List<E>) objectsOf(clazz));
        }
    }

    /**
     * Unlike Realm, which throws IllegalStateException outside a write transaction, this stub adds
     * the object at any time.
     */
    public <E extends RealmObject> E createObject(Class<E> clazz) {
        try {
            E object = clazz.getDeclaredConstructor().newInstance();
            synchronized (LOCK) {
                objectsOf(clazz).add(object);
            }
            return object;
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(clazz.getName() + " cannot be created", e);
        }
    }

    /**
     * Runs the transaction on a background thread and writes the objects to the file; then calls
     * onSuccess, or onError with what was thrown, on the calling thread's Looper.
     */
    public void executeTransactionAsync(final Transaction transaction,
                                        final Transaction.OnSuccess onSuccess,
                                        final Transaction.OnError onError) {
        final Handler handler = new Handler(Looper.myLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                Throwable thrown = null;
                synchronized (LOCK) {
                    try {
                        transaction.execute(new Realm());
                        save();
                    } catch (Throwable e) {
                        thrown = e;
                        load();
                    }
                }
                final Throwable error = thrown;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (error == null) {
                            onSuccess.onSuccess();
                        } else {
                            onError.onError(error);
                        }
                    }
                });
            }
        }).start();
    }

    private static List<RealmObject> objectsOf(Class<?> clazz) {
        List<RealmObject> list = objects.get(clazz);
        if (list == null) {
            list = new ArrayList<>();
            objects.put(clazz, list);
        }
        return list;
    }

    private static void save() throws IOException {
        ObjectOutputStream output = new ObjectOutputStream(new FileOutputStream(file));
        try {
            output.writeObject(objects);
        } finally {
            output.close();
        }
    }

    @SuppressWarnings("unchecked")
    private static void load() {
        objects = new HashMap<>();
        if (!file.exists()) {
            return;
        }
        try {
            ObjectInputStream input = new ObjectInputStream(new FileInputStream(file));
            try {
                objects = (HashMap<Class<?>, List<RealmObject>>) input.readObject();
            } finally {
                input.close();
            }
        } catch (IOException | ClassNotFoundException e) {
            throw new IllegalStateException("Cannot read " + file, e);
        }
    }

}
