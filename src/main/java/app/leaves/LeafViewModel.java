package app.leaves;

import android.app.Application;

/** The details screen's view model: holds the leaf repository. */
public final class LeafViewModel {
    public final Object repository;

    public LeafViewModel(Application application) {
        this.repository = new LeafRepository(application);
    }
}
