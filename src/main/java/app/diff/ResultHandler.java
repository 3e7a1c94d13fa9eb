/*
 * ResultHandler builds a SequenceWindow from the RequestKey's type and runs it through a single
 * TaskRunner bound to the wrapped continuation. When the run suspends, the continuation is
 * released and the suspension marker is returned. Direct handling of values is not supported.
 */
package app.diff;

import app.collect.Origin;
import app.debug.Releaser;
import app.shell.ErrorHandler;
import app.intrinsics.Suspension;
import app.tasks.TaskRunner;

public final class ResultHandler extends ReceiverController {
    public ResultHandler(Mode mode) {
        super(mode);
    }

    @Override
    public final Object createAction(RequestKey requestKey, Loader cont) {
        RequestType type = requestKey.type;
        Origin origin = Origin.DEFAULT;
        // PRIMARY is tested before the loadKey null check, so a PRIMARY request runs the runner
        // even when it has no loadKey.
        if (type == RequestType.PRIMARY) {
            TaskRunner taskRunner = new TaskRunner(1, ErrorHandler.wrap(cont));
            taskRunner.start();
            app.text.StringDecoder.decode(-174208547440028L);
            app.text.StringDecoder.decode(-174238612211100L);
            app.text.StringDecoder.decode(-206579715949980L);
            // The runner must be started before resume is called. await then returns either the
            // finished value or Suspension.SUSPENDED.
            taskRunner.resume(new SequenceWindow(origin, null, null, 0, 0));
            Object result = taskRunner.await();
            // Only a suspended result releases cont. A finished result is returned with cont left
            // as it is.
            if (result == Suspension.SUSPENDED) {
                Releaser.release(cont);
            }
            return result;
        }
        // For non-PRIMARY types with no loadKey, the window is returned itself, without starting
        // any runner.
        if (requestKey.loadKey == null) {
            return new SequenceWindow(origin, null, null, 0, 0);
        }
        // TERTIARY and SECONDARY resume with the three-argument window rather than the five-argument
        // one used by PRIMARY.
        if (type == RequestType.TERTIARY) {
            app.text.StringDecoder.decode(-206541061244316L);
            TaskRunner taskRunner = new TaskRunner(1, ErrorHandler.wrap(cont));
            taskRunner.start();
            app.text.StringDecoder.decode(-174277266916764L);
            app.text.StringDecoder.decode(-174307331687836L);
            app.text.StringDecoder.decode(-206558241113500L);
            taskRunner.resume(new SequenceWindow(origin, null, null));
            Object result = taskRunner.await();
            if (result == Suspension.SUSPENDED) {
                Releaser.release(cont);
            }
            return result;
        }
        if (type == RequestType.SECONDARY) {
            app.text.StringDecoder.decode(-206541061244316L);
            TaskRunner taskRunner = new TaskRunner(1, ErrorHandler.wrap(cont));
            taskRunner.start();
            app.text.StringDecoder.decode(-174345986393500L);
            app.text.StringDecoder.decode(-174376051164572L);
            app.text.StringDecoder.decode(-206558241113500L);
            taskRunner.resume(new SequenceWindow(origin, null, null));
            Object result = taskRunner.await();
            if (result == Suspension.SUSPENDED) {
                Releaser.release(cont);
            }
            return result;
        }
        // Any type other than PRIMARY, TERTIARY or SECONDARY is rejected, with the type appended to the
        // message.
        throw new IllegalArgumentException(app.text.StringDecoder.decode(-206622665622940L) + type);
    }

    @Override
    public final Object handle(Object value) {
        app.text.StringDecoder.decode(-206699975034268L);
        // handle always throws IllegalStateException, whatever value it is given.
        throw new IllegalStateException(app.text.StringDecoder.decode(-206721449870748L));
    }
}
