/*
 * Runs a Myers-style diff between the sections of an old and a new revision, then hands the
 * outcome to the binding's executor. run takes the item callback from the binding's provider
 * holder and repeatedly splits the full old-by-new range around a middle snake, which it finds by
 * searching forward and backward at the same time. Each snake it finds becomes a Hunk. The sorted
 * hunks form a DiffResult, and a scan over old positions decides whether any of them still maps
 * into the new sections. Both results go into a Snapshot, which is queued in a PatchApplier
 * together with the index, base revision and patch list given to the constructor.
 */
package app.diff;

import diffutil.DiffResult;
import diffutil.DiffUtils;
import diffutil.Hunk;
import diffutil.Range;
import diffutil.Snake;
import executors.TaskExecutor;
import holders.Holder;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.NoSuchElementException;
import ranges.Ranges;
import ranges.IndexIterator;
import checks.Preconditions;
import app.text.StringDecoder;

/**
 * Holds the inputs of one diff run as final fields; run reads them once, and index, baseRevision
 * and patches pass through unchanged to the PatchApplier.
 */
public final class DiffTask implements Runnable {
   public final PatchQueue oldRevision;
   public final PatchQueue newRevision;
   public final ServiceBinding binding;
   public final int index;
   public final PatchQueue baseRevision;
   public final PatchList patches;

   public DiffTask(PatchQueue oldRevision, PatchQueue newRevision, ServiceBinding binding, int index, PatchQueue baseRevision, PatchList patches) {
      this.oldRevision = oldRevision;
      this.newRevision = newRevision;
      this.binding = binding;
      this.index = index;
      this.baseRevision = baseRevision;
      this.patches = patches;
   }

   @Override
   public final void run() {
      StringDecoder.decode(-264866717123996L);
      String bindingName = StringDecoder.decode(-264922551698844L);
      ServiceBinding binding = this.binding;
      Preconditions.checkNotNull(binding, bindingName);
      StringDecoder.decode(-264952616469916L);
      PatchQueue oldRevision = this.oldRevision;
      SectionList oldSections = oldRevision.sections;
      PatchQueue newRevision = this.newRevision;
      SectionList newSections = newRevision.sections;
      // The provider must be a Holder whose value is a diffutil.ItemCallback; any other type makes
      // these casts throw ClassCastException, and a null value fails the state check below.
      diffutil.ItemCallback callback = (diffutil.ItemCallback) ((Holder) binding.provider).value;
      Preconditions.checkStateNotNull(callback, StringDecoder.decode(-265034220848540L));
      Preconditions.checkNotNull(oldSections, StringDecoder.decode(-273692874917276L));
      Preconditions.checkNotNull(newSections, StringDecoder.decode(-273722939688348L));
      StringDecoder.decode(-273757299426716L);
      int oldSize = oldSections.length;
      int newSize = newSections.length;
      // Equalizer answers areItemsSame(x, y) for old index x and new index y by consulting the
      // callback, which is all the search loop needs.
      Equalizer equalizer = new Equalizer(oldSections, newSections, callback, oldSize, newSize);
      ArrayList<Hunk> hunks = new ArrayList<>();
      // Ranges still to be split; the search starts from one range spanning every old and every
      // new section.
      ArrayList<Range> stack = new ArrayList<>();
      Range initial = new Range();
      initial.startA = 0;
      initial.endA = oldSize;
      initial.startB = 0;
      initial.endB = newSize;
      stack.add(initial);
      // Rounding the combined length up to even and adding one gives an odd size, so center is the
      // slot of diagonal 0 and k runs from -center to center; for sizes 3 and 4, max is 9 and
      // center is 4.
      int max = (oldSize + newSize + 1) / 2 * 2 + 1;
      int[] forward = new int[max];
      int center = max / 2;
      int[] backward = new int[max];
      // Ranges that yield no snake are parked here and reused as the left half of a later split,
      // so fewer Range objects are allocated.
      ArrayList<Range> recycled = new ArrayList<>();

      while (!stack.isEmpty()) {
         // Ranges are taken last-in-first-out, so hunks come out of position order, which the sort
         // after the loop restores.
         Range range = stack.remove(stack.size() - 1);
         Snake snake;
         // Myers diff: look for the middle snake of this range, searching forward and backward
         findSnake: {
            // If either side is empty the range is pure insertion or deletion with nothing to
            // match, so snake stays null and the range is recycled.
            if (range.lengthA() >= 1 && range.lengthB() >= 1) {
               int lengthA = range.lengthA();
               // The forward and backward searches must meet within half the combined length of
               // edits, rounded up; lengths 3 and 4 give maxD 4.
               int maxD = (range.lengthB() + lengthA + 1) / 2;
               int first = 1 + center;
               forward[first] = range.startA;
               backward[first] = range.endA;

               for (int d = 0; d < maxD; d++) {
                  // With an odd length difference the two paths can only first overlap during a
                  // forward step; with an even one, during a backward step.
                  boolean checkInForward = Math.abs(range.lengthA() - range.lengthB()) % 2 == 1;
                  int delta = range.lengthA() - range.lengthB();
                  int minK = -d;
                  int k = minK;

                  while (true) {
                     if (k > d) {
                        snake = null;
                        break;
                     }

                     int startX;
                     int x;
                     // Each diagonal k extends from its neighbour that reached further: from k+1
                     // by moving down (x unchanged) or from k-1 by moving right (x+1); at k == -d
                     // only k+1 exists and at k == d only k-1.
                     if (k != minK && (k == d || forward[k + 1 + center] <= forward[k - 1 + center])) {
                        startX = forward[k - 1 + center];
                        x = startX + 1;
                     } else {
                        startX = forward[k + 1 + center];
                        x = startX;
                     }

                     // On diagonal k, y - startB equals (x - startA) - k, so y follows from x.
                     int y = x - range.startA + range.startB - k;
                     int startY;
                     // A step taken down from k+1 leaves x unchanged, so the snake's start point
                     // sits one row above y.
                     if (d != 0 && x == startX) {
                        startY = y - 1;
                     } else {
                        startY = y;
                     }

                     // Extends the path along the diagonal while old and new items match.
                     for (; x < range.endA && y < range.endB && equalizer.areItemsSame(x, y); x++, y++) {
                     }

                     forward[k + center] = x;
                     if (checkInForward) {
                        int backwardK = delta - k;
                        // Forward diagonal k lines up with backward diagonal delta - k; the paths
                        // overlap once the backward x there is at or before the forward x.
                        if (backwardK >= minK + 1 && backwardK <= d - 1 && backward[backwardK + center] <= x) {
                           snake = new Snake();
                           snake.startX = startX;
                           snake.startY = startY;
                           snake.endX = x;
                           snake.endY = y;
                           snake.reverse = false;
                           break;
                        }
                     }

                     k += 2;
                  }

                  if (snake != null) {
                     break findSnake;
                  }

                  boolean checkInBackward = (range.lengthA() - range.lengthB()) % 2 == 0;
                  int backwardDelta = range.lengthA() - range.lengthB();
                  int backK = minK;

                  while (true) {
                     if (backK > d) {
                        snake = null;
                        break;
                     }

                     int startX;
                     int x;
                     // The backward search moves toward the range start, so it extends from
                     // whichever neighbour reached the smaller x.
                     if (backK != minK && (backK == d || backward[backK + 1 + center] >= backward[backK - 1 + center])) {
                        startX = backward[backK - 1 + center];
                        x = startX - 1;
                     } else {
                        startX = backward[backK + 1 + center];
                        x = startX;
                     }

                     // Backward diagonals are measured from the end corner: endB - y equals (endA
                     // - x) - backK.
                     int y = range.endB - (range.endA - x - backK);
                     int startY = d != 0 && x == startX ? y + 1 : y;

                     // Compares the items just before the point, x-1 and y-1, while walking back
                     // toward the range start.
                     for (; x > range.startA && y > range.startB && equalizer.areItemsSame(x - 1, y - 1); x--, y--) {
                     }

                     backward[backK + center] = x;
                     if (checkInBackward) {
                        int forwardK = backwardDelta - backK;
                        if (forwardK >= minK && forwardK <= d && forward[forwardK + center] >= x) {
                           snake = new Snake();
                           // A backward snake runs from the point it reached back to where its
                           // step began, so that start point becomes the snake's end.
                           snake.startX = x;
                           snake.startY = y;
                           snake.endX = startX;
                           snake.endY = startY;
                           snake.reverse = true;
                           break;
                        }
                     }

                     backK += 2;
                  }

                  if (snake != null) {
                     break findSnake;
                  }
               }
            }

            // Reached when a side is empty or all maxD rounds end without the paths overlapping.
            snake = null;
         }

         if (snake != null) {
            // When the x and y extents differ, the snake includes one insert or delete step before
            // its matched run. A forward snake that moved down skips a row, so for startX 2,
            // startY 3, endX 5, endY 7 the hunk starts at (2, 4). One that moved right skips a
            // column, and a reverse snake keeps its start. Equal extents mean a plain diagonal of
            // length sizeX.
            if (snake.length() > 0) {
               int endY = snake.endY;
               int startY = snake.startY;
               int sizeY = endY - startY;
               int endX = snake.endX;
               int startX = snake.startX;
               int sizeX = endX - startX;
               hunks.add(sizeY != sizeX
                       ? snake.reverse
                       ? new Hunk(startX, startY, snake.length())
                       : sizeY > sizeX ? new Hunk(startX, ++startY, snake.length())
                       : new Hunk(++startX, startY, snake.length())
                       : new Hunk(startX, startY, sizeX));
            }

            Range left;
            if (recycled.isEmpty()) {
               left = new Range();
            } else {
               left = recycled.remove(recycled.size() - 1);
            }

            // Left keeps the part before the snake and range is reused for the part after it; the
            // after part is pushed last, so it is split next.
            left.startA = range.startA;
            left.startB = range.startB;
            left.endA = snake.startX;
            left.endB = snake.startY;
            stack.add(left);
            range.startA = snake.endX;
            range.startB = snake.endY;
            stack.add(range);
         } else {
            recycled.add(range);
         }
      }

      // DiffUtils.HUNK_ORDER puts the hunks back in order after the out-of-order stack processing.
      Collections.sort(hunks, DiffUtils.HUNK_ORDER);
      DiffResult result = new DiffResult(equalizer, hunks, forward, backward);
      StringDecoder.decode(-273813134001564L);
      // Covers every old section index, starting at 0.
      intervals.Range positions = Ranges.until(0, oldSections.length);
      // true when some old position still has a counterpart in the new sections
      boolean anyMapped;
      check: {
         // An empty collection skips the scan and leaves anyMapped false.
         if (!(positions instanceof Collection) || !((Collection) positions).isEmpty()) {
            Iterator iterator = positions.iterator();
            int position;
            do {
               // The iterator is driven through IndexIterator's fields directly: next is read and
               // then advanced by step, and hasNext is cleared once next equals last. The loop
               // stops at the first old position whose mapOldPosition is not -1.
               IndexIterator indexIterator = (IndexIterator) iterator;
               boolean hasNext = indexIterator.hasNext;
               if (!hasNext) {
                  anyMapped = false;
                  break check;
               }

               position = indexIterator.next;
               if (position == indexIterator.last) {
                  if (!hasNext) {
                     throw new NoSuchElementException();
                  }

                  indexIterator.hasNext = false;
               } else {
                  indexIterator.next = indexIterator.step + position;
               }
            } while (result.mapOldPosition(position) == -1);

            anyMapped = true;
         } else {
            anyMapped = false;
         }
      }

      // The diff is finished at this point; applying it runs as a PatchApplier on the binding's
      // executor, which chooses the thread.
      Snapshot content = new Snapshot(result, anyMapped);
      ((TaskExecutor) binding.executor)
              .execute(new PatchApplier(binding, this.index, this.baseRevision, newRevision, content, this.patches,
              oldRevision));
   }
}
