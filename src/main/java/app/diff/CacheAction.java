/*
 * Five shared instances differ only in the kind fixed at construction, and accept dispatches on
 * that kind. Kind 0 invalidates the resolver held by a KeyRef and returns the unit value. Kinds 1
 * to 3 test a weak reference. Any other kind calls check on a Condition and returns the unit
 * value. Each branch casts its input first, so an input of the wrong type throws
 * ClassCastException, and a null input fails the Kotlin null check.
 */
package app.diff;

import java.lang.ref.WeakReference;
import app.unit.UnitValue;
import app.text.StringDecoder;
import app.func.Condition;
import app.func.Listener;
import app.lang.Subject;
import kotlin.jvm.internal.Intrinsics;

public final class CacheAction extends Subject implements Listener {
   /**
    * Each instance passes arity 1 to Subject; ACTION_4, with kind 4, takes the default branch.
    */
   public static final CacheAction ACTION_0 = new CacheAction(1, 0);
   public static final CacheAction ACTION_1 = new CacheAction(1, 1);
   public static final CacheAction ACTION_2 = new CacheAction(1, 2);
   public static final CacheAction ACTION_3 = new CacheAction(1, 3);
   public static final CacheAction ACTION_4 = new CacheAction(1, 4);
   public final int kind;

   @Override
   public final Object accept(Object input) {
      // The kind picks both the expected input type and the work done, so callers must pair each
      // instance with the matching input.
      switch (this.kind) {
         case 0 -> {
            KeyRef ref = (KeyRef)input;
            Intrinsics.checkNotNullParameter(ref, StringDecoder.decode(-168977277273500L));
            switch (ref.variant) {
               case 0:
                  ref.resolver.invalidate();
                  break;
               default:
                  ref.resolver.invalidate();
            }

            return UnitValue.INSTANCE;
         }
         // Kinds 1 to 3 report whether a weak reference has been cleared.
         case 1 -> {
            WeakReference<?> ref = (WeakReference<?>)input;
            Intrinsics.checkNotNullParameter(ref, StringDecoder.decode(-214684319237532L));
            return ref.get() == null;
         }
         case 2 -> {
            WeakReference<?> ref = (WeakReference<?>)input;
            Intrinsics.checkNotNullParameter(ref, StringDecoder.decode(-214697204139420L));
            return ref.get() == null;
         }
         case 3 -> {
            WeakReference<?> ref = (WeakReference<?>)input;
            Intrinsics.checkNotNullParameter(ref, StringDecoder.decode(-214710089041308L));
            return ref.get() == null;
         }
         // Among the shared instances, only ACTION_4 reaches this branch.
         default -> {
            Condition tracker = (Condition)input;
            Intrinsics.checkNotNullParameter(tracker, StringDecoder.decode(-240905094579612L));
            tracker.check();
            return UnitValue.INSTANCE;
         }
      }
   }

   /**
    * The kind never changes after construction.
    */
   public CacheAction(int arity, int kind) {
      super(arity);
      this.kind = kind;
   }
}
