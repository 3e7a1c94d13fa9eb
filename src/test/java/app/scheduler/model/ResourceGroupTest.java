/*
 * Checks ResourceGroup equality between a table as declared (expected) and as read back (found).
 * expected holds the given id column, a nullable TEXT note without a default, and one foreign key
 * to table p, with null indices. found puts the same columns in a ColumnMap, but note gets a
 * lowercase type, the default '' and a different last value. found also takes its key and indices
 * as arguments. The two tests show which of these differences equality tolerates and which break
 * it, in both directions.
 */
package app.scheduler.model;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;

import builders.ColumnMap;

import static org.junit.Assert.*;

public class ResourceGroupTest {
    private static ResourceGroup expected(ColumnInfo id) {
        HashMap columns = new HashMap();
        columns.put("id", id);
        columns.put("note", new ColumnInfo("note", "TEXT", false, 0, null, 1));
        return new ResourceGroup("leaf", columns, new HashSet(Set.of(key("p"))), null);
    }

    private static ResourceGroup found(ColumnInfo id, TableIndex fk, Set indices) {
        ColumnMap columns = new ColumnMap();
        columns.put("id", id);
        columns.put("note", new ColumnInfo("note", "text", false, 0, "''", 2));
        HashSet keys = new HashSet(Set.of(fk));
        return new ResourceGroup("leaf", columns, keys, indices == null ? null : new HashSet(indices));
    }

    private static TableIndex key(String table) {
        // Actions and column lists are the same for every key, so two keys differ only by table.
        return new TableIndex(table, "CASCADE", "NO ACTION", List.of("pid"), List.of("id"));
    }

    private static ColumnInfo id(String type, boolean notNull, int pk, String def) {
        return new ColumnInfo("id", type, notNull, pk, def, 2);
    }

    /** Type case, a found default the entity does not set, parenthesised defaults and absent indices all match. */
    @Test
    public void matchingSchemaIsEqual() {
        // The declared default (0) must match the found 0.
        ResourceGroup entity = expected(new ColumnInfo("id", "INTEGER", true, 1, "(0)", 1));
        Set indices = Set.of(new ClassSignature("ix", true, List.of("id"), List.of()));
        // A lowercase integer matches INTEGER, and found's index set matches expected's null one.
        assertEquals(entity, found(id("integer", true, 1, "0"), key("p"), indices));
        // Equality must hold with the operands swapped.
        assertEquals(found(id("INTEGER", true, 1, "0"), key("p"), indices), entity);
    }

    /** A column differing in type, nullability, key position or default, a foreign key or an index breaks the match. */
    @Test
    public void differencesAreNotEqual() {
        ResourceGroup entity = expected(new ColumnInfo("id", "INTEGER", true, 1, "(0)", 1));
        TableIndex p = key("p");
        assertNotEquals(entity, found(id("TEXT", true, 1, "0"), p, null));
        assertNotEquals(entity, found(id("INTEGER", false, 1, "0"), p, null));
        assertNotEquals(entity, found(id("INTEGER", true, 2, "0"), p, null));
        // A default of 1 against (0) breaks the match, in both directions.
        assertNotEquals(entity, found(id("INTEGER", true, 1, "1"), p, null));
        assertNotEquals(found(id("INTEGER", true, 1, "1"), p, null), entity);
        // A foreign key to q instead of p breaks the match.
        assertNotEquals(entity, found(id("INTEGER", true, 1, "0"), key("q"), null));
        Set ix = Set.of(new ClassSignature("ix", true, List.of("id"), List.of()));
        // Two found tables differing only in one index's boolean flag are unequal.
        assertNotEquals(found(id("INTEGER", true, 1, "0"), p, ix),
                found(id("INTEGER", true, 1, "0"), p, Set.of(new ClassSignature("ix", false, List.of("id"), List.of()))));
    }
}
