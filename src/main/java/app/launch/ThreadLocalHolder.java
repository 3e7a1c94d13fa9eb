package app.launch;

/** Holds the thread local that marks a thread as inside a suspending transaction. */
public class ThreadLocalHolder {
    public final ThreadLocal local = new ThreadLocal();
}
