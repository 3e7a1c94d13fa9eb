/*
 * Holds one foreign key as plain public fields and gives it value equality, so two descriptions
 * can be compared key by key. equals, hashCode and toString all use the same five fields.
 */
package app.scheduler.model;

import java.util.List;

/** One foreign key of a table description: the referenced table, its actions and the column pairs. */
public final class TableIndex {
    public final String referenceTable;
    public final String onDelete;
    public final String onUpdate;
    public final List columnNames;
    public final List referenceColumnNames;

    public TableIndex(String referenceTable, String onDelete, String onUpdate, List columnNames, List referenceColumnNames) {
        this.referenceTable = referenceTable;
        this.onDelete = onDelete;
        this.onUpdate = onUpdate;
        this.columnNames = columnNames;
        this.referenceColumnNames = referenceColumnNames;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TableIndex)) {
            return false;
        }
        TableIndex other = (TableIndex) obj;
        // Exact, case-sensitive comparison where column order matters: [a, b] does not equal [b,
        // a]. Any null field throws NullPointerException.
        return referenceTable.equals(other.referenceTable) && onDelete.equals(other.onDelete) && onUpdate.equals(other.onUpdate)
                && columnNames.equals(other.columnNames) && referenceColumnNames.equals(other.referenceColumnNames);
    }

    @Override
    public int hashCode() {
        // Combines the same fields as equals, so equal keys hash alike.
        int result = (referenceTable.hashCode() * 31 + onDelete.hashCode()) * 31 + onUpdate.hashCode();
        return (result * 31 + columnNames.hashCode()) * 31 + referenceColumnNames.hashCode();
    }

    @Override
    public String toString() {
        return referenceTable + ", " + onDelete + ", " + onUpdate + ", " + columnNames + ", " + referenceColumnNames;
    }
}
