// Stand-in for the lifecycle owner whose saved-state handles a lazy lambda fetches.
package androidx.lifecycle;

public interface SavedStateRegistryOwner {
}
