// Stand-in for the language runtime's FunctionReferenceImpl of an unbound member reference.
package runtime;

public abstract class FunctionReferenceImpl extends MemberRef {
    public FunctionReferenceImpl(int arity, Class owner, String name, String signature, int flags) {
        super(arity, null, owner, name, signature, flags, 0);
    }
}
