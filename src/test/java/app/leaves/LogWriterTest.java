/*
 * Reads LogTree's private FOREST list by reflection and takes its last entry as the LogWriter
 * under test. It then checks which dispatched lines reach the writer's pool and file. The level-2
 * line is dropped and the level-3 line kept. With NETWORK added to the writer's filters, the WORK
 * line passes and the disk line is dropped. So exactly two tasks complete and two lines are
 * written.
 */
package app.leaves;

import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import trees.LogTree;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class LogWriterTest {
    /** Calls through the facade reach the pool and the file only past the level and tag filters. */
    @Test
    public void filtersLevelAndTag() throws Exception {
        Field forest = LogTree.class.getDeclaredField("FOREST");
        forest.setAccessible(true);
        List<?> trees = (List<?>) forest.get(null);
        LogWriter writer = (LogWriter) trees.get(trees.size() - 1);
        ThreadPoolExecutor pool = writer.executor.pool;
        LogTree.dispatch(2, "any", "low");
        LogTree.dispatch(3, "any", "edge");
        writer.filters.add("NETWORK");
        try {
            LogTree.dispatch(4, "WORK", "kept");
            LogTree.dispatch(4, "disk", "dropped");
        } finally {
            // The filter is removed in finally, so a failing dispatch cannot leave it in place.
            writer.filters.remove("NETWORK");
        }
        // Waits up to 20 s for two completed tasks.
        for (long end = System.currentTimeMillis() + 20000; pool.getCompletedTaskCount() < 2; Thread.sleep(10)) {
            assertTrue(System.currentTimeMillis() < end);
        }
        // The pause gives a third, wrongly accepted task time to finish, so it would show in the
        // count.
        Thread.sleep(100);
        assertEquals(2, pool.getCompletedTaskCount());
        List<String> lines = Files.readAllLines(writer.fileWriter.file.toPath());
        assertEquals(2, lines.size());
        String text = String.join("\n", lines) + "\n";
        // Each line ends with a space, the level, the tag, a colon and the message.
        assertTrue(text.contains(" 3 any: edge\n") && text.contains(" 4 WORK: kept\n"));
    }
}
