/*
 * Connects a flow to a push stream. subscribe makes a Collection, gives it to the emitter as its
 * cancel handle and then starts it in the stored context. The Collection runs the flow with itself
 * as both collector and continuation, and forwards each value to the emitter. When the flow
 * finishes, its result goes to the emitter as onError or onComplete.
 */
package app.bridge;

import java.util.concurrent.CancellationException;

import app.context.ContextChain;
import app.context.Resumable;
import app.coroutines.Collector;
import app.flow.DataFlow;
import app.flow.InterruptibleTask;
import app.intrinsics.Suspension;
import app.reactive.push.SourceStream;
import app.results.Results;
import app.unit.UnitValue;

/** Collects a flow in a context and pushes its values, then its end, to an emitter; disposing the emitter stops the collection. */
public final class FlowSource {
    private final ContextChain context;
    private final DataFlow flow;

    public FlowSource(ContextChain context, DataFlow flow) {
        this.context = context;
        this.flow = flow;
    }

    public void subscribe(SourceStream.Emitter emitter) {
        // The cancel handle is set before start, so a dispose that happens during collection
        // already reaches this Collection.
        Collection collection = new Collection(emitter);
        emitter.setCancel(collection);
        collection.start(context);
    }

    final class Collection extends InterruptibleTask implements Collector, Resumable {
        private final SourceStream.Emitter emitter;

        Collection(SourceStream.Emitter emitter) {
            this.emitter = emitter;
        }

        @Override
        protected void work() {
            Object result;
            try {
                // The Collection is passed twice: as the collector that receives values and as the
                // continuation that gets the result if the flow suspends.
                result = flow.run(this, this);
            } catch (CancellationException e) {
                // A cancellation ends the collection silently; the emitter gets neither an error
                // nor completion.
                return;
            } catch (Throwable t) {
                result = new Results.Failure(t);
            }
            // A result available now ends the stream here. A suspended flow ends it later, when
            // something calls resumeWith.
            if (result != Suspension.SUSPENDED) {
                resumeWith(result);
            }
        }

        @Override
        public Object emit(Object value, Resumable cont) {
            if (emitter.isDisposed()) {
                // Throwing is how a disposed subscriber stops the flow; if it propagates out of
                // run, work swallows it.
                throw new CancellationException();
            }
            emitter.onNext(value);
            // Always Unit and never SUSPENDED, so a slow subscriber does not pause the flow.
            return UnitValue.INSTANCE;
        }

        @Override
        public ContextChain getContext() {
            return context;
        }

        @Override
        public void resumeWith(Object result) {
            if (result instanceof Results.Failure) {
                emitter.onError(((Results.Failure) result).exception);
            } else {
                // Any result that is not a Failure counts as normal completion.
                emitter.onComplete();
            }
        }
    }
}
