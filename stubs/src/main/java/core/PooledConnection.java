// Stand-in for the database library's pooled connection type (a marker the suspending query block casts to).
package core;

public interface PooledConnection {
}
