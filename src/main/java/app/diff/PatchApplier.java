/*
 * Commits a prepared queue swap on a binding. When the binding is still in the expected state, has
 * a pending queue and has no active one, run makes newQueue active and rewrites the binding's
 * update spans from the pending queue's sections to oldQueue's sections. It then replays the
 * operations recorded in patchList onto the binding's own patch list, loads newQueue around the
 * mapped caret, and passes the pending and active queues to replaceQueue. The span rewrite replays
 * the snapshot's diff result item by item when snapshot.reversed is set, and otherwise does a
 * coarser rewrite based on overlap. A state mismatch makes run do nothing, while a missing pending
 * queue or an already active queue raises IllegalStateException.
 */
package app.diff;

import java.util.ArrayDeque;
import java.util.ArrayList;
import checks.Preconditions;
import diffutil.DiffResult;
import app.functions.BinaryFunction;
import diff.Hunk;
import diff.ListEditor;
import intervals.Range;
import ranges.Ranges;
import spans.SpanEditor;
import app.text.StringDecoder;

public final class PatchApplier implements Runnable {

    /**
     * Binding whose state, queues, listener and update spans run reads and rewrites.
     */
    public final ServiceBinding binding;
    /**
     * run acts only while binding.state equals this value; any other value makes it a no-op.
     */
    public final int expectedState;
    /**
     * Queue that becomes binding.activeQueue and is loaded around the caret; it must be non-null.
     */
    public final PatchQueue newQueue;
    /**
     * Only its sections are read, as the target layout that the update spans are rewritten to.
     */
    public final PatchQueue oldQueue;
    /**
     * Supplies the diff result and the reversed flag that picks which rewrite is used.
     */
    public final Snapshot snapshot;
    /**
     * Its data list holds recorded operations as action, first, second triples, and it is emptied
     * after they are replayed.
     */
    public final PatchList patchList;
    /**
     * Its sections give the caret as start plus caretOffset, which decides where newQueue is
     * loaded.
     */
    public final PatchQueue pendingQueue;

    public PatchApplier(ServiceBinding binding, int expectedState, PatchQueue newQueue, PatchQueue oldQueue, Snapshot snapshot, PatchList patchList, PatchQueue pendingQueue) {
        this.binding = binding;
        this.expectedState = expectedState;
        this.newQueue = newQueue;
        this.oldQueue = oldQueue;
        this.snapshot = snapshot;
        this.patchList = patchList;
        this.pendingQueue = pendingQueue;
    }

    @Override
    public final void run() {
        Preconditions.checkNotNull(binding, StringDecoder.decode(-264664853661084L));
        StringDecoder.decode(-264694918432156L);
        StringDecoder.decode(-264750753007004L);
        StringDecoder.decode(-264785112745372L);

        // Only commit if the binding has not moved on to another state
        if (binding.state == expectedState) {
            SectionList pendingSections = pendingQueue.sections;
            // Caret as an absolute index, e.g. start 20 and caretOffset 3 give 23.
            int position = pendingSections.start + pendingSections.caretOffset;

            PatchList bindingPatchList = (PatchList) binding.patchList;
            Preconditions.checkNotNull(newQueue, StringDecoder.decode(-264046378370460L));
            StringDecoder.decode(-264080738108828L);
            SectionList toSections = oldQueue.sections;
            StringDecoder.decode(-264136572683676L);
            DiffResult result = (DiffResult) snapshot.result;
            // True replays the diff result item by item; false uses the overlap rewrite further
            // down.
            boolean reversed = snapshot.reversed;
            StringDecoder.decode(-264183817323932L);
            PatchQueue pending = binding.pendingQueue;
            // Both this test and the next must pass to reach the commit; otherwise control falls
            // to the IllegalStateException at the end.
            if (pending != null) {
                SectionList fromSections = pending.sections;
                if (binding.activeQueue == null) {
                    // The queue is installed and pendingQueue cleared before any span is
                    // rewritten; the old pending queue stays in the local for the final
                    // replaceQueue call.
                    binding.activeQueue = newQueue;
                    newQueue.setListener((BinaryFunction) binding.listener);
                    binding.pendingQueue = null;

                    SpanEditor editable = binding.getUpdates();
                    Preconditions.checkNotNull(fromSections, StringDecoder.decode(-274032177333660L));
                    StringDecoder.decode(-274062242104732L);
                    Preconditions.checkNotNull(toSections, StringDecoder.decode(-274100896810396L));
                    StringDecoder.decode(-274135256548764L);
                    if (reversed) {
                        StringDecoder.decode(-271270513362332L);
                        StringDecoder.decode(-271304873100700L);
                        StringDecoder.decode(-271339232839068L);
                        StringDecoder.decode(-271377887544732L);
                        // The ListEditor is built on this updater, while the placeholder edits
                        // after the walk write to its delegate directly.
                        OffsetListUpdater updater = new OffsetListUpdater(fromSections, toSections, editable);
                        int[] oldStatuses = result.oldStatuses;
                        ArrayList segments = result.segments;
                        int currentSize = result.oldSize;
                        DiffCallback callback = result.callback;
                        ListEditor editor = new ListEditor(updater);
                        ArrayDeque postponed = new ArrayDeque<>();
                        int newPos = result.newSize;
                        // The walk starts past the last segment with both cursors at the ends of
                        // the old and new lists; currentSize tracks the list length as removals
                        // and insertions are applied.
                        int segmentIndex = segments.size() - 1;
                        int oldPos = currentSize;

                        // Walk the matching segments backwards, emitting removals, insertions and moves
                        while (segmentIndex >= 0) {
                            diffutil.Hunk segment = (diffutil.Hunk) segments.get(segmentIndex);
                            int oldStart = segment.oldStart;
                            int size = segment.size;
                            int oldEnd = oldStart + size;
                            int newStart = segment.newStart;
                            int newEnd = newStart + size;
                            // For old items after this segment, a status with bit 4 or 8 set marks
                            // an item matched elsewhere, and status >> 4 is its match index; an
                            // item with neither bit set is removed.
                            while (oldPos > oldEnd) {
                                oldPos--;
                                int status = oldStatuses[oldPos];
                                if ((status & 0xc) != 0) {
                                    int matchIndex = status >> 4;
                                    Hunk hunk = DiffResult.takePostponed(postponed, matchIndex, false);
                                    if (hunk != null) {
                                        // Postponed positions are stored as distances from the
                                        // end, so edits at lower indices during the backward walk
                                        // leave them valid; e.g. stored 2 with currentSize 9
                                        // points at index 6.
                                        int target = currentSize - hunk.position - 1;
                                        editor.move(oldPos, target);
                                        // Bit 4 marks a moved item whose content also differs, so
                                        // it gets a change payload after the move.
                                        if ((status & 4) != 0) {
                                            editor.change(target, 1, callback.changePayload(oldPos, matchIndex));
                                        }
                                    } else {
                                        // No partner has been seen yet, so the item is stored as a
                                        // distance from the end; e.g. currentSize 10 and oldPos 7
                                        // store 2.
                                        postponed.add(new Hunk(oldPos, currentSize - oldPos - 1, true));
                                    }
                                } else {
                                    editor.remove(oldPos, 1);
                                    currentSize--;
                                }
                            }
                            // For new items after this segment, unmatched ones are inserted at
                            // oldPos, the current cut point, and matched ones are paired with a
                            // postponed entry or postponed themselves.
                            while (newPos > newEnd) {
                                newPos--;
                                int status = result.newStatuses[newPos];
                                if ((status & 0xc) != 0) {
                                    int matchIndex = status >> 4;
                                    Hunk hunk = DiffResult.takePostponed(postponed, matchIndex, true);
                                    if (hunk == null) {
                                        // A new item stores the end distance of the insertion
                                        // point, currentSize - oldPos, without the minus one used
                                        // for old items.
                                        postponed.add(new Hunk(newPos, currentSize - oldPos, false));
                                    } else {
                                        editor.move(currentSize - hunk.position - 1, oldPos);
                                        if ((status & 4) != 0) {
                                            editor.change(oldPos, 1, callback.changePayload(matchIndex, newPos));
                                        }
                                    }
                                } else {
                                    editor.insert(oldPos, 1);
                                    currentSize++;
                                }
                            }
                            int oldIndex = oldStart;
                            int newIndex = newStart;
                            // Inside the matching run items stay in place; only those whose low
                            // four status bits equal 2 differ in content and get a change.
                            for (int k = 0; k < size; k++) {
                                if ((oldStatuses[oldIndex] & 0xf) == 2) {
                                    editor.change(oldIndex, 1, callback.changePayload(oldIndex, newIndex));
                                }
                                oldIndex++;
                                newIndex++;
                            }
                            segmentIndex--;
                            // The next segment's walk starts from this segment's start, so the gap
                            // between the two segments is handled next.
                            oldPos = oldStart;
                            newPos = newStart;
                        }
                        // Flushed before the placeholder edits below, which bypass the editor and
                        // go to updater.delegate.
                        editor.flush();

                        // Adjust the leading placeholders
                        SectionList oldList = (SectionList) updater.oldList;
                        // Example: updater.startOffset 3 and new start 7 turn the first 3 into
                        // placeholders, then insert 4. New start 1 removes 2, then changes the 1
                        // left.
                        int leadingKept = Math.min(oldList.start, updater.startOffset);
                        SectionList newList = (SectionList) updater.newList;
                        // leadingDelta is the change in the count of leading cells, and
                        // leadingKept caps the placeholder change at the smaller of oldList.start
                        // and the current startOffset.
                        int leadingDelta = newList.start - updater.startOffset;
                        SpanEditor target = updater.delegate;
                        if (leadingDelta > 0) {
                            if (leadingKept > 0) {
                                target.change(0, leadingKept, Match.placeholderDefault);
                            }
                            target.insert(0, leadingDelta);
                        } else if (leadingDelta < 0) {
                            target.remove(0, -leadingDelta);
                            int changed = leadingKept + leadingDelta;
                            if (changed > 0) {
                                target.change(0, changed, Match.placeholderDefault);
                            }
                        }
                        // startOffset is updated before the trailing step, so trailingStart below
                        // is measured with the new leading count.
                        updater.startOffset = newList.start;

                        // Adjust the trailing placeholders
                        int trailingKept = Math.min(oldList.trailing, updater.endOffset);
                        int newTrailing = newList.trailing;
                        int oldTrailing = updater.endOffset;
                        int trailingDelta = newTrailing - oldTrailing;
                        // trailingStart is the end of the trailing region; e.g. startOffset 2,
                        // size 5 and endOffset 3 give 10, and with trailingKept 3 the change
                        // starts at 7.
                        int trailingStart = updater.startOffset + updater.size + oldTrailing;
                        int changeStart = trailingStart - trailingKept;
                        // Taken before the insert or remove; the change is skipped when
                        // changeStart equals oldList.total() minus trailingKept.
                        boolean shouldChange = changeStart != oldList.total() - trailingKept;
                        if (trailingDelta > 0) {
                            target.insert(trailingStart, trailingDelta);
                        } else if (trailingDelta < 0) {
                            // Shrinking removes the last cells of the trailing region and lowers
                            // trailingKept by the same amount, e.g. delta -2 from 10 removes 2 at
                            // 8 and leaves 1 cell to change at 7.
                            target.remove(trailingStart + trailingDelta, -trailingDelta);
                            trailingKept += trailingDelta;
                        }
                        if (trailingKept > 0 && shouldChange) {
                            target.change(changeStart, trailingKept, Match.placeholderDefault);
                        }
                        updater.endOffset = newList.trailing;
                    } else {
                        StringDecoder.decode(-267795884819868L);
                        StringDecoder.decode(-267834539525532L);
                        StringDecoder.decode(-267868899263900L);

                        // Calculating overlap, we need to change the overlapping parts only
                        int overlapStart = Math.max(fromSections.start, toSections.start);
                        int overlapEnd = Math.min(fromSections.start + fromSections.length,
                                toSections.start + toSections.length);
                        // Ranges are start plus length; from [2,6) and to [4,9) overlap in [4,6),
                        // so 2 cells at 4 are removed and reinserted, while disjoint ranges give
                        // zero or less and skip this.
                        int overlap = overlapEnd - overlapStart;
                        if (overlap > 0) {
                            editable.remove(overlapStart, overlap);
                            editable.insert(overlapStart, overlap);
                        }

                        // Mark the non-overlapping regions of both section lists
                        int seekA = Math.min(overlapStart, overlapEnd);
                        int seekB = Math.max(overlapStart, overlapEnd);
                        int startA = fromSections.start;
                        int totalB = toSections.total();
                        // Both bounds of the from range are clamped to toSections.total() before
                        // marking.
                        if (startA > totalB) {
                            startA = totalB;
                        }
                        int endA = fromSections.start + fromSections.length;
                        int totalB2 = toSections.total();
                        if (endA > totalB2) {
                            endA = totalB2;
                        }
                        Match firstEdge = Match.leftDefault;
                        // Parts of the from range outside seekA..seekB get leftDefault, e.g. from
                        // [2,6) with seekA 4 marks 2 cells at 2, and [0,3) with gap 3..5 marks all
                        // 3.
                        int length1 = seekA - startA;
                        if (length1 > 0) {
                            editable.change(startA, length1, firstEdge);
                        }
                        int length2 = endA - seekB;
                        if (length2 > 0) {
                            editable.change(seekB, length2, firstEdge);
                        }

                        // The to range is clamped to fromSections.total() in the same way, and its
                        // parts outside seekA..seekB get rightDefault.
                        int startB = toSections.start;
                        int totalA = fromSections.total();
                        if (startB > totalA) {
                            startB = totalA;
                        }
                        int endB = toSections.start + toSections.length;
                        int totalA2 = fromSections.total();
                        if (endB > totalA2) {
                            endB = totalA2;
                        }
                        Match secondEdge = Match.rightDefault;
                        int length3 = seekA - startB;
                        if (length3 > 0) {
                            editable.change(startB, length3, secondEdge);
                        }
                        int length4 = endB - seekB;
                        if (length4 > 0) {
                            editable.change(seekB, length4, secondEdge);
                        }

                        // Grow or shrink the tail to the new total size
                        int sizeDelta = toSections.total() - fromSections.total();
                        if (sizeDelta > 0) {
                            int insertAt = fromSections.total();
                            editable.insert(insertAt, sizeDelta);
                        } else if (sizeDelta < 0) {
                            int removeAt = fromSections.total() + sizeDelta;
                            editable.remove(removeAt, -sizeDelta);
                        }
                    }

                    // The binding's patch list must be present before any recorded operation is
                    // replayed into it.
                    Preconditions.checkNotNull(bindingPatchList, StringDecoder.decode(-274294170338716L));

                    // Replay the recorded operations, three entries each
                    ArrayList list = (ArrayList) this.patchList.data;
                    // For each triple, action 0 calls change and action 1 calls insert on the
                    // binding's patch list with the next two entries, action 2 removes from the
                    // updates of the binding held in its data, and any other value throws.
                    Range range = Ranges.until(0, list.size());
                    Preconditions.checkNotNull(range, StringDecoder.decode(-2417744844047772L));
                    StringDecoder.decode(-2414424834327964L);
                    int rangeCursor = range.start;
                    int rangeLast = range.end;
                    int step;
                    if (range.step > 0) {
                        step = 3;
                    } else {
                        step = -3;
                    }
                    int rangeEnd = new Range(rangeCursor, rangeLast, step).end;
                    // The loop runs only when the cursor can reach the computed end, moves three
                    // entries per pass and stops once the cursor equals that end.
                    if (step > 0 && rangeCursor <= rangeEnd || step < 0 && rangeEnd <= rangeCursor) {
                        while (true) {
                            int action = ((Number) list.get(rangeCursor)).intValue();
                            switch (action) {
                                case 0:
                                    bindingPatchList.change(((Number) list.get(rangeCursor + 1)).intValue(),
                                            ((Number) list.get(rangeCursor + 2)).intValue());
                                    break;
                                case 1:
                                    bindingPatchList.insert(((Number) list.get(rangeCursor + 1)).intValue(),
                                            ((Number) list.get(rangeCursor + 2)).intValue());
                                    break;
                                case 2:
                                    int removeStart = ((Number) list.get(rangeCursor + 1)).intValue();
                                    int removeCount = ((Number) list.get(rangeCursor + 2)).intValue();
                                    ((ServiceBinding) bindingPatchList.data).getUpdates()
                                            .remove(removeStart, removeCount);
                                    break;
                                default:
                                    throw new IllegalStateException(StringDecoder.decode(-274319940142492L));
                            }
                            if (rangeCursor == rangeEnd) {
                                break;
                            }
                            rangeCursor += step;
                        }
                    }
                    // Emptying the list stops the same operations from being replayed again
                    // through this patch list.
                    list.clear();

                    // Registered only after the recorded operations have been replayed into the
                    // binding's patch list.
                    newQueue.addCallback(bindingPatchList);

                    if (!newQueue.isEmpty()) {
                        StringDecoder.decode(-274182501189020L);
                        StringDecoder.decode(-274212565960092L);
                        StringDecoder.decode(-274259810600348L);
                        int queueStart;
                        diff:
                        {
                            // Without the diff replay the caret is simply clamped into
                            // Ranges.until(0, toSections.total()).
                            if (!reversed) {
                                queueStart = Ranges.clamp(position, Ranges.until(0, toSections.total()));
                            } else {
                                // seek is the caret relative to the from range, and only a caret
                                // inside that range is mapped through the diff.
                                int seek = position - fromSections.start;
                                int length = fromSections.length;
                                if (seek >= 0 && seek < length) {
                                    // Search alternately after and before the position for an item kept by the diff
                                    for (int i = 0; i < 30; i++) {
                                        // Probes seek for i 0 and 1, then seek+1, seek-1, seek+2
                                        // and so on, ending at seek-14 for i 29; out-of-range
                                        // offsets are skipped.
                                        int offset = i / 2 * (i % 2 == 1 ? -1 : 1) + seek;
                                        if (offset >= 0 && offset < fromSections.length) {
                                            // -1 means the item at this offset has no kept
                                            // counterpart; a hit is placed in the to range by
                                            // adding toSections.start.
                                            int index = result.mapOldPosition(offset);
                                            if (index != -1) {
                                                queueStart = toSections.start + index;
                                                break diff;
                                            }
                                        }
                                    }
                                }
                                // Used when no probe maps or the caret lies outside the from
                                // range.
                                queueStart = Ranges.clamp(position, Ranges.until(0, toSections.total()));
                            }
                        }
                        // Loads the new queue around the mapped position, kept within its last
                        // index.
                        newQueue.ensureLoaded(Ranges.clamp(queueStart, newQueue.sections.total() - 1));
                    }

                    // pending was read from the binding before pendingQueue was cleared and is
                    // passed with the now active queue.
                    binding.replaceQueue(pending, binding.activeQueue);
                    return;
                }
            }
            // Reached when the binding has no pending queue or already has an active one.
            throw new IllegalStateException(StringDecoder.decode(-264261126735260L));
        }
    }
}
