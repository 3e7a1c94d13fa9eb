// Stand-in for the database library's raw-connection accessor of a pooled connection.
package core;

public interface RawConnectionAccessor {
    /** The raw connection the query block runs on. */
    Object getRawConnection();
}
