/*
 * A one-argument Listener whose kind chooses between two identity checks on a WeakReference and a
 * completion callback.
 */
package app.diff;

import app.unit.UnitValue;
import app.functions.BinaryFunction;
import app.func.Listener;
import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import app.lang.Subject;
import checks.Preconditions;
import app.text.StringDecoder;
import tasks.Completion;

/**
 * For kind 0 and 1, this is true when the weak referent is gone or is exactly target. Any other
 * kind completes target, ignores the throwable and returns Unit.
 */
public final class WeakRefPredicate extends Subject implements Listener {
   public final int kind;
   public final Object target;

   public WeakRefPredicate(int kind, Object target) {
      super(1);
      this.kind = kind;
      // target is cast according to kind: PatchList for 0, BinaryFunction for 1, Completion
      // otherwise. A mismatched target fails with ClassCastException only when its branch performs
      // the cast.
      this.target = target;
   }

   @Override
   public final Object accept(Object value) {
      switch (this.kind) {
         case 0: {
            Reference reference = (WeakReference) value;
            Preconditions.checkNotNull(reference, StringDecoder.decode(-214929132373404L));
            // The comparison is by identity, not equals, and a referent that has already been
            // cleared counts as a match.
            return reference.get() == null || reference.get() == (PatchList) this.target;
         }
         case 1: {
            Reference reference = (WeakReference) value;
            Preconditions.checkNotNull(reference, StringDecoder.decode(-214942017275292L));
            return reference.get() == null || reference.get() == (BinaryFunction) this.target;
         }
         default: {
            Throwable error = (Throwable) value;
            ((Completion) this.target).complete();
            return UnitValue.INSTANCE;
         }
      }
   }
}
