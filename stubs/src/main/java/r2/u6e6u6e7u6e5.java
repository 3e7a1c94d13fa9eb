// Stand-in for the language runtime's FunctionReferenceImpl of an unbound member reference.
package r2;

public abstract class u6e6u6e7u6e5 extends runtime.MemberRef {
    public u6e6u6e7u6e5(int arity, Class owner, String name, String signature, int flags) {
        super(arity, null, owner, name, signature, flags, 0);
    }
}
