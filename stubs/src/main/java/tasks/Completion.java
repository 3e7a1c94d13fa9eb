// Stand-in for a completion target that a completion handler signals.
package tasks;

public interface Completion {
    void complete();
}
