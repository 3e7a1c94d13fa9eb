/*
 * A singleton context with no elements; get always returns null.
 */
package app.context;

import java.util.ArrayList;

/** The context with no elements. */
public final class EmptyContext implements ContextChain {
    public static final EmptyContext INSTANCE = new EmptyContext();

    private EmptyContext() {
    }

    @Override
    public ContextElement get(JobKey key) {
        return null;
    }

    @Override
    public ContextChain plus(ContextChain other) {
        // Adding to nothing gives a new CombinedContext holding just the elements of other.
        return new CombinedContext(new ArrayList<>()).plus(other);
    }
}
