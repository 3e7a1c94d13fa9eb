// Stand-in for androidx.lifecycle.LiveData: a value whose observers get it and every later one on the main thread.
package androidx.lifecycle;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

import app.func.Listener;

public abstract class LiveData {
    private final ArrayList<Listener> observers = new ArrayList<>();
    private volatile Object value;

    public LiveData(Object value) {
        this.value = value;
    }

    /** getValue */
    public Object getValue() {
        return value;
    }

    /** The first observer came. */
    public void onActive() {
    }

    public void observeForever(Listener observer) {
        observers.add(observer);
        if (observers.size() == 1) {
            onActive();
        }
        observer.accept(value);
    }

    public void postValue(Object newValue) {
        new Handler(Looper.getMainLooper()).post(() -> {
            value = newValue;
            for (Listener observer : new ArrayList<>(observers)) {
                observer.accept(newValue);
            }
        });
    }
}
