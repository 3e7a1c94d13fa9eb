package app.shell;

import android.text.SpannableString;
import android.text.style.BackgroundColorSpan;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.concurrent.CancellationException;

import app.context.ContextChain;
import app.context.DispatchContext;
import app.context.JobElement;
import app.context.JobKey;
import app.context.Resumable;
import app.functions.BinaryFunction;
import app.intrinsics.Suspension;
import app.leaves.ColorPalette;
import app.results.Results;
import app.scope.Scope;
import app.tasks.TaskRunner;
import builders.IndexList;
import jobs.Job;

/** Static helpers: launching and switching coroutines, and the text helpers of the list rows. */
public final class ErrorHandler {
    private ErrorHandler() {
    }

    /** Starts block on the dispatcher of the scope's context plus context; mask 2 is the default start. */
    public static Job launch(Scope scope, ContextChain context, BinaryFunction block, int mask) {
        Coroutine coroutine = new Coroutine(scope.getContext().plus(context), null);
        coroutine.start(block);
        return coroutine;
    }

    /** Runs block in the caller's context plus context and hands its result to cont. */
    public static Object execute(ContextChain context, BinaryFunction block, Resumable cont) {
        TaskRunner runner = new TaskRunner(1, wrap(cont));
        new Coroutine(cont.getContext().plus(context), runner).start(block);
        return runner.await();
    }

    /** The continuation resumed on its own context's dispatcher, or itself when it has none. */
    public static Resumable wrap(Resumable cont) {
        JobElement dispatcher = (JobElement) cont.getContext().get(JobKey.KEY);
        if (dispatcher == null) {
            return cont;
        }
        return new Resumable() {
            @Override
            public ContextChain getContext() {
                return cont.getContext();
            }

            @Override
            public void resumeWith(Object result) {
                dispatcher.execute(() -> cont.resumeWith(result));
            }
        };
    }

    /** The built set, frozen. */
    public static IndexList wrap(IndexList set) {
        set.frozen = true;
        return set;
    }

    public static String format(long time) {
        return DateFormat.getDateTimeInstance().format(new Date(time));
    }

    /** Start offsets of every occurrence of query in text; none for an empty query. */
    public static ArrayList findMatches(String text, String query) {
        ArrayList<Integer> found = new ArrayList<>();
        if (text == null || query == null || query.isEmpty()) {
            return found;
        }
        for (int i = text.indexOf(query); i >= 0; i = text.indexOf(query, i + query.length())) {
            found.add(i);
        }
        return found;
    }

    public static void applyHighlight(SpannableString text, ArrayList offsets, int length) {
        for (Object offset : offsets) {
            int start = (Integer) offset;
            text.setSpan(new BackgroundColorSpan(ColorPalette.HIGHLIGHT_TINT), start, start + length, 0);
        }
    }

    /** A running block: its scope, its completion, and the job that cancels it. */
    static final class Coroutine implements Resumable, Scope, Job {
        private final ContextChain context;
        private final TaskRunner waiter;
        private volatile boolean cancelled;

        Coroutine(ContextChain context, TaskRunner waiter) {
            this.context = context;
            this.waiter = waiter;
        }

        void start(BinaryFunction block) {
            JobElement dispatcher = (JobElement) context.get(JobKey.KEY);
            (dispatcher != null ? dispatcher : DispatchContext.BACKGROUND).execute(() -> {
                if (cancelled) {
                    return;
                }
                Object result;
                try {
                    result = block.invoke(this, this);
                } catch (Throwable thrown) {
                    result = new Results.Failure(thrown);
                }
                if (result != Suspension.SUSPENDED) {
                    resumeWith(result);
                }
            });
        }

        @Override
        public ContextChain getContext() {
            return context;
        }

        @Override
        public void resumeWith(Object result) {
            if (waiter != null) {
                waiter.resume(result);
            } else if (result instanceof Results.Failure && !cancelled) {
                Results.throwOnFailure(result);
            }
        }

        @Override
        public void cancel(CancellationException cause) {
            cancelled = true;
        }
    }
}
