package app.lang;

/** Base of lambda classes: records how many arguments the block takes. */
public abstract class Subject {
    public Subject(int arity) {
    }
}
