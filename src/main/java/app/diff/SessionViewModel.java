/*
 * A LiveData that passes a SessionConfig to its super constructor, then reads the initial value
 * back as a PatchQueue. The config wraps a PageIndexResolver, whose receiver is a ResultHandler in
 * INITIAL mode, along with the shared Repository and the default dispatcher. load launches a job
 * through ErrorHandler.launch on the repository and fallbackContext. onActive calls load(false),
 * so becoming active starts a job only when none is held.
 */
package app.diff;

import dispatch.LeafFactory;
import app.shell.ErrorHandler;
import app.text.StringDecoder;
import checks.Preconditions;
import app.context.ContextChain;
import jobs.Job;
import jobs.Repository;

public final class SessionViewModel extends androidx.lifecycle.LiveData {

    public final ContextChain context;
    public final ContextChain fallbackContext;
    public Job job;
    public PatchQueue patchQueue;
    public final Repository repository;
    public final Dispatcher dispatcher;
    public final Owner owner;
    public final Task task;

    public SessionViewModel(Owner owner, ContextChain context, ContextChain fallbackContext) {
        StringDecoder.decode(-268315575862684L);
        StringDecoder.decode(-268380000372124L);
        Preconditions.checkNotNull(owner, StringDecoder.decode(-268410065143196L));
        StringDecoder.decode(-268495964489116L);
        StringDecoder.decode(-268568978933148L);
        StringDecoder.decode(-174414705870236L);
        StringDecoder.decode(-174479130379676L);
        StringDecoder.decode(-174552144823708L);
        StringDecoder.decode(-174642339136924L);

        // PageIndexResolver needs a receiver whose target is a Mode and whose holder is a
        // TaskQueue.
        ResultHandler resultHandler = new ResultHandler(Mode.INITIAL);
        PageIndexResolver resolver = new PageIndexResolver(context, resultHandler);

        Page emptyPage = Page.EMPTY;
        Preconditions.requireNonNull(emptyPage, StringDecoder.decode(-238336704136604L));

        Repository repositoryInstance = Repository.INSTANCE;
        Dispatcher defaultDispatcher = LeafFactory.DEFAULT;

        super(new SessionConfig(resolver, repositoryInstance, context, fallbackContext, defaultDispatcher, emptyPage, null));
        this.repository = repositoryInstance;
        this.dispatcher = defaultDispatcher;
        this.owner = owner;
        this.context = context;
        this.fallbackContext = fallbackContext;
        this.task = new Task(2, this);

        new Refresher(0, this);

        Object value = getValue();
        // The value set up by the super constructor must be non-null and a PatchQueue, or
        // construction throws.
        Preconditions.checkNotNull(value);
        this.patchQueue = (PatchQueue) value;
    }

    public final void load(boolean force) {
        Job activeJob = this.job;
        // The job field is never cleared here, so without force any held job, finished or not,
        // blocks a new load.
        if (activeJob != null && !force) {
            return;
        }
        if (activeJob != null) {
            // A forced load cancels the previous job before replacing it, so only one job is
            // tracked at a time.
            activeJob.cancel(null);
        }
        Loader loader = new Loader(this, null, 1);
        this.job = ErrorHandler.launch(this.repository, this.fallbackContext, loader, 2);
    }

    @Override
    public final void onActive() {
        load(false);
    }
}
