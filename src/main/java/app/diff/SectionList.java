package app.diff;

import java.util.AbstractList;
import java.util.ArrayList;

import app.collect.Joiner;
import app.text.StringDecoder;

/**
 * Exposes start placeholders, then length items drawn from the sections in order, then
 * trailing placeholders, so size is always their sum.
 */
public final class SectionList extends AbstractList implements SectionSource, ItemList {
    public final ArrayList sections = new ArrayList();
    public boolean enabled = true;
    public int trailing;
    public int start;
    public int offset;
    public int length;
    public int caretOffset;

    public SectionList() {
    }

    /**
     * The sections list is a new list, so adding or removing sections here leaves the source
     * untouched, but both lists hold the same Page objects.
     */
    public SectionList(SectionList sectionList) {
        sections.addAll(sectionList.sections);
        this.trailing = sectionList.trailing;
        this.start = sectionList.start;
        this.offset = sectionList.offset;
        this.caretOffset = sectionList.caretOffset;
        this.length = sectionList.length;
        this.enabled = sectionList.enabled;
    }

    // Walks the sections until the one holding the given position within the loaded items.
    public final Object getSectionItem(int position) {
        int i;
        Object section;
        int size = sections.size();
        int remaining = position;
        // Subtracts each skipped section's count. For sections of 3 and 5 items, position 4 skips
        // the first section (4 - 3 = 1) and yields item 1 of the second. Empty sections are always
        // skipped.
        for (i = 0; i < size; i = i + 1) {
            section = sections.get(i);
            int itemCount = ((Page) section).items.size();
            if (itemCount > remaining) {
                break;
            }
            remaining = remaining - itemCount;
        }
        // Requires 0 <= position < total items. Past the end, i equals size and this get throws
        // IndexOutOfBoundsException.
        section = sections.get(i);
        return ((Page) section).items.get(remaining);
    }

    @Override
    public final Object get(int index) {
        // Body-relative index. For start 2, index 5 maps to body item 3.
        int bodyIndex = index - start;
        if (index < 0 || index >= total()) {
            StringBuilder builder = new StringBuilder();
            androidx.activity.result.StringBuilderOutlines.appendWithPrefix(-217463163078044L, builder, index);
            String message = builder.append(StringDecoder.decode(-217497522816412L)).append(total()).toString();
            throw new IndexOutOfBoundsException(message);
        }
        // Header and footer slots return null. length must not exceed the sections' item total,
        // or getSectionItem throws.
        if (bodyIndex >= 0 && bodyIndex < length) {
            return getSectionItem(bodyIndex);
        }
        return null;
    }

    @Override
    public final int size() {
        return total();
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(StringDecoder.decode(-217656436606364L));
        androidx.activity.result.StringBuilderOutlines.appendWithSuffix(sb, start, -217695091312028L);
        androidx.activity.result.StringBuilderOutlines.appendWithSuffix(sb, length, -217750925886876L);
        sb.append(trailing);
        sb.append(' ');
        sb.append(Joiner.join(sections, StringDecoder.decode(-217802465494428L), null, null, null, 62));
        return sb.toString();
    }

    public final int total() {
        return start + length + trailing;
    }

    /** Starts over with one page between leading and trailing placeholders. */
    public final void init(int leading, Page page, int trailingCount, boolean counted) {
        start = leading;
        sections.clear();
        sections.add(page);
        trailing = trailingCount;
        length = page.items.size();
        enabled = counted;
        caretOffset = page.items.size() / 2;
    }

    /** What a reload needs to find its key: the pages, the last position read and the leading count. */
    public final QueryKey getRefreshKeyInfo(Dispatcher config) {
        if (sections.isEmpty()) {
            return null;
        }
        return new QueryKey(new ArrayList(sections), start + caretOffset,
                new Token(config.pageSize, config.prefetchDistance, config.placeholders, config.initialLoadSize), start);
    }

    /** Adds a page after the loaded ones, turning trailing placeholders into items first. */
    public final void appendPage(Page page, PatchQueue queue) {
        int count = page.items.size();
        if (count == 0) {
            return;
        }
        sections.add(page);
        length += count;
        int changed = Math.min(trailing, count);
        trailing -= changed;
        int end = start + length - count;
        queue.notifyRange(false, end, changed);
        queue.notifyRange(true, end + changed, count - changed);
    }

    /** Adds a page before the loaded ones, turning leading placeholders into items first. */
    public final void prependPage(Page page, PatchQueue queue) {
        int count = page.items.size();
        if (count == 0) {
            return;
        }
        sections.add(0, page);
        length += count;
        int changed = Math.min(start, count);
        start -= changed;
        offset -= count - changed;
        queue.notifyRange(false, start, changed);
        queue.notifyRange(true, 0, count - changed);
    }

    /** Key of the page before the first loaded one; null when nothing is before it. */
    public final Object prevKey() {
        return !enabled || start + offset > 0 ? ((Page) sections.get(0)).key : null;
    }

    /** Key of the page after the last loaded one; null when nothing is after it. */
    public final Object nextKey() {
        return !enabled || trailing > 0 ? ((Page) sections.get(sections.size() - 1)).nextKey : null;
    }
}
