/*
 * Runs one of three suspendable bodies, chosen by caseId, as a resumable state machine: label
 * records whether a suspension point was passed, and result keeps what the resumed call needs.
 * Case 0 fetches a request from the worker's source, then either marks the worker stopped or
 * launches delivery of the loaded result. Case 1 runs a suspend block in a context built from the
 * caller's job and a thread-local element, then resumes the captured continuation with the block's
 * outcome. The default case writes a header and exported logs to a file, then shares that file as
 * a FileProvider content URI through a chooser. invoke makes a fresh copy through create and
 * starts it with the unit value, and each resumption re-enters invokeSuspend with the callee's
 * outcome.
 */
package app.diff;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import com.example.automator.App;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.nio.charset.Charset;
import java.util.Date;
import java.util.Map;
import java.util.Set;

import app.blocks.SuspendBlock;
import app.charsets.TextCharsets;
import checks.Preconditions;
import closing.Closing;
import app.context.ContextChain;
import app.context.ContextElement;
import app.context.JobElement;
import app.context.JobKey;
import app.context.Resumable;
import app.functions.BinaryFunction;
import app.intrinsics.Suspension;
import app.lambda.BaseLambda;
import app.launch.ParentJob;
import app.launch.ThreadLocalHolder;
import app.locals.LocalValueElement;
import app.logs.LogExporter;
import app.logs.WriterLambda;
import app.provider.ProviderPaths;
import app.results.Results;
import app.scope.CancellableResumable;
import app.scope.Scope;
import app.shell.ErrorHandler;
import app.text.StringDecoder;
import app.unit.UnitValue;

/**
 * Two-argument function whose first argument is the scope and second the completion; the three
 * captured objects mean different things for each caseId.
 */
public final class LogShareSuspendLambda extends BaseLambda implements BinaryFunction {
    /**
     * Holds the scope when create sets it, then across a suspension holds what the resume path
     * reads back: the scope in case 0, the continuation in case 1, the writer otherwise.
     */
    public Object result;
    /**
     * 0 before the first run and 1 after the suspension point; any other value makes invokeSuspend
     * throw IllegalStateException.
     */
    public int label;
    /**
     * 0 and 1 pick their bodies, and any other value runs the file-sharing body.
     */
    public final int caseId;
    public final Object first;
    public final Object second;
    public final Object third;

    public LogShareSuspendLambda(Object first, Object second, Object third, Resumable completion, int caseId) {
        this.caseId = caseId;
        this.first = first;
        this.second = second;
        this.third = third;
        super(2, completion);
    }

    @Override
    public final Resumable create(Resumable completion, Object value) {
        // Each call gets its own instance, so label and result are never shared between runs;
        // cases 0 and 1 keep the passed value (the scope) in result, while the default case, which
        // never reads the scope, drops it.
        switch (this.caseId) {
            case 0: {
                LogShareSuspendLambda lambda = new LogShareSuspendLambda((Worker) this.first, (Request) this.second, (RequestType) this.third, completion, 0);
                lambda.result = value;
                return lambda;
            }
            case 1: {
                LogShareSuspendLambda lambda = new LogShareSuspendLambda((ThreadLocalHolder) this.first, (CancellableResumable) this.second, (SuspendBlock) this.third, completion, 1);
                lambda.result = value;
                return lambda;
            }
            default:
                return new LogShareSuspendLambda((File) this.first, (Activity) this.second, (App) this.third, completion, 2);
        }
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Scope scope = (Scope) p1;
        Resumable completion = (Resumable) p2;
        // All three branches do the same thing: copy through create, then start with the unit
        // value as the first outcome.
        switch (this.caseId) {
            case 0:
                return ((LogShareSuspendLambda) create(completion, scope)).invokeSuspend(UnitValue.INSTANCE);
            case 1:
                return ((LogShareSuspendLambda) create(completion, scope)).invokeSuspend(UnitValue.INSTANCE);
            default:
                return ((LogShareSuspendLambda) create(completion, scope)).invokeSuspend(UnitValue.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        try {
            switch (this.caseId) {
                case 0: {
                    Worker worker = (Worker) this.first;
                    LiveDataHost source = worker.source;
                    // When a callee returns this sentinel, the body returns it too and is later
                    // resumed through invokeSuspend with the real outcome.
                    Object suspended = Suspension.SUSPENDED;
                    int state = this.label;
                    Scope scope;
                    // A nonzero label means this is a resumption: the scope comes back from
                    // result, and throwOnFailure rethrows if the fetch failed.
                    if (state != 0) {
                        if (state != 1) {
                            throw new IllegalStateException(StringDecoder.decode(-175879289718172L));
                        }
                        scope = (Scope) this.result;
                        Results.throwOnFailure(outcome);
                    } else {
                        Results.throwOnFailure(outcome);
                        scope = (Scope) this.result;
                        Request request = (Request) this.second;
                        // Scope and label are saved before fetch, so a resumption takes the
                        // state-1 branch with the fetch result as outcome.
                        this.result = scope;
                        this.label = 1;
                        Object loaded = source.fetch(request, this);
                        if (loaded == suspended) {
                            return suspended;
                        }
                        // fetch finished without suspending, so its return value goes down the
                        // same path a resumption would.
                        outcome = loaded;
                    }
                    LoadResult loadResult = (LoadResult) outcome;
                    // If the source's state closed while loading, the worker is marked stopped and
                    // the result is never delivered.
                    boolean closed = source.observers.flushed;
                    if (closed) {
                        worker.stopped.set(true);
                    } else {
                        // Delivery runs as a new launch in the scope with the worker's context,
                        // carrying the load result, the worker and the request type.
                        ErrorHandler.launch(scope, worker.context,
                                new DeliverLambda(loadResult, worker, (RequestType) this.third, null), 2);
                    }
                    return UnitValue.INSTANCE;
                }
                case 1: {
                    Object suspended = Suspension.SUSPENDED;
                    int state = this.label;
                    Resumable continuation;
                    if (state != 0) {
                        if (state != 1) {
                            throw new IllegalStateException(StringDecoder.decode(-65249522107804L));
                        }
                        continuation = (Resumable) this.result;
                        Results.throwOnFailure(outcome);
                    } else {
                        Results.throwOnFailure(outcome);
                        // The job comes from the caller's scope context, and checkNotNull makes a
                        // scope without a job fail here.
                        ContextElement job = ((Scope) this.result).getContext().get(JobKey.KEY);
                        Preconditions.checkNotNull(job);
                        JobElement jobElement = (JobElement) job;
                        ThreadLocalHolder holder = (ThreadLocalHolder) this.first;
                        ParentJob parentJob = new ParentJob(jobElement);
                        // The context is the job combined with a ParentJob wrapping it, and the
                        // plus call then adds an element for the holder's thread local.
                        ContextChain context = Results.combine(jobElement, parentJob);
                        ThreadLocal local = holder.local;
                        ContextChain withLocal = context.plus(new LocalValueElement(context, local));
                        continuation = (CancellableResumable) this.second;
                        SuspendBlock block = (SuspendBlock) this.third;
                        // The continuation is stored before execute, so a resumption can hand it
                        // the block's outcome.
                        this.result = continuation;
                        this.label = 1;
                        outcome = ErrorHandler.execute(withLocal, block, this);
                        if (outcome == suspended) {
                            return suspended;
                        }
                    }
                    // A failed outcome on the resume path is thrown at throwOnFailure, so it
                    // leaves this body rather than reaching the continuation.
                    continuation.resumeWith(outcome);
                    return UnitValue.INSTANCE;
                }
                default: {
                    File file = (File) this.first;
                    Object suspended = Suspension.SUSPENDED;
                    int state = this.label;
                    BufferedWriter writer;
                    // break written means the writer is closed normally and sharing goes on; break
                    // failed sends the failure to the block that closes the writer and rethrows.
                    written: {
                        Throwable failure;
                        failed: {
                            if (state == 0) {
                                Results.throwOnFailure(outcome);
                                Charset charset = TextCharsets.DEFAULT;
                                // FileOutputStream opened this way truncates an existing file, so
                                // every share starts from an empty log.
                                OutputStreamWriter streamWriter = new OutputStreamWriter(new FileOutputStream(file), charset);
                                writer = new BufferedWriter(streamWriter, 8192);
                                App app = (App) this.third;
                                Object exported;
                                try {
                                    // Header lines: a timestamp, a fixed line, the OS release,
                                    // then brand, model and product joined by fixed separators.
                                    writer.append(StringDecoder.decode(-2929219614426524L) + new Date()).append('\n');
                                    writer.append(StringDecoder.decode(-2929245384230300L)).append('\n');
                                    writer.append(StringDecoder.decode(-2929279743968668L) + Build.VERSION.RELEASE).append('\n');
                                    writer.append(StringDecoder.decode(-2929296923837852L) + Build.BRAND
                                            + StringDecoder.decode(-2929326988608924L) + Build.MODEL
                                            + StringDecoder.decode(-2929339873510812L) + Build.PRODUCT).append('\n');
                                    LogExporter exporter = LogExporter.INSTANCE;
                                    WriterLambda writeLine = new WriterLambda(4, writer);
                                    // The writer is saved before export, so a resumed run can
                                    // still close it.
                                    this.result = writer;
                                    this.label = 1;
                                    exported = exporter.export(app, writeLine, this);
                                } catch (Throwable e) {
                                    failure = e;
                                    break failed;
                                }
                                if (exported == suspended) {
                                    return suspended;
                                }
                                break written;
                            }
                            if (state != 1) {
                                throw new IllegalStateException(StringDecoder.decode(-2929700650763676L));
                            }
                            writer = (BufferedWriter) this.result;
                            try {
                                // An export that failed while suspended surfaces here and is
                                // caught, so the writer is closed as well.
                                Results.throwOnFailure(outcome);
                                break written;
                            } catch (Throwable e) {
                                failure = e;
                            }
                        }
                        try {
                            // The failure is rethrown after closeFinally has closed the writer,
                            // with the failure passed in.
                            throw failure;
                        } finally {
                            Closing.closeFinally(writer, failure);
                        }
                    }
                    Map.Entry entry = null;
                    // Closing the writer flushes the buffer, so the file is complete on disk
                    // before it is shared.
                    Closing.closeFinally(writer, null);
                    Intent intent = new Intent(StringDecoder.decode(-2929352758412700L));
                    intent.setType(StringDecoder.decode(-2929468722529692L));
                    String extraName = StringDecoder.decode(-2929485902398876L);
                    App app = App.instance;
                    // Without an App instance, throwUninitialized is called and the URI is never
                    // built.
                    if (app == null) {
                        Preconditions.throwUninitialized(StringDecoder.decode(-2934545373873564L));
                        throw null;
                    }
                    StringBuilder builder = new StringBuilder();
                    Context context = App.instance;
                    if (context == null) {
                        Preconditions.throwUninitialized(StringDecoder.decode(-2929606161483164L));
                        throw null;
                    }
                    // The authority is the package name plus a fixed suffix, and getPathStrategy
                    // returns the roots configured for that authority.
                    ProviderPaths providerPaths = FileProvider.getPathStrategy(app,
                            builder.append(context.getPackageName())
                                    .append(StringDecoder.decode(-2929627636319644L)).toString());
                    String canonicalPath;
                    try {
                        // The canonical path resolves links and dot segments, so the prefix test
                        // below compares real locations.
                        canonicalPath = file.getCanonicalPath();
                    } catch (IOException e) {
                        throw new IllegalArgumentException(StringDecoder.decode(-979605109753244L) + file);
                    }
                    // Pick the most specific configured root that contains the file.
                    for (Map.Entry candidate : (Set<Map.Entry>) providerPaths.paths.entrySet()) {
                        String rootPath = ((File) candidate.getValue()).getPath();
                        // Appending "/" to the trimmed root makes root /data/files match
                        // /data/files/log.txt but not /data/filesX/log.txt; with roots /data and
                        // /data/files, the longer one wins.
                        if (FileProvider.trimTrailingSlash(canonicalPath).startsWith(FileProvider.trimTrailingSlash(rootPath) + "/")
                                && (entry == null || rootPath.length() > ((File) entry.getValue()).getPath().length())) {
                            entry = candidate;
                        }
                    }
                    // A file outside every configured root cannot be shared, and the canonical
                    // path is put into the message.
                    if (entry == null) {
                        throw new IllegalArgumentException(androidx.activity.result.StringBuilderOutlines.finishWithPrefix(-979768318510492L,
                                new StringBuilder(), canonicalPath));
                    }
                    String path = ((File) entry.getValue()).getPath();
                    // Removes the root and, when the root lacks the checked suffix, one separator
                    // character too: root /data/files with /data/files/logs/a.txt gives
                    // logs/a.txt.
                    String relativePath = path.endsWith(StringDecoder.decode(-979965887006108L))
                            ? canonicalPath.substring(path.length()) : canonicalPath.substring(path.length() + 1);
                    // The path is the encoded root name, a slash, then the relative path with a
                    // fixed set of characters left unencoded.
                    String encodedPath = Uri.encode((String) entry.getKey()) + "/"
                            + Uri.encode(relativePath, StringDecoder.decode(-979974476940700L));
                    // The content URI is built from a fixed scheme and the provider's authority
                    // and attached under the fixed extra name.
                    intent.putExtra(extraName,
                            new Uri.Builder().scheme(StringDecoder.decode(-979983066875292L))
                                    .authority(providerPaths.authority).encodedPath(encodedPath).build());
                    // Lets the chosen app read the content URI.
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    ((Activity) this.second)
                            .startActivity(Intent.createChooser(intent, StringDecoder.decode(-2929687765861788L)));
                    return UnitValue.INSTANCE;
                }
            }
        } catch (Throwable thrown) {
            // Lets checked exceptions, such as the IOException FileOutputStream can throw, leave
            // invokeSuspend, which declares none.
            throw rethrow(thrown);
        }
    }

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is erased, so the cast is not checked at runtime and the throwable leaves unchanged.
        throw (T) thrown;
    }
}
