package app.collect;

import java.util.Collections;
import java.util.List;

/** The shared empty list. */
public final class u6e5u6e8u6e5u6df_2 {
    public static final List ۦ۟ۦۥ = Collections.emptyList();

    private u6e5u6e8u6e5u6df_2() {
    }
}
