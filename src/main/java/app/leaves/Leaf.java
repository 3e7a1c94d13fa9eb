/*
 * A value object for one stored log entry. Equality and hash cover all five fields, so two leaves
 * with the same id but different text are unequal.
 */
package app.leaves;

import java.util.Objects;

/** One stored log: status is the priority, title the tag, note the message. */
public final class Leaf {
    public final long id;
    public final int status;
    public final String title;
    public final long updated;
    public final String note;

    public Leaf(long id, int status, String title, long updated, String note) {
        this.id = id;
        this.status = status;
        this.title = title;
        this.updated = updated;
        this.note = note;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof Leaf)) {
            return false;
        }
        Leaf leaf = (Leaf) other;
        // Objects.equals lets null titles or notes compare equal to each other without throwing.
        return id == leaf.id && status == leaf.status && updated == leaf.updated
                && Objects.equals(title, leaf.title) && Objects.equals(note, leaf.note);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, status, title, updated, note);
    }
}
