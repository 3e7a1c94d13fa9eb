package app.provider;

import java.util.HashMap;

/** A file provider's roots: root name to directory, under one authority. */
public final class ProviderPaths {
    public final String authority;
    public final HashMap paths = new HashMap();

    public ProviderPaths(String authority) {
        this.authority = authority;
    }
}
