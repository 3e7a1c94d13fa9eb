/*
 * Tests PageIndexResolver with a recording receiver. resolve must turn a list position into the
 * key of the page holding it plus the index inside that page. fetch must set the chunk size on its
 * first request and pass it, with a request type chosen by the request class, to the receiver's
 * createAction. Source keeps the last RequestKey it is given and answers with the same one-item
 * window each time, so each fetch can be checked through the recorded key and the returned page.
 */
package app.diff;

import static org.junit.Assert.*;

import app.context.EmptyContext;
import app.context.ContextChain;
import app.context.JobElement;
import app.context.Resumable;
import java.util.List;
import org.junit.Test;

public class PageIndexResolverTest {
    static final class Source extends ReceiverController {
        RequestKey key;

        Source(Mode mode) {
            super(mode);
        }

        @Override
        public Object createAction(RequestKey key, Loader loader) {
            this.key = key;
            return new SequenceWindow(List.of("x"), null, 1, 0, 5);
        }

        @Override
        public Object handle(Object item) {
            // Nothing here should route items through handle, so a call to it fails the test.
            throw new UnsupportedOperationException();
        }
    }

    static final Resumable CALLER = new Resumable() {
        public ContextChain getContext() {
            return EmptyContext.INSTANCE;
        }

        public void resumeWith(Object result) {
        }
    };

    static PageIndexResolver resolver(Mode mode) {
        // The lambda, cast to JobElement, runs each dispatched task on the calling thread, which
        // lets fetch hand back its page directly.
        return new PageIndexResolver((JobElement) Runnable::run, new Source(mode));
    }

    @Test
    public void resolveGivesThePageKeyPlusTheIndexInsideThePage() {
        List pages = List.of(new Page(List.of("a", "b", "c"), null, 200, 0, 0),
                new Page(List.of("d", "e", "f", "g", "h"), 200, 300, 0, 0), new Page(List.of("i", "j"), 300, null, 0, 0));
        PageIndexResolver positional = resolver(Mode.POSITIONAL);
        Token token = new Token(5, 5, true, 15);
        // The cases fit an offset of 4 before the first page, so the pages cover positions 4–6,
        // 7–11 and 12–13. Position 7 is index 0 of the page keyed 200. Position 6 is index 2 of
        // the first page, whose null key counts as 0. Position 1 lies 3 before the first page,
        // giving -3. Position 15 is 3 past the start of the last page, keyed 300.
        int[][] cases = {{7, 200}, {6, 2}, {1, -3}, {15, 303}};
        for (int[] c : cases) {
            assertEquals("position " + c[0], c[1], positional.resolve(new QueryKey(pages, c[0], token, 4)));
        }
        // Without a position, and in INITIAL mode even with one, resolve gives null.
        assertNull(positional.resolve(new QueryKey(pages, null, token, 4)));
        assertNull(resolver(Mode.INITIAL).resolve(new QueryKey(pages, 9, token, 4)));
    }

    @Test
    public void fetchFixesTheChunkSizeOnceAndLoadsWithIt() {
        PageIndexResolver first = resolver(Mode.POSITIONAL);
        Page page = (Page) first.fetch(new DirectRequest(7, 30, true), CALLER);
        // A request with load size 30 sets chunkSize to 10.
        assertEquals(10, first.chunkSize);
        RequestKey key = ((Source) first.receiver).key;
        assertEquals(RequestType.PRIMARY, key.type);
        assertEquals(7, key.loadKey);
        assertEquals(30, key.loadSize);
        assertEquals(10, key.pageSize);
        // The returned page carries the window's items, its next key 1 and its after count 5.
        assertEquals(List.of("x"), page.items);
        assertEquals(1, page.nextKey);
        assertEquals(5, page.after);
        first.fetch(new ValueHolder(8, 60, true), CALLER);
        // A later request with load size 60 leaves chunkSize at 10, and the key still carries page
        // size 10.
        assertEquals(10, first.chunkSize);
        key = ((Source) first.receiver).key;
        // A ValueHolder maps to SECONDARY, where the DirectRequest gave PRIMARY and the
        // LazyRequest below gives TERTIARY.
        assertEquals(RequestType.SECONDARY, key.type);
        assertEquals(10, key.pageSize);
        first.fetch(new LazyRequest(3, 30, true), CALLER);
        assertEquals(RequestType.TERTIARY, ((Source) first.receiver).key.type);
    }
}
