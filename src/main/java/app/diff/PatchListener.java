package app.diff;

/** Hands each change of the shown list to its callback. */
public final class PatchListener {
    public final AdapterCallback callback;

    public PatchListener(AdapterCallback callback) {
        this.callback = callback;
    }

    public void onChanged(PatchQueue previous, PatchQueue current) {
        callback.invoke(previous, current);
    }
}
