/*
 * Resolves a position into a page key plus offset, or into the nearest loaded item, and builds
 * loaders for paging requests. The branch taken depends on the Mode held in the receiver's target.
 * The constructor queues a KeyRef on the receiver's TaskQueue holder and a Task on the inherited
 * observers queue, which invalidate() flushes. fetch classifies the request, fixes the chunk size
 * on its first call, and hands a RequestKey-bearing Loader to ErrorHandler.execute on
 * fetchContext.
 */
package app.diff;

import app.shell.ErrorHandler;
import app.context.ContextChain;
import app.context.Resumable;
import app.collect.DbUtil;
import util.ListUtil;
import app.text.StringDecoder;
import checks.Preconditions;

import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.NoSuchElementException;

public final class PageIndexResolver extends LiveDataHost {

    public final ContextChain fetchContext;
    public final ReceiverController receiver;
    /**
     * Integer.MIN_VALUE marks the chunk size as not yet chosen; the first fetch sets it and every
     * later fetch reuses that value.
     */
    public int chunkSize;

    public PageIndexResolver(ContextChain fetchContext, ReceiverController receiver) {
        StringDecoder.decode(-177094765462940L);
        // The receiver is checked before use because the constructor dereferences its holder
        // below.
        Preconditions.checkNotNull(receiver, StringDecoder.decode(-177150600037788L));
        super();
        this.fetchContext = fetchContext;
        this.receiver = receiver;
        this.chunkSize = Integer.MIN_VALUE;

        KeyRef keyRef = new KeyRef(this, 0);
        // The receiver's holder is cast to TaskQueue, so the receiver must be one built from a
        // Mode. Any other constructor leaves a different holder, and this cast fails.
        StringDecoder.decode(-169187730671004L);
        ((TaskQueue) receiver.holder).submit(keyRef);

        // The Task tagged 1 and bound to this resolver sits on observers, so it runs when
        // invalidate() flushes that queue.
        Task task = new Task(1, this);
        StringDecoder.decode(-241029648631196L);
        this.observers.submit(task);
    }

    @Override
    public final Object resolve(QueryKey queryKey) {
        StringDecoder.decode(-179474177344924L);
        
        Object targetValue = null;
        Number position = queryKey.offset;
        int base = queryKey.index;
        List pages = queryKey.items;
        
        // This cast holds only for a receiver built with the Mode constructor; the Mode's ordinal
        // picks the switch branch.
        Mode mode = (Mode) this.receiver.target;
        
        switch (mode.ordinal()) {
            case 0:
                // Key of the page holding the position (0 if none) plus the offset inside that page
                if (position != null) {
                    // Walk the pages up to the last, subtracting each page's size while the remainder
                    // is past its last index. Example:
                    // base 5, position 17, two pages of 10 items give offset 12; the first page is
                    // skipped, leaving 2 on the second.
                    int offset = position.intValue() - base;
                    int remaining = offset;
                    int pageIdx = 0;
                    // Stops at the last page even when the remainder is still past it, so
                    // remaining can exceed that page's size for positions beyond the loaded data.
                    while (pageIdx < DbUtil.lastIndex(pages) && remaining > DbUtil.lastIndex(((Page) pages.get(pageIdx)).items)) {
                        remaining -= ((Page) pages.get(pageIdx)).items.size();
                        pageIdx++;
                    }
                    Page matchingPage = null;
                    // A page is chosen only when at least one page has items; otherwise
                    // matchingPage stays null and the key falls back to 0.
                    if (!pages.isEmpty()) {
                        boolean found = false;
                        Iterator it = pages.iterator();
                        while (true) {
                            if (!it.hasNext()) {
                                break;
                            }
                            Page p = (Page) it.next();
                            if (!p.items.isEmpty()) {
                                found = true;
                                break;
                            }
                        }
                        
                        if (found) {
                            int loadedIdx = 0;
                            // Repeats the same walk on offset, so loadedIdx ends equal to pageIdx
                            // and names the page that remaining is measured against.
                            while (loadedIdx < DbUtil.lastIndex(pages) && offset > DbUtil.lastIndex(((Page) pages.get(loadedIdx)).items)) {
                                offset -= ((Page) pages.get(loadedIdx)).items.size();
                                loadedIdx++;
                            }
                            // A negative offset means the position lies before base, so the first
                            // page is used. Example: base 5, position 3 gives offset -2, the loop
                            // never runs, and the result is the first page's key minus 2.
                            if (offset < 0) {
                                matchingPage = (Page) ListUtil.first(pages);
                            } else {
                                matchingPage = (Page) pages.get(loadedIdx);
                            }
                        }
                    }
                    
                    Object pageKey = null;
                    if (matchingPage != null) {
                        pageKey = matchingPage.key;
                    }
                    if (pageKey == null) pageKey = 0;
                    
                    StringDecoder.decode(-179499947148700L);
                    // Page keys must be Integers for this cast. Example: if the second page's key
                    // is 20 and remaining is 2, the result is 22.
                    return Integer.valueOf(((Integer) pageKey).intValue() + remaining);
                }
                break;
            case 1:
                break;
            case 2:
                // Item closest to the position, clamped to the first and last loaded items
                if (position != null) {
                    int positionValue = position.intValue();
                    if (pages == null || !pages.isEmpty()) {
                        boolean found = false;
                        Iterator it = pages.iterator();
                        while (it.hasNext()) {
                            Page p = (Page) it.next();
                            if (!p.items.isEmpty()) {
                                found = true;
                                break;
                            }
                        }
                        
                        if (found) {
                            // This is the same page walk as in case 0, measured from base.
                            int remaining = positionValue - base;
                            int pageIdx = 0;
                            while (pageIdx < DbUtil.lastIndex(pages) && remaining > DbUtil.lastIndex(((Page) pages.get(pageIdx)).items)) {
                                remaining -= ((Page) pages.get(pageIdx)).items.size();
                                pageIdx++;
                            }

                            Page firstPage = null;
                            for (Object p : pages) {
                                if (!((Page) p).items.isEmpty()) { firstPage = (Page) p; break; }
                            }
                            if (firstPage == null) throw new NoSuchElementException(StringDecoder.decode(-241274461767068L));
                            
                            Page lastPage = null;
                            ListIterator it2 = pages.listIterator(pages.size());
                            while (it2.hasPrevious()) {
                                Page p = (Page) it2.previous();
                                if (!p.items.isEmpty()) { lastPage = p; break; }
                            }
                            if (lastPage == null) throw new NoSuchElementException(StringDecoder.decode(-241510684968348L));

                            // Clamps the lookup. Example: base 5, two pages of 10 items, position
                            // 30 gives remaining 25, which drops to 15 on the second page; 15 is
                            // past index 9, so the last loaded item is chosen.
                            if (remaining < 0) {
                                targetValue = ListUtil.first(firstPage.items);
                            } else if (pageIdx == DbUtil.lastIndex(pages)
                                    && remaining > DbUtil.lastIndex(((Page) ListUtil.last(pages)).items)) {
                                targetValue = ListUtil.last(lastPage.items);
                            } else {
                                Object loadedPage = pages.get(pageIdx);
                                targetValue = ((Page) loadedPage).items.get(remaining);
                            }
                        }
                    }
                    
                    if (targetValue != null) {
                        // The item found is passed to the receiver's handle method.
                        this.receiver.handle(targetValue);
                        throw null;
                    }
                }
                break;
            default:
                // Any Mode ordinal other than 0, 1 or 2 ends here.
                throw new kotlin.NoWhenBranchMatchedException();
        }
        return null;
    }

    @Override
    public final Object fetch(Request request, Resumable callback) {
        RequestType type;
        
        // The request's class sets its type; any other Request subclass throws.
        if (request instanceof DirectRequest) {
            type = RequestType.PRIMARY;
        } else if (request instanceof ValueHolder) {
            type = RequestType.SECONDARY;
        } else if (request instanceof LazyRequest) {
            type = RequestType.TERTIARY;
        } else {
            throw new kotlin.NoWhenBranchMatchedException();
        }

        // Runs only on the first fetch. A DirectRequest whose pageSize divides by 3 gets a third
        // of it: 30 gives 10, and 31 stays 31. Other request types keep pageSize.
        if (this.chunkSize == Integer.MIN_VALUE) {
            String msg = StringDecoder.decode(-177322398729628L);
            System.out.println(msg);
            int size = request.pageSize;
            if (request instanceof DirectRequest) {
                if (size % 3 == 0) {
                    size /= 3;
                } else {
                    size = request.pageSize;
                }
            }
            this.chunkSize = size;
        }

        // Every fetch builds a new key, but all of them share the chunk size fixed above.
        RequestKey requestKey = new RequestKey(type, request.getKey(), request.pageSize, request.placeholders, this.chunkSize);
        Loader loader = new Loader(this, requestKey, request, null, 0);
        // The loader runs through ErrorHandler.execute with fetchContext and the caller's
        // callback, and its result is returned unchanged.
        return ErrorHandler.execute(this.fetchContext, loader, callback);
    }
}
