/*
 * A LoadResult that wraps a failure. Equality and hashing depend only on the wrapped exception, so
 * two holders of the same exception compare equal.
 */
package app.diff;

import app.text.StringDecoder;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class ExceptionHolder extends LoadResult {
   public final Exception exception;

   public ExceptionHolder(Exception exception) {
      super();
      StringDecoder.decode(-237829897995676L);
      this.exception = exception;
   }

   @Override
   public String toString() {
      // trimMargin strips leading whitespace up to a pipe character on each line of the joined
      // text.
      return StringsKt.trimMargin(StringDecoder.decode(-237872847668636L) + this.exception + StringDecoder.decode(-238104775902620L), "|");
   }

   @Override
   public int hashCode() {
      return this.exception.hashCode();
   }

   @Override
   public boolean equals(Object other) {
      // Identity, or another holder with an equal exception, breaks out of the block to return
      // true.
      equal: {
         if (this != other) {
            if (other instanceof ExceptionHolder holder && Intrinsics.areEqual(this.exception, holder.exception)) {
               break equal;
            }

            return false;
         }
      }

      return true;
   }
}
