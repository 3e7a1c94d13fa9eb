package app.leaves;

/** Marks the screen that owns a leaf's details. */
public interface Ownership {
}
