// Stand-in for the database library's pooled connection type (a marker the suspending query block casts to).
package g;

public interface u6e6u6e1u6dfu6e4_2 {
}
