// Stand-in for shrinker-merged comparator lambdas: kind 4 orders columns by name, kind 5 orders indices by name.
package builders;

import java.util.Comparator;

import app.scheduler.model.ClassSignature;
import app.scheduler.model.ColumnInfo;

public final class NameComparator implements Comparator {
    public final int kind;

    public NameComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object a, Object b) {
        if (kind == 4) {
            return ((ColumnInfo) a).name.compareTo(((ColumnInfo) b).name);
        }
        return ((ClassSignature) a).name.compareTo(((ClassSignature) b).name);
    }
}
