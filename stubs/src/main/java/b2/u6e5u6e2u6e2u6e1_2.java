// Stand-in for the language runtime's Unit holder; the value is the project's one Unit.
package b2;

import app.unit.UnitValue;

public final class u6e5u6e2u6e2u6e1_2 {
    public static final UnitValue ۥۣۤۢ = UnitValue.INSTANCE;

    private u6e5u6e2u6e2u6e1_2() {
    }
}
