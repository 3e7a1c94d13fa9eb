/*
 * A diff callback over two SectionLists. Both sizes are fixed when it is built. Each comparison
 * reads the item at the given position from each list, and asks the ItemCallback only when the two
 * are not the same object.
 */
package app.diff;

import diffutil.ItemCallback;

/** Compares the loaded items of two section lists with the item callback; one object is always the same item. */
public final class Equalizer extends DiffCallback {
    public final SectionList oldSections;
    public final SectionList newSections;
    public final ItemCallback itemCallback;
    public final int oldSize;
    public final int newSize;

    public Equalizer(SectionList oldSections, SectionList newSections, ItemCallback itemCallback, int oldSize, int newSize) {
        this.oldSections = oldSections;
        this.newSections = newSections;
        this.itemCallback = itemCallback;
        this.oldSize = oldSize;
        this.newSize = newSize;
    }

    @Override
    public int oldSize() {
        return oldSize;
    }

    @Override
    public int newSize() {
        return newSize;
    }

    @Override
    public boolean areItemsSame(int oldPos, int newPos) {
        Object oldItem = oldSections.getSectionItem(oldPos);
        Object newItem = newSections.getSectionItem(newPos);
        // Two identical references count as the same item, without calling the callback.
        return oldItem == newItem || itemCallback.areItemsTheSame(oldItem, newItem);
    }

    @Override
    public boolean areContentsSame(int oldPos, int newPos) {
        Object oldItem = oldSections.getSectionItem(oldPos);
        Object newItem = newSections.getSectionItem(newPos);
        // An identical object also counts as having the same contents.
        return oldItem == newItem || itemCallback.areContentsTheSame(oldItem, newItem);
    }

    @Override
    public Object changePayload(int oldPos, int newPos) {
        Object oldItem = oldSections.getSectionItem(oldPos);
        Object newItem = newSections.getSectionItem(newPos);
        // For an identical object the payload is Boolean.TRUE, not the callback's payload.
        return oldItem == newItem ? Boolean.TRUE : itemCallback.getChangePayload(oldItem, newItem);
    }
}
