// Stand-in for the language runtime's NotImplementedError.
package base;

public final class UnimplementedError extends Error {
}
