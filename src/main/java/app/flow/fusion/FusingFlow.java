package app.flow.fusion;

import app.channel.OverflowPolicy;
import app.context.ContextChain;
import app.flow.DataFlow;

/** A flow that takes a following buffer into itself instead of being wrapped. */
public interface FusingFlow extends DataFlow {
    DataFlow fuse(ContextChain context, int capacity, OverflowPolicy policy);
}
