/*
 * Function reference object whose invoke builds a Segment from a numeric id and a previous
 * Segment.
 */
package app.scheduler.kotlin;

import runtime.FunctionReferenceImpl;

import app.functions.BinaryFunction;

import app.text.StringDecoder;

public final class ConstructorBridge extends FunctionReferenceImpl implements BinaryFunction {
    /**
     * One shared instance, declared with arity 2 and Segments as owner.
     */
    public static final ConstructorBridge INSTANCE = new ConstructorBridge(2, Segments.class, StringDecoder.decode(-1639367920993692L), StringDecoder.decode(-1639428050535836L), 1);

    public ConstructorBridge(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override // app.functions.BinaryFunction
    public final Object invoke(Object idArg, Object previousArg) {
        // The id arrives boxed, so any Number is narrowed to long; for example, an Integer 3
        // becomes 3L.
        long id = ((Number) idArg).longValue();
        Segment previous = (Segment) previousArg;
        // Reads the owner's constant; the value itself is unused.
        int segmentSize = Segments.SEGMENT_SIZE;
        // The third constructor argument is passed as 0.
        return new Segment(id, previous, 0);
    }
}
