// Stand-in for shrinker-merged comparator lambdas: kind 4 orders columns by name, kind 5 orders indices by name.
package d;

import java.util.Comparator;

import app.scheduler.model.ClassSignature;
import app.scheduler.model.ColumnInfo;

public final class u6e6u6e1u6e2u6e3_2 implements Comparator {
    public final int kind;

    public u6e6u6e1u6e2u6e3_2(int kind) {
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
