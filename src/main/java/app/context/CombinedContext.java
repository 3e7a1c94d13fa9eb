/*
 * A context made from an ordered element list. get scans the list in order, and plus builds a new
 * context, leaving this one unchanged.
 */
package app.context;

import java.util.ArrayList;
import java.util.List;

/** Several elements; a later element replaces an earlier one with the same key. */
public final class CombinedContext implements ContextChain {
    public final List<ContextElement> elements;

    public CombinedContext(List<ContextElement> elements) {
        this.elements = elements;
    }

    @Override
    public ContextElement get(JobKey key) {
        for (ContextElement element : elements) {
            // Keys are compared by identity, so separate JobKey instances never match.
            if (element.getKey() == key) {
                return element;
            }
        }
        return null;
    }

    @Override
    public ContextChain plus(ContextChain other) {
        ArrayList<ContextElement> merged = new ArrayList<>(elements);
        // Contexts of any other kind, such as EmptyContext, add no elements.
        List<ContextElement> added = other instanceof CombinedContext ? ((CombinedContext) other).elements
                : other instanceof ContextElement ? List.of((ContextElement) other) : List.of();
        for (ContextElement element : added) {
            // Removing the element with the same key first keeps at most one element per key and
            // puts the new one last.
            merged.removeIf(e -> e.getKey() == element.getKey());
            merged.add(element);
        }
        return new CombinedContext(merged);
    }
}
