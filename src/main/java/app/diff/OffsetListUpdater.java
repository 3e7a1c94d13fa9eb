/*
 * Forwards edits made to an inner item list to a delegate editor whose list also has placeholder
 * slots before and after the items. Change and move only shift positions by startOffset. A removal
 * that touches either edge first turns items into placeholders, up to the count the new list has
 * at that edge. An insertion there first reuses existing placeholders. headState and tailState
 * stop an edge that has been converted in one direction from being converted back within the same
 * updater. Both lists must be SectionList instances, or the casts throw.
 */
package app.diff;

import spans.SpanEditor;
import kotlin.jvm.internal.Intrinsics;
import app.text.StringDecoder;

public final class OffsetListUpdater implements SpanEditor {
   public final SpanEditor delegate;
   public int endOffset;
   // 1 = untouched, 2 = items turned into placeholders, 3 = placeholders turned into items
   public int headState;
   public final ItemList newList;
   public final ItemList oldList;
   public int size;
   public int startOffset;
   // same states as headState, for the end of the list
   public int tailState;

   public OffsetListUpdater(ItemList oldList, ItemList newList, SpanEditor delegate) {
      Intrinsics.checkNotNullParameter(oldList, StringDecoder.decode(-271163139179932L));
      Intrinsics.checkNotNullParameter(newList, StringDecoder.decode(-271197498918300L));
      StringDecoder.decode(-271231858656668L);
      this.oldList = oldList;
      this.newList = newList;
      this.delegate = delegate;
      // Offsets and size start from the old list, and each later call keeps them in step with the
      // delegate.
      SectionList section = (SectionList)oldList;
      this.startOffset = section.start;
      this.endOffset = section.trailing;
      this.size = section.length;
      this.headState = 1;
      this.tailState = 1;
   }

   @Override
   public void change(int position, int count, Object payload) {
      this.delegate.change(position + this.startOffset, count, payload);
   }

   @Override
   public void move(int fromPosition, int toPosition) {
      this.delegate.move(fromPosition + this.startOffset, toPosition + this.startOffset);
   }

   @Override
   public void remove(int position, int count) {
      // For example, with startOffset 2, endOffset 1, size 5 and 3 trailing placeholders in the
      // new list, remove(3, 2) gives converted = min(2, 2) = 2. It changes positions 5 and 6,
      // raises endOffset to 3, removes nothing, and leaves size at 3.
      if (position + count >= this.size && this.tailState != 3) {
         // Removal at the end: keep as many positions as the new list has trailing placeholders.
         int converted = Math.min(((SectionList)this.newList).trailing - this.endOffset, count);
         // The value is negative when the new list has fewer trailing placeholders than the
         // current end, so it is clamped to zero.
         if (converted < 0) {
            converted = 0;
         }

         int removed = count - converted;
         if (converted > 0) {
            this.tailState = 2;
            this.delegate.change(this.startOffset + position, converted, Match.leftDefault);
            this.endOffset += converted;
         }

         if (removed > 0) {
            this.delegate.remove(position + converted + this.startOffset, removed);
         }
      } else if (position <= 0 && this.headState != 3) {
         // Removal at the start: keep as many positions as the new list has leading placeholders.
         int converted = Math.min(((SectionList)this.newList).start - this.startOffset, count);
         if (converted < 0) {
            converted = 0;
         }

         int removed = count - converted;
         // At the head, removal comes first, so the items still left at startOffset are the ones
         // changed into placeholders.
         if (removed > 0) {
            this.delegate.remove(this.startOffset, removed);
         }

         if (converted > 0) {
            this.headState = 2;
            this.delegate.change(this.startOffset, converted, Match.leftDefault);
            this.startOffset += converted;
         }
      } else {
         this.delegate.remove(position + this.startOffset, count);
      }

      this.size -= count;
   }

   @Override
   public void insert(int position, int count) {
      // For example, with endOffset 2, insert(size, 3) changes 2 trailing placeholders into items
      // and inserts only 1 new position after them.
      if (position >= this.size && this.tailState != 2) {
         // Insertion at the end: reuse trailing placeholders first.
         int reused = Math.min(count, this.endOffset);
         if (reused > 0) {
            this.tailState = 3;
            this.delegate.change(this.startOffset + position, reused, Match.rightDefault);
            this.endOffset -= reused;
         }

         int inserted = count - reused;
         if (inserted > 0) {
            this.delegate.insert(position + reused + this.startOffset, inserted);
         }
      } else if (position <= 0 && this.headState != 2) {
         // Insertion at the start: reuse leading placeholders first.
         int reused = Math.min(count, this.startOffset);
         if (reused > 0) {
            this.headState = 3;
            // The reused placeholders sit just before startOffset; shifting startOffset back makes
            // them list positions.
            this.delegate.change(0 - reused + this.startOffset, reused, Match.rightDefault);
            this.startOffset -= reused;
         }

         int inserted = count - reused;
         if (inserted > 0) {
            this.delegate.insert(this.startOffset, inserted);
         }
      } else {
         this.delegate.insert(position + this.startOffset, count);
      }

      // size must track the inner list length, because the edge tests in later calls depend on it.
      this.size += count;
   }
}
