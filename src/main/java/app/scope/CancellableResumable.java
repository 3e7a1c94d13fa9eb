package app.scope;

import app.context.Resumable;

/** A continuation that a waiting caller may also cancel. */
public interface CancellableResumable extends Resumable {
}
