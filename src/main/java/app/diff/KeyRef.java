/*
 * KeyRef pairs a PageIndexResolver with a variant number and identifies itself by a MemberRef
 * built on that resolver. Equality and hashing both delegate to that MemberRef, so two KeyRefs
 * match when their MemberRefs do. The variant only chooses which name and signature strings are
 * decoded.
 */
package app.diff;

import app.text.StringDecoder;
import runtime.MemberRef;

public final class KeyRef {
    // Selects which of the two member references this instance stands for
    public final int variant;
    public final PageIndexResolver resolver;

    /**
     * Any int is accepted for variant, and every value other than 0 selects the second name and
     * signature pair.
     */
    public KeyRef(PageIndexResolver resolver, int variant) {
        this.variant = variant;
        this.resolver = resolver;
    }

    @Override
    public final boolean equals(Object other) {
        // A null or non-KeyRef argument fails the instanceof test and yields false.
        switch (variant) {
            case 0:
                return other instanceof KeyRef
                        ? memberRef().equals(((KeyRef) other).memberRef()) : false;
            default:
                return other instanceof KeyRef
                        ? memberRef().equals(((KeyRef) other).memberRef()) : false;
        }
    }

    @Override
    public final int hashCode() {
        // The hash comes from the same MemberRef that equals compares, so equal keys hash alike
        // when MemberRef keeps that contract.
        switch (variant) {
            case 0:
                return memberRef().hashCode();
            default:
                return memberRef().hashCode();
        }
    }

    /**
     * Each call decodes both strings again and returns a new MemberRef whose receiver is this
     * resolver.
     */
    public final MemberRef memberRef() {
        switch (variant) {
            case 0:
                {
                    String name = StringDecoder.decode(-176673858667932L);
                    String signature = StringDecoder.decode(-176721103308188L);
                    return new MemberRef(0, this.resolver, PageIndexResolver.class, name, signature, 0, 0);
                }
            default:
                {
                    String name = StringDecoder.decode(-176781232850332L);
                    String signature = StringDecoder.decode(-176828477490588L);
                    return new MemberRef(0, this.resolver, PageIndexResolver.class, name, signature, 0, 0);
                }
        }
    }
}
