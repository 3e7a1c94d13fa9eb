/*
 * Checks that kind 0 skips null emissions and returns UnitValue once the body finishes, but passes
 * a suspension through unchanged.
 */
package app.coroutines;

import static org.junit.Assert.*;

import app.intrinsics.Suspension;
import app.unit.UnitValue;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;

public class SuspendBridgeTest {
    @Test
    public void kindZeroDropsNullsAndKeepsSuspension() {
        List<Object> seen = new ArrayList<>();
        Collector down = (v, c) -> seen.add(v) ? UnitValue.INSTANCE : null;
        SuspendBridge bridge = new SuspendBridge(0, (app.flow.DataFlow) (col, c) -> {
            col.emit(null, c);
            col.emit("a", c);
            return "end";
        });
        // The body's own result "end" is replaced by UnitValue.
        assertSame(UnitValue.INSTANCE, bridge.run(down, null));
        assertEquals(Arrays.asList("a"), seen);
        assertSame(Suspension.SUSPENDED,
                new SuspendBridge(0, (app.flow.DataFlow) (col, c) -> Suspension.SUSPENDED).run(down, null));
    }
}
