/*
 * Tests the suspension path through TaskRunner, BaseLambda and ErrorHandler.execute. rec stands in
 * for the caller and collects in got every result it is resumed with. Each test can thus tell
 * whether a result came back directly, was thrown, or was delivered later through resumption.
 */
package app.tasks;

import static org.junit.Assert.*;

import app.context.ContextChain;
import app.context.EmptyContext;
import app.context.JobElement;
import app.context.Resumable;
import app.intrinsics.Suspension;
import app.lambda.BaseLambda;
import app.results.Results;
import app.shell.ErrorHandler;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;
import org.junit.Test;

public class TaskRunnerTest {
    final List<Object> got = new ArrayList<>();
    final Resumable rec = new Resumable() {
        @Override
        public ContextChain getContext() {
            return EmptyContext.INSTANCE;
        }

        @Override
        public void resumeWith(Object result) {
            got.add(result);
        }
    };

    @Test
    public void awaitReturnsEarlyValueRethrowsFailureOrSuspends() {
        TaskRunner r = new TaskRunner(1, rec);
        r.resume("v");
        // A resume before await makes await return the value at once.
        assertEquals("v", r.await());
        IllegalStateException e = new IllegalStateException();
        TaskRunner f = new TaskRunner(1, rec);
        f.resume(new Results.Failure(e));
        // A Failure resumed early is rethrown by await as the same exception object.
        assertSame(e, assertThrows(IllegalStateException.class, f::await));
        // Neither early case resumes rec.
        assertTrue(got.isEmpty());
        TaskRunner s = new TaskRunner(1, rec);
        // With no result yet, await returns SUSPENDED, and the later resume goes on to rec.
        assertSame(Suspension.SUSPENDED, s.await());
        s.resume("late");
        assertEquals(List.of("late"), got);
    }

    @Test
    public void resumeLoopWrapsFailuresAndStopsOnSuspension() {
        BaseLambda b = new BaseLambda(1, rec) {
            @Override
            public Object invokeSuspend(Object r) {
                Results.throwOnFailure(r);
                return r;
            }
        };
        IllegalStateException e = new IllegalStateException();
        BaseLambda a = new BaseLambda(1, b) {
            @Override
            public Object invokeSuspend(Object r) {
                if (r == null) {
                    return Suspension.SUSPENDED;
                }
                throw e;
            }
        };
        // a suspends on null, so nothing reaches b or rec.
        a.resumeWith(null);
        assertTrue(got.isEmpty());
        // On 1, a throws e, which reaches b wrapped as a Failure. b's throwOnFailure rethrows it,
        // so rec receives a Failure that holds the same e.
        a.resumeWith(1);
        assertSame(e, ((Results.Failure) got.get(0)).exception);
    }

    @Test
    public void executeSuspendsThenResumesCallerOnItsDispatcher() throws Exception {
        Semaphore go = new Semaphore(0);
        LinkedBlockingQueue<Runnable> ui = new LinkedBlockingQueue<>();
        BaseLambda tail = new BaseLambda(1, rec) {
            @Override
            public ContextChain getContext() {
                // Resuming tail is dispatched by queuing a runnable in ui, which the test drains
                // by hand like a UI thread.
                return (JobElement) ui::add;
            }

            @Override
            public Object invokeSuspend(Object r) {
                return r + "!";
            }
        };
        // bg starts a fresh thread for each task, so the block runs off the test thread.
        JobElement bg = run -> new Thread(run).start();
        Object r = ErrorHandler.execute(bg, (scope, c) -> {
            // The block waits on go, so execute must return before the block finishes.
            go.acquireUninterruptibly();
            return "v";
        }, tail);
        assertSame(Suspension.SUSPENDED, r);
        go.release();
        // The result comes back as a runnable queued on tail's dispatcher.
        Runnable resume = ui.poll(5, TimeUnit.SECONDS);
        // Until that runnable runs, rec gets nothing; once it runs, tail turns v into v!.
        assertTrue(got.isEmpty());
        resume.run();
        assertEquals(List.of("v!"), got);
    }
}
