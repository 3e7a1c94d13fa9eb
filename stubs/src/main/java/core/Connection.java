// Stand-in for the database library's connection type (type only).
package core;

public interface Connection {
}
