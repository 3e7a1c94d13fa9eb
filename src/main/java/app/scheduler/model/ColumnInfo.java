/*
 * Describes one table column and decides when an expected column matches one read from the
 * database. equals always checks the name, the not-null flag, the primary key position and a
 * case-insensitive type. Default values are compared only in some cases, chosen by the createdFrom
 * values of the two sides, and sameDefault tolerates one pair of wrapping parentheses. hashCode
 * leaves defaults out, so columns that equals treats as the same get the same hash.
 */
package app.scheduler.model;

import java.util.Objects;

/**
 * One column of a table description. createdFrom is 1 for the expected (entity) side and 2 for a
 * column read from the database; only those pairs compare default values.
 */
public final class ColumnInfo {
    public final String name;
    public final String type;
    public final boolean notNull;
    public final int primaryKeyPosition;
    public final String defaultValue;
    public final int createdFrom;

    public ColumnInfo(String name, String type, boolean notNull, int primaryKeyPosition, String defaultValue, int createdFrom) {
        this.name = name;
        this.type = type;
        this.notNull = notNull;
        this.primaryKeyPosition = primaryKeyPosition;
        this.defaultValue = defaultValue;
        this.createdFrom = createdFrom;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ColumnInfo)) {
            return false;
        }
        ColumnInfo other = (ColumnInfo) obj;
        if (primaryKeyPosition != other.primaryKeyPosition || !name.equals(other.name) || notNull != other.notNull) {
            return false;
        }
        // Expected side against database side: a null expected default accepts any database
        // default, while a set one must match.
        if (createdFrom == 1 && other.createdFrom == 2 && defaultValue != null && !sameDefault(defaultValue, other.defaultValue)) {
            return false;
        }
        // Mirror of the previous case when the database column is the receiver, so the result does
        // not depend on which side calls equals.
        if (createdFrom == 2 && other.createdFrom == 1 && other.defaultValue != null && !sameDefault(other.defaultValue, defaultValue)) {
            return false;
        }
        // Two columns from the same non-zero source must agree exactly on defaults, and null only
        // matches null; createdFrom 0 skips every default check.
        if (createdFrom != 0 && createdFrom == other.createdFrom
                && (defaultValue != null ? !sameDefault(defaultValue, other.defaultValue) : other.defaultValue != null)) {
            return false;
        }
        // Type case is ignored, so INTEGER equals integer; this is why hashCode upper-cases the
        // type.
        return type == null ? other.type == null : type.equalsIgnoreCase(other.type);
    }

    /** Equal, or equal once the surrounding parentheses of current are dropped. */
    private static boolean sameDefault(String current, String other) {
        if (current.equals(other)) {
            return true;
        }
        // Only current loses its parentheses, so "(0)" against "0" is true: last is 2, the ends
        // are '(' and ')', and substring(1, 2) is "0". "0" against "(0)" stays false. The check
        // last > 0 rejects a single "(".
        int last = current.length() - 1;
        return last > 0 && current.charAt(0) == '(' && current.charAt(last) == ')'
                && current.substring(1, last).trim().equals(other);
    }

    @Override
    public int hashCode() {
        // The type is upper-cased to agree with equalsIgnoreCase, and defaults are excluded
        // because equals may ignore them.
        int result = name.hashCode() * 31 + (type == null ? 0 : type.toUpperCase().hashCode());
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false.
        return (result * 31 + (notNull ? 1231 : 1237)) * 31 + primaryKeyPosition;
    }

    @Override
    public String toString() {
        return name + ", " + type + ", " + notNull + ", " + primaryKeyPosition + ", " + Objects.toString(defaultValue);
    }
}
