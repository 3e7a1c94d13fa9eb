/*
 * Holds a list of items with start and end keys and offsets, and compares windows by all five
 * values. The three-argument constructor passes Integer.MIN_VALUE for both offsets, and the
 * validating constructor accepts that value as an exception to its no-negative-offsets rule, so it
 * works as an unset marker. A positive offset is rejected when the list is empty.
 */
package app.diff;

import java.util.List;
import java.util.Objects;
import checks.Preconditions;
import app.text.StringDecoder;

public final class SequenceWindow {
   public final List items;
   public final Object startKey;
   public final Object endKey;
   public final int startOffset;
   public final int endOffset;

   public SequenceWindow(List items, Integer startKey, Integer endKey) {
      this(items, startKey, endKey, Integer.MIN_VALUE, Integer.MIN_VALUE);
   }

   @Override
   public final boolean equals(Object o) {
      if (o instanceof SequenceWindow) {
         SequenceWindow other = (SequenceWindow)o;
         // Object fields go through Preconditions.equal and offsets compare by value; hashCode
         // hashes the same five values, so equal windows hash alike.
         if (Preconditions.equal(this.items, other.items) && Preconditions.equal(this.startKey, other.startKey) && Preconditions.equal(this.endKey, other.endKey) && this.startOffset == other.startOffset && this.endOffset == other.endOffset) {
            return true;
         }
      }

      return false;
   }

   @Override
   public final int hashCode() {
      return Objects.hash(this.items, this.startKey, this.endKey, this.startOffset, this.endOffset);
   }

   /**
    * The checks run after every field is assigned. With an empty list, offsets of 0 pass while a
    * startOffset of 2 fails the second check. A null list throws NullPointerException at that
    * check unless the first check has already failed.
    */
   public SequenceWindow(List items, Object startKey, Object endKey, int startOffset, int endOffset) {
      StringDecoder.decode(-165150461412764L);
      this.items = items;
      this.startKey = startKey;
      this.endKey = endKey;
      this.startOffset = startOffset;
      this.endOffset = endOffset;
      if (startOffset < 0 && startOffset != Integer.MIN_VALUE) {
         throw new IllegalArgumentException(StringDecoder.decode(-165171936249244L));
      } else if (items.isEmpty() && (startOffset > 0 || endOffset > 0)) {
         throw new IllegalArgumentException(StringDecoder.decode(-165300785268124L));
      } else if (endOffset < 0 && endOffset != Integer.MIN_VALUE) {
         throw new IllegalArgumentException(StringDecoder.decode(-165579958142364L));
      }
   }
}
