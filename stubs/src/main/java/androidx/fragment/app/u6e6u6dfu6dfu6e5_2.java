// Stand-in for the language runtime's NoWhenBranchMatchedException.
package androidx.fragment.app;

public class u6e6u6dfu6dfu6e5_2 extends RuntimeException {
}
