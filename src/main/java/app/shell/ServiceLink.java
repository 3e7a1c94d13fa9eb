package app.shell;

import java.util.Set;

/** An observer of table changes, bound to a {@link BindRequest}. */
public abstract class ServiceLink {
    public abstract void onInvalidated(Set tables);
}
