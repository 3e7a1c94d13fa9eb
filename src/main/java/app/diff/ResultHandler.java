package app.diff;

import app.collect.Origin;
import app.debug.Releaser;
import app.shell.ErrorHandler;
import app.state.CoroutineState;
import app.tasks.TaskRunner;

public final class ResultHandler extends ReceiverController {
    public ResultHandler(Pipeline pipeline) {
        super(pipeline);
    }

    @Override
    public final Object createAction(Action action, Request cont) {
        Mode mode = action.mode;
        Origin origin = Origin.DEFAULT;
        if (mode == Mode.START) {
            // The runner is started before resume so the Result is delivered to a running task.
            TaskRunner taskRunner = new TaskRunner(1, ErrorHandler.wrap(cont));
            taskRunner.start();
            app.text.StringDecoder.decode(-174208547440028L);
            app.text.StringDecoder.decode(-174238612211100L);
            app.text.StringDecoder.decode(-206579715949980L);
            taskRunner.resume(new Result(origin, null, null, 0, 0));
            Object await = taskRunner.await();
            // On suspension the continuation is released and SUSPENDED is returned, so the caller
            // must treat it as "not finished yet".
            if (await == CoroutineState.SUSPENDED) {
                Releaser.release(cont);
            }
            return await;
        }
        if (action.holder == null) {
            return new Result(origin, null, null, 0, 0);
        }
        // LOAD_PAGE and CLEAR resume with the three-argument Result rather than the five-argument
        // one used by START.
        if (mode == Mode.LOAD_PAGE) {
            app.text.StringDecoder.decode(-206541061244316L);
            TaskRunner taskRunner = new TaskRunner(1, ErrorHandler.wrap(cont));
            taskRunner.start();
            app.text.StringDecoder.decode(-174277266916764L);
            app.text.StringDecoder.decode(-174307331687836L);
            app.text.StringDecoder.decode(-206558241113500L);
            taskRunner.resume(new Result(origin, null, null));
            Object await = taskRunner.await();
            if (await == CoroutineState.SUSPENDED) {
                Releaser.release(cont);
            }
            return await;
        }
        if (mode == Mode.CLEAR) {
            app.text.StringDecoder.decode(-206541061244316L);
            TaskRunner taskRunner = new TaskRunner(1, ErrorHandler.wrap(cont));
            taskRunner.start();
            app.text.StringDecoder.decode(-174345986393500L);
            app.text.StringDecoder.decode(-174376051164572L);
            app.text.StringDecoder.decode(-206558241113500L);
            taskRunner.resume(new Result(origin, null, null));
            Object await = taskRunner.await();
            if (await == CoroutineState.SUSPENDED) {
                Releaser.release(cont);
            }
            return await;
        }
        // Any mode other than START, LOAD_PAGE or CLEAR is rejected, with the mode appended to the
        // message.
        throw new IllegalArgumentException(app.text.StringDecoder.decode(-206622665622940L) + mode);
    }

    @Override
    public final Object handle(Object obj) {
        app.text.StringDecoder.decode(-206699975034268L);
        // This path always throws; results must come through createAction instead.
        throw new IllegalStateException(app.text.StringDecoder.decode(-206721449870748L));
    }
}
