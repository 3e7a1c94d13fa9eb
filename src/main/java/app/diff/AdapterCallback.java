package app.diff;

import app.functions.BinaryFunction;
import app.lang.Subject;
import app.unit.UnitValue;

/**
 * The adapter's hook for a new current list (kind 0), called with the previous and the current list. The receiver
 * defines no such hook, so nothing is done.
 */
public final class AdapterCallback extends Subject implements BinaryFunction {
    public AdapterCallback(int kind, Object receiver) {
        super(2);
    }

    @Override
    public Object invoke(Object previous, Object current) {
        return UnitValue.INSTANCE;
    }
}
