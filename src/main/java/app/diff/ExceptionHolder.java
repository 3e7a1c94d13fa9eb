package app.diff;

import app.text.StringDecoder;
import r2.u6e6u6e4u6e0u6e4;
import x2.u6e5u6e3u6e2u6e8_2;

public final class ExceptionHolder extends LoadResult {
   public final Exception exception;

   public ExceptionHolder(Exception exception) {
      super();
      StringDecoder.decode(-237829897995676L);
      this.exception = exception;
   }

   @Override
   public String toString() {
      return u6e5u6e3u6e2u6e8_2.f(StringDecoder.decode(-237872847668636L) + this.exception + StringDecoder.decode(-238104775902620L));
   }

   @Override
   public int hashCode() {
      // Throws NullPointerException when exception is null.
      return this.exception.hashCode();
   }

   @Override
   public boolean equals(Object other) {
      // The same instance is always equal; otherwise only another ExceptionHolder whose exception
      // matches counts as equal.
      equal: {
         if (this != other) {
            if (other instanceof ExceptionHolder holder && u6e6u6e4u6e0u6e4.ۥۣۤۢ(this.exception, holder.exception)) {
               break equal;
            }

            return false;
         }
      }

      return true;
   }
}
