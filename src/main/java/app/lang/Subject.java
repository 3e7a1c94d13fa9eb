package app.lang;

/** Base of lambda classes: records how many arguments the block takes. */
public abstract class Subject {
    public final int arity;

    public Subject(int arity) {
        this.arity = arity;
    }
}
