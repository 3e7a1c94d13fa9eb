package app.context;

import java.util.ArrayList;

/** One element of a context, itself a context that holds only itself. */
public interface ContextElement extends ContextChain {
    JobKey getKey();

    @Override
    default ContextElement get(JobKey key) {
        return getKey() == key ? this : null;
    }

    @Override
    default ContextChain plus(ContextChain other) {
        ArrayList<ContextElement> elements = new ArrayList<>();
        elements.add(this);
        return new CombinedContext(elements).plus(other);
    }
}
