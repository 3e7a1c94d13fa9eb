// Stand-in for the language runtime's FunctionReference: a (possibly bound) reference to a member, equal by value.
package runtime;

import java.util.Objects;

/**
 * Holds a member reference's fields; two references are equal only when all seven fields match,
 * and the hash mixes just owner, name and signature.
 */
public class MemberRef {
    public final int arity;
    public final Object receiver;
    public final Class owner;
    public final String name;
    public final String signature;
    public final int flags;
    public final int mode;

    public MemberRef(int arity, Object receiver, Class owner, String name, String signature, int flags, int mode) {
        this.arity = arity;
        this.receiver = receiver;
        this.owner = owner;
        this.name = name;
        this.signature = signature;
        this.flags = flags;
        this.mode = mode;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof MemberRef)) {
            return false;
        }
        MemberRef other = (MemberRef) obj;
        return name.equals(other.name) && signature.equals(other.signature) && flags == other.flags
                && mode == other.mode && arity == other.arity && Objects.equals(receiver, other.receiver)
                && Objects.equals(owner, other.owner);
    }

    @Override
    public int hashCode() {
        return (Objects.hashCode(owner) * 31 + name.hashCode()) * 31 + signature.hashCode();
    }
}
