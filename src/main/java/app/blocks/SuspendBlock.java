package app.blocks;

import app.functions.BinaryFunction;

/** A suspend block run with a scope: invoke(scope, continuation). */
public interface SuspendBlock extends BinaryFunction {
}
