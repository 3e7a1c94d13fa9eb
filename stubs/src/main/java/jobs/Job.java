// Stand-in for the coroutine library's Job: a launched coroutine that can be cancelled.
package jobs;

import java.util.concurrent.CancellationException;

public interface Job {
    void cancel(CancellationException cause);
}
