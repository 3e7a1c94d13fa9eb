package app.diff;

import static org.junit.Assert.*;

import java.util.List;
import org.junit.Test;

public class SequenceWindowTest {
    @Test
    public void rejectsNegativeOffsetsAndOffsetsAroundAnEmptyList() {
        assertThrows(IllegalArgumentException.class, () -> new SequenceWindow(List.of("a"), null, null, -1, 0));
        assertThrows(IllegalArgumentException.class, () -> new SequenceWindow(List.of("a"), null, null, 0, -1));
        assertThrows(IllegalArgumentException.class, () -> new SequenceWindow(List.of(), null, null, 1, 0));
        assertThrows(IllegalArgumentException.class, () -> new SequenceWindow(List.of(), null, null, 0, 1));
        assertEquals(Integer.MIN_VALUE, new SequenceWindow(List.of(), null, null).endOffset);
    }
}
