package app.unit;

/** The one "no value" result that blocks and callbacks return. */
public final class UnitValue {
    public static final UnitValue INSTANCE = new UnitValue();

    private UnitValue() {
    }
}
