package app.scheduler.model;

import b2.u6e5u6e2u6e2u6e1_2;

import g.u6e5u6e7u6e8u6e1_2;

import q2.u6e5u6e8u6e5u6df_2;
import q2.u6e6u6e1u6dfu6e4_2;

import app.text.StringDecoder;

public final class Invocation extends i2.u6e6u6e4u6e0u6e4 implements u6e5u6e8u6e5u6df_2 {
    public Object result;
    public final int kind;
    public final u6e6u6e1u6dfu6e4_2 target;

    /**
     * The superclass receives arity 2 and the continuation. Kind picks the branch, although both
     * branches currently behave the same.
     */
    public Invocation(g2.u6e5u6e4u6e5u6e3_2 continuation, u6e6u6e1u6dfu6e4_2 target, int i) {
        super(2, continuation);
        this.kind = i;
        this.target = target;
    }

    @Override
    public final g2.u6e5u6e4u6e5u6e3_2 ۥ۠۟ۦ(g2.u6e5u6e4u6e5u6e3_2 continuation, Object obj) {
        // Returns a fresh copy with the same kind and target, holding obj as the result it will
        // later work on.
        switch (this.kind) {
            case 0:
                Invocation invocation = new Invocation(continuation, this.target, 0);
                invocation.result = obj;
                return invocation;
            default:
                Invocation invocation2 = new Invocation(continuation, this.target, 1);
                invocation2.result = obj;
                return invocation2;
        }
    }

    @Override // q2.u6e5u6e8u6e5u6df_2
    public final Object ۥۣۥ۟(Object obj, Object obj2) {
        int i = this.kind;
        g.u6e6u6e1u6dfu6e4_2 current = (g.u6e6u6e1u6dfu6e4_2) obj;
        g2.u6e5u6e4u6e5u6e3_2 continuation = (g2.u6e5u6e4u6e5u6e3_2) obj2;
        switch (i) {
            case 0:
                // Invoking builds a new copy bound to this continuation and argument, then resumes
                // it straight away with a fixed value.
                return ((Invocation) ۥ۠۟ۦ(continuation, current)).ۥۧ۟ۤ(u6e5u6e2u6e2u6e1_2.ۥۣۤۢ);
            default:
                return ((Invocation) ۥ۠۟ۦ(continuation, current)).ۥۧ۟ۤ(u6e5u6e2u6e2u6e1_2.ۥۣۤۢ);
        }
    }

    @Override
    public final Object ۥۧ۟ۤ(Object obj) {
        int i = this.kind;
        u6e6u6e1u6dfu6e4_2 transform = this.target;
        switch (i) {
            case 0: {
                h2.u6e5u6e4u6e3u6e2_2 suspended = h2.u6e5u6e4u6e3u6e2_2.ۦ۟ۦۥ;
                // The incoming value is passed on first, before the stored result is read.
                u6e5u6e4u6e3u6e2.u6e6u6dfu6e6u6e5_2.ۥۨۥۦ(obj);
                g.u6e6u6e1u6dfu6e4_2 current = (g.u6e6u6e1u6dfu6e4_2) this.result;
                // The stored result must not be null.
                r2.u6e6u6e4u6e0u6e4.ۥۥۤۡ(current, StringDecoder.decode(-124176473408924L));
                // The target is applied to the value read from the current result, and what it
                // returns is the result of this step.
                return transform.ۥۥ(((u6e5u6e7u6e8u6e1_2) current).ۦ۟ۦۥ());
            }
            default: {
                h2.u6e5u6e4u6e3u6e2_2 suspended = h2.u6e5u6e4u6e3u6e2_2.ۦ۟ۦۥ;
                u6e5u6e4u6e3u6e2.u6e6u6dfu6e6u6e5_2.ۥۨۥۦ(obj);
                g.u6e6u6e1u6dfu6e4_2 current = (g.u6e6u6e1u6dfu6e4_2) this.result;
                r2.u6e6u6e4u6e0u6e4.ۥۥۤۡ(current, StringDecoder.decode(-127165770646940L));
                return transform.ۥۥ(((u6e5u6e7u6e8u6e1_2) current).ۦ۟ۦۥ());
            }
        }
    }
}
