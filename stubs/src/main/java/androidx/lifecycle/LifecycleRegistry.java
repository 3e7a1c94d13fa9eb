// Stand-in for androidx.lifecycle.LifecycleRegistry (with the Lifecycle State/Event enums and observer): main-thread state holder.
package androidx.lifecycle;

import java.util.ArrayList;

public class LifecycleRegistry {
    public enum State { DESTROYED, INITIALIZED, CREATED, STARTED, RESUMED }

    public enum Event { ON_CREATE, ON_START, ON_RESUME, ON_PAUSE, ON_STOP, ON_DESTROY }

    /** Receives every event the registry dispatches. */
    public interface Observer {
        void onStateChanged(Event event);
    }

    private final ArrayList<Observer> observers = new ArrayList<>();
    private State state = State.INITIALIZED;

    public State getCurrentState() {
        return state;
    }

    public void addObserver(Observer observer) {
        observers.add(observer);
    }

    public void removeObserver(Observer observer) {
        observers.remove(observer);
    }

    /** Moves to the state that follows the event, then tells every observer. */
    public void handleLifecycleEvent(Event event) {
        switch (event) {
            case ON_CREATE: case ON_STOP: state = State.CREATED; break;
            case ON_START: case ON_PAUSE: state = State.STARTED; break;
            case ON_RESUME: state = State.RESUMED; break;
            default: state = State.DESTROYED; break;
        }
        for (Observer observer : new ArrayList<>(observers)) {
            observer.onStateChanged(event);
        }
    }
}
