package app.diff;

import java.util.AbstractList;
import java.util.ArrayList;

import app.collect.Joiner;
import app.text.StringDecoder;

/**
 * Exposes headerSize placeholders, then bodySize items drawn from the sections in order, then
 * footerSize placeholders, so size is always their sum.
 */
public final class SectionList extends AbstractList implements SectionSource, PaddedList {
    public final ArrayList sections = new ArrayList();
    public boolean enabled = true;
    public int footerSize;
    public int headerSize;
    public int offset;
    public int bodySize;
    public int version;

    public SectionList() {
    }

    /**
     * The sections list is a new list, so adding or removing sections here leaves the source
     * untouched, but both lists hold the same Section objects.
     */
    public SectionList(SectionList sectionList) {
        sections.addAll(sectionList.sections);
        this.footerSize = sectionList.footerSize;
        this.headerSize = sectionList.headerSize;
        this.offset = sectionList.offset;
        this.version = sectionList.version;
        this.bodySize = sectionList.bodySize;
        this.enabled = sectionList.enabled;
    }

    // Walks the sections until the one holding the given position within the loaded items.
    public final Object getSectionItem(int position) {
        int i;
        Object it;
        int size = sections.size();
        int i1 = position;
        // Subtracts each skipped section's count. For sections of 3 and 5 items, position 4 skips
        // the first section (4 - 3 = 1) and yields item 1 of the second. Empty sections are always
        // skipped.
        for (i = 0; i < size; i = i + 1) {
            it = sections.get(i);
            int itemCount = ((Section) it).items.size();
            if (itemCount > i1) {
                break;
            }
            i1 = i1 - itemCount;
        }
        // Requires 0 <= position < total items. Past the end, i equals size and this get throws
        // IndexOutOfBoundsException.
        it = sections.get(i);
        position = i1;
        Object item = ((Section) it).items.get(position);
        return item;
    }

    @Override
    public final Object get(int i) {
        // Body-relative index. For headerSize 2, i = 5 maps to body item 3.
        int size = i - headerSize;
        if (i < 0 || i >= getSize()) {
            StringBuilder builder = new StringBuilder();
            androidx.activity.result.u6e5u6e4u6e3u6e2_2.ۥۣۢۨ(-217463163078044L, builder, i);
            String message = builder.append(StringDecoder.decode(-217497522816412L)).append(getSize()).toString();
            throw new IndexOutOfBoundsException(message);
        }
        // Header and footer slots return null. bodySize must not exceed the sections' item total,
        // or getSectionItem throws.
        if (size >= 0 && size < bodySize) {
            return getSectionItem(size);
        }
        return null;
    }

    @Override
    public final int size() {
        return getSize();
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(StringDecoder.decode(-217656436606364L));
        androidx.activity.result.u6e5u6e4u6e3u6e2_2.ۥۣۥ۟(sb, headerSize, -217695091312028L);
        androidx.activity.result.u6e5u6e4u6e3u6e2_2.ۥۣۥ۟(sb, bodySize, -217750925886876L);
        sb.append(footerSize);
        sb.append(' ');
        sb.append(Joiner.join(sections, StringDecoder.decode(-217802465494428L), null, null, null, 62));
        return sb.toString();
    }

    public final int getSize() {
        return headerSize + bodySize + footerSize;
    }
}
