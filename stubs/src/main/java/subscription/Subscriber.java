// Stand-in for the subscriber (cancellation signal) a fragment manager tracks per fragment.
package subscription;

public interface Subscriber {
}
