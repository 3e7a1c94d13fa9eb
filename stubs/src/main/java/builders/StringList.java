// Stand-in for the collections library's list builder.
package builders;

import java.util.ArrayList;

public final class StringList extends ArrayList<String> {
    public StringList(int capacity) {
        super(capacity);
    }
}
