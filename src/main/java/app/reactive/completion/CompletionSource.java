package app.reactive.completion;

import java.util.concurrent.Callable;

import app.reactive.CompletionSignal;

/** Kind 0 (the only kind used): defers to the signal the Callable returns at each subscribe. */
public final class CompletionSource extends CompletionSignal {
    private final Object supplier;

    public CompletionSource(int kind, Object supplier) {
        this.supplier = supplier;
    }

    @Override
    public void subscribe(Observer observer) {
        CompletionSignal signal;
        try {
            signal = (CompletionSignal) ((Callable<?>) supplier).call();
        } catch (Throwable t) {
            observer.onSubscribe(disposables.DisposableHelper.DISPOSED);
            observer.onError(t);
            return;
        }
        signal.subscribe(observer);
    }
}
