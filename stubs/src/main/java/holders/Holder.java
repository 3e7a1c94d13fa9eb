// Stand-in for AsyncDifferConfig: the item callback and the background executor the diff runs on.
package holders;

import java.util.concurrent.Executor;

public final class Holder {
    public final Object value;
    public final Executor executor;

    public Holder(Object value, Executor executor) {
        this.value = value;
        this.executor = executor;
    }
}
