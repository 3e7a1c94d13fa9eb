// Stand-in for the database library's raw-connection accessor of a pooled connection.
package g;

public interface u6e5u6e7u6e8u6e1_2 {
    /** The raw connection the query block runs on. */
    Object ۦ۟ۦۥ();
}
