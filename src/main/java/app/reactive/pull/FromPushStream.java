/*
 * Adapts a push stream to the pull subscriber interface by wrapping each subscriber in an observer
 * that forwards items, errors and completion unchanged. The subscription handed to the subscriber
 * ignores request amounts, so it may receive more items than it asked for; an overflow operator
 * placed after it can hold or drop the surplus.
 */
package app.reactive.pull;

import app.disposables.Disposable;
import app.reactive.PullStream;
import app.reactive.PushStream;
import app.reactive.Subscriber;
import app.reactive.Subscription;

/** A push stream seen as a pull stream: items pass as they come, requests are ignored. */
public final class FromPushStream extends PullStream {
    private final PushStream source;

    public FromPushStream(PushStream source) {
        this.source = source;
    }

    @Override
    public void subscribe(Subscriber subscriber) {
        source.subscribe(new PushStream.Observer() {
            @Override
            public void onSubscribe(Disposable disposable) {
                subscriber.onSubscribe(new Subscription() {
                    @Override
                    public void request(long n) {
                    }

                    @Override
                    public void cancel() {
                        // Cancelling maps to disposing the push source's handle, the only control
                        // this adapter has over it.
                        disposable.dispose();
                    }
                });
            }

            @Override
            public void onNext(Object value) {
                subscriber.onNext(value);
            }

            @Override
            public void onError(Throwable error) {
                subscriber.onError(error);
            }

            @Override
            public void onComplete() {
                subscriber.onComplete();
            }
        });
    }
}
