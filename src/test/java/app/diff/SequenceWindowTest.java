/*
 * Checks SequenceWindow's constructor: its last two counts may not be negative, and for an empty
 * item list they must be zero. It also checks that equal windows hash alike, so a HashSet finds
 * one through the other.
 */
package app.diff;

import static org.junit.Assert.*;

import java.util.HashSet;
import java.util.List;
import org.junit.Test;

public class SequenceWindowTest {
    @Test
    public void rejectsNegativeOffsetsAndOffsetsAroundAnEmptyList() {
        assertThrows(IllegalArgumentException.class, () -> new SequenceWindow(List.of("a"), null, null, -1, 0));
        assertThrows(IllegalArgumentException.class, () -> new SequenceWindow(List.of("a"), null, null, 0, -1));
        assertThrows(IllegalArgumentException.class, () -> new SequenceWindow(List.of(), null, null, 1, 0));
        assertThrows(IllegalArgumentException.class, () -> new SequenceWindow(List.of(), null, null, 0, 1));
        // An empty window built with the three-argument form reports Integer.MIN_VALUE as its
        // endOffset.
        assertEquals(Integer.MIN_VALUE, new SequenceWindow(List.of(), null, null).endOffset);
    }

    @Test
    public void equalWindowsHashAlike() {
        assertTrue(new HashSet<>(List.of(new SequenceWindow(List.of("a"), 1, 2, 0, 0)))
                .contains(new SequenceWindow(List.of("a"), 1, 2, 0, 0)));
    }
}
