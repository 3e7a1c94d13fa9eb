// Stand-in for the database library's session type (type only).
package core;

public interface Session {
}
