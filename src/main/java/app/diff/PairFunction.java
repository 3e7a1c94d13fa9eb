/*
 * Adapts a member reference into a two-argument function whose behaviour is fixed by kind. Kind 0
 * null-checks both arguments, passes them to the receiver Handler as a Request and a Response, and
 * returns the shared Unit value. Every other kind casts the arguments to a Listener and a
 * ContextChain and returns whatever Scheduler.schedule gives for the receiver Scope.
 */
package app.diff;

import app.context.ContextChain;
import app.unit.UnitValue;
import app.functions.BinaryFunction;
import app.func.Listener;
import runtime.MemberRef;
import checks.Preconditions;
import scheduling.Scheduler;
import app.scope.Scope;
import app.text.StringDecoder;

public final class PairFunction extends MemberRef implements BinaryFunction {
   public final int kind;

   /**
    * Every argument except kind is passed to MemberRef; kind alone is kept here and chooses the
    * branch in invoke.
    */
   public PairFunction(int arity, Object receiver, Class owner, String name, String signature, int flags, int mode, int kind) {
      super(arity, receiver, owner, name, signature, flags, mode);
      this.kind = kind;
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      switch (this.kind) {
         case 0: {
            Request request = (Request) p1;
            Response response = (Response) p2;
            Preconditions.checkNotNull(request, StringDecoder.decode(-261963319231900L));
            Preconditions.checkNotNull(response, StringDecoder.decode(-261976204133788L));
            ((Handler) this.receiver).handle(request, response);
            // The handler returns nothing, so the shared Unit stands in as the value.
            return UnitValue.INSTANCE;
         }
         case 1: {
            Listener block = (Listener) p1;
            ContextChain context = (ContextChain) p2;
            // The receiver must be a Scope here, otherwise the cast throws ClassCastException.
            return Scheduler.schedule((Scope) this.receiver, block, context);
         }
         default: {
            Listener block = (Listener) p1;
            ContextChain context = (ContextChain) p2;
            return Scheduler.schedule((Scope) this.receiver, block, context);
         }
      }
   }
}
