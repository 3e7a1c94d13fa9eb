/*
 * Tests ArrayCollection over a plain array and over a BackingList: null lookups, a defensive
 * toArray copy, and changes rejected on the array form. On the list form, removals write through
 * to the list.
 */
package app.collect;

import static org.junit.Assert.*;

import backing.BackingList;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;

public class ArrayCollectionTest {
    @Test
    public void arrayViewFindsNullCopiesAndRejectsChanges() {
        Object[] array = {"a", null};
        ArrayCollection c = new ArrayCollection(array);
        assertTrue(c.contains(null));
        assertTrue(c.contains("a"));
        // An array without null does not report containing null.
        assertFalse(new ArrayCollection(new Object[]{"a"}).contains(null));
        Object[] copy = c.toArray();
        assertNotSame(array, copy);
        copy[0] = "z";
        // Changing the copy leaves the source array untouched.
        assertEquals("a", array[0]);
        List one = Arrays.asList("a");
        assertThrows(UnsupportedOperationException.class, () -> c.add("b"));
        assertThrows(UnsupportedOperationException.class, () -> c.remove("a"));
        assertThrows(UnsupportedOperationException.class, () -> c.removeAll(one));
        assertThrows(UnsupportedOperationException.class, () -> c.retainAll(one));
        assertThrows(UnsupportedOperationException.class, c::clear);
    }

    @Test
    public void listViewRemovalsHandleAdjacentMatchesAndWriteThrough() {
        List list = new ArrayList(Arrays.asList("x", "x", "y", "x", "x"));
        ArrayCollection c = new ArrayCollection(new BackingList(list));
        // Four "x" in a row and apart all go, leaving ["y"].
        assertTrue(c.removeAll(Arrays.asList("x")));
        assertEquals(Arrays.asList("y"), list);
        list.addAll(Arrays.asList("a", "b", "b", "y"));
        c = new ArrayCollection(new BackingList(list));
        // After addAll the list is [y, a, b, b, y], and retaining "y" leaves [y, y].
        assertTrue(c.retainAll(Arrays.asList("y")));
        assertEquals(Arrays.asList("y", "y"), list);
        // false when nothing is removed.
        assertFalse(c.retainAll(Arrays.asList("y")));
        assertArrayEquals(new Object[]{"y", "y"}, c.toArray());
    }
}
