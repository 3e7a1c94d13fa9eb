/*
 * Shows the stored text of one leaf, chosen by the id in the fragment's arguments, and lets the
 * user search inside it, share it or copy it. onCreateView wires the views, onViewCreated builds a
 * stream that reruns a query for that leaf whenever one database table changes and delivers
 * results on the main thread until the view lifecycle ends. Typing in the search box is debounced
 * before reaching a callback, and selectMatch highlights one entry of the shared matches list and
 * scrolls to it. The state shared between these paths is matches, matchIndex, searchQuery and
 * shareContent.
 */
package app.leaves;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.Layout;
import android.text.Spannable;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.BackgroundColorSpan;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentHostCallback;
import androidx.fragment.app.FragmentViewLifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ViewModelProvider;

import app.android.main.MainSchedulerHolder;
import app.android.schedulers.UiSchedulerHooks;
import app.bridge.FlowSource;
import app.channel.OverflowPolicy;
import checks.Preconditions;
import app.collect.DbUtil;
import app.compat.ActivityStarter;
import app.context.EmptyContext;
import app.context.ContextChain;
import com.tonytangandroid.wood.WoodDatabase;
import app.dispose.LifecycleScope;
import app.dispose.ScopeBinding;
import app.flow.DataFlow;
import app.flow.FlowDefaults;
import app.coroutines.SuspendBridge;
import app.flow.fusion.BufferedFlow;
import app.flow.fusion.FusingFlow;
import app.query.QueryResultFlow;
import app.reactive.BackpressureMode;
import app.reactive.CompletionSignal;
import app.reactive.PullStream;
import app.reactive.PushStream;
import app.reactive.TaskScheduler;
import app.reactive.completion.CompletionSource;
import app.reactive.hooks.StreamHooks;
import app.reactive.internal.ArgumentChecks;
import app.reactive.pull.BufferingStream;
import app.reactive.pull.DropOnOverflowStream;
import app.reactive.pull.ErrorOnOverflowStream;
import app.reactive.pull.FromPushStream;
import app.reactive.pull.LatestOnOverflowStream;
import app.reactive.pull.ObserveOnStream;
import app.reactive.pull.SubscribeOnStream;
import app.reactive.push.SourceStream;
import app.reactive.schedulers.WorkerSchedulers;
import app.text.StringDecoder;

import com.example.automator.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class WoodDetailsFragment extends Fragment implements View.OnClickListener, Ownership, TextWatcher {

    /**
     * Obtained in onCreate from ColorPalette.getInstance with the fragment's context.
     */
    public ColorPalette palette;

    /**
     * Its note is the text sent by both the share and copy menu items.
     */
    public Leaf shareContent;

    /**
     * Read from the arguments in onCreate and used as the key of the LeafQuery in onViewCreated.
     */
    public long leafId;

    /**
     * selectMatch casts its text to Spannable, so the text must be spannable and the view must
     * already be laid out.
     */
    public AppCompatTextView body;

    /**
     * One-based index of the highlighted match, 0 when there is none; the prev and next buttons
     * step from it.
     */
    public int matchIndex;

    public NestedScrollView scrollParent;

    public View searchBar;

    /**
     * The query whose offsets are held in matches; the close button uses it to decide between
     * clearing and hiding.
     */
    public String searchQuery;

    public EditText searchInput;

    public TextView searchCount;

    public FloatingActionButton searchFab;

    /**
     * One shared span instance, so removing it and setting it again moves the single highlight
     * instead of adding more.
     */
    public final BackgroundColorSpan highlightSpan = new BackgroundColorSpan(ColorPalette.HIGHLIGHT_TINT);

    /**
     * Start offsets of the matches in the body text, in order, stored as boxed Integers that
     * selectMatch unboxes.
     */
    public ArrayList matches = new ArrayList(0);

    public final ExecutorService executor = Executors.newSingleThreadExecutor();

    /**
     * Waits 400 ms; onTextChanged reads its handler, callback and delay directly.
     */
    public final Debouncer searchDebouncer = new Debouncer(400, new SearchCallback(this));

    @Override
    public final void onClick(View view) {
        // All four search buttons share this listener, so the branch is chosen by view id.
        int id = view.getId();
        if (id == R.id.wood_details_search_fab) {
            searchFab.hide(true);
            searchBar.setVisibility(View.VISIBLE);
            Resources res = requireContext().getResources();
            // The top padding is set to the bar height so the bar does not cover the start of the
            // text, while the bottom padding is kept.
            int barHeight = res.getDimensionPixelSize(R.dimen.wood_search_bar_height);
            scrollParent.setPadding(0, barHeight, 0, scrollParent.getPaddingBottom());
            searchInput.requestFocus();
            // getSystemService can return null, hence the guard before showing the keyboard.
            InputMethodManager imm = (InputMethodManager) requireContext().getSystemService(StringDecoder.decode(-4527274476956L));
            if (imm != null) imm.showSoftInput(searchInput, InputMethodManager.SHOW_IMPLICIT);
        } else if (id == R.id.wood_details_search_close) {
            // Close works in two steps: with a query it only clears the input, which fires
            // onTextChanged and a new debounced search, and a later tap with an empty query hides
            // the bar and keyboard.
            if (!DbUtil.isEmpty(searchQuery)) {
                searchInput.setText(StringDecoder.decode(-4583109051804L));
            } else {
                searchFab.show(true);
                searchBar.setVisibility(View.GONE);
                scrollParent.setPadding(0, 0, 0, scrollParent.getPaddingBottom());
                InputMethodManager imm = (InputMethodManager) requireContext().getSystemService(StringDecoder.decode(-4527274476956L));
                if (imm != null) imm.hideSoftInputFromWindow(searchInput.getWindowToken(), 0);
            }
        } else if (id == R.id.wood_details_search_prev) {
            // Stepping back from match 1 passes 0, which selectMatch wraps to the last match.
            selectMatch(searchQuery, matchIndex - 1);
        } else if (id == R.id.wood_details_search_next) {
            // Stepping past the last match passes size + 1, which selectMatch wraps to 1.
            selectMatch(searchQuery, matchIndex + 1);
        }
    }

    /**
     * *  Debounces the search query input.
     */
    @Override
    public final void onTextChanged(CharSequence text, int start, int before, int count) {
        // Each edit drops every pending message on the handler and posts a fresh runnable, so only
        // text left unchanged for the full delay reaches the callback; typing "a" then "ab"
        // quickly delivers just "ab".
        final String query = text.toString();
        Debouncer debouncer = searchDebouncer;
        Handler handler = debouncer.handler;
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(new androidx.fragment.app.DebounceRunnable(query, 2, (QueryCallback) debouncer.callback),
                debouncer.delayMs);
    }

    public final void selectMatch(String query, int position) {
        List positions = matches;
        int size = positions.size();
        // The position wraps into 1..size, or 0 when the list is empty; with size 3, position 4
        // gives 1, position 0 or below gives 3, and position 2 stays 2.
        int selected = (size == 0) ? 0 : ((position > size) ? 1 : ((position <= 0) ? size : position));
        // The counter shows the selected index, a separator and the total, such as 2 of 3.
        searchCount.setText(String.valueOf(selected).concat(StringDecoder.decode(-4518684542364L)).concat(String.valueOf(size)));
        Spannable spannable = (Spannable) body.getText();
        // The old highlight is removed even when nothing is selected, so an empty result also
        // clears it.
        spannable.removeSpan(highlightSpan);
        if (selected > 0) {
            // selected is one-based, so the list is read at selected - 1.
            int start = (Integer) positions.get(selected - 1);
            // The end offset assumes each match is exactly as long as query, so query must be the
            // one the offsets were found for.
            int end = start + query.length();
            Layout layout = body.getLayout();
            int line = layout.getLineForOffset(start);
            spannable = (Spannable) body.getText();
            spannable.setSpan(highlightSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Scrolls so the top of the line holding the match is at the top of the scroll view.
            int top = body.getLayout().getLineTop(line);
            scrollParent.scrollTo(0, top);
        }
        // Stored only after the wrap, so later prev and next steps start from a valid index.
        matchIndex = selected;
    }

    @Override
    public final void beforeTextChanged(CharSequence text, int start, int count, int after) {

    }

    @Override
    public final void afterTextChanged(Editable editable) {

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets the options-menu flag and, if the fragment is added and visible, invalidates the
        // activity menu so onCreateOptionsMenu runs.
        if (!mHasMenu) {
            mHasMenu = true;
            if (isAdded() && !isHidden()) {
                mHost.mActivity.invalidateOptionsMenu();
            }
        }
        // getArguments() must be non-null and hold the leaf id, or this line throws.
        leafId = getArguments().getLong(StringDecoder.decode(-4488619771292L));
        palette = ColorPalette.getInstance(getContext());
    }

    @Override
    public final void onViewCreated() {
        // The ViewModel is scoped to the activity, so other fragments of the same activity get the
        // same instance and repository.
        LeafViewModel vm = new ViewModelProvider(requireActivity()).get(LeafViewModel.class);
        LeafRepository repository = (LeafRepository) vm.repository;
        // getClass() here throws if the repository is null, before its database is read.
        repository.getClass();
        StringDecoder.decode(-2491459978652L);
        WoodDatabase database = repository.database;
        // The single table whose changes trigger a new query.
        String[] tables = {StringDecoder.decode(-2628898932124L)};
        LeafQuery query = new LeafQuery(0, leafId);
        Preconditions.checkNotNull(database, StringDecoder.decode(-156981433615772L));
        StringDecoder.decode(-156994318517660L);
        StringDecoder.decode(-157041563157916L);
        StringDecoder.decode(-157136052438428L);
        StringDecoder.decode(-157148937340316L);
        StringDecoder.decode(-157196181980572L);
        StringDecoder.decode(-88253366945180L);
        StringDecoder.decode(-88266251847068L);
        StringDecoder.decode(-88313496487324L);
        // Table changes are conflated and mapped to the query result
        DataFlow tableFlow = database.getInvalidationTracker().createFlow(Arrays.copyOf(tables, 1), true);
        int defaultCapacity = FlowDefaults.bufferSize;
        OverflowPolicy suspendPolicy = OverflowPolicy.SUSPEND;
        OverflowPolicy dropOldestPolicy = OverflowPolicy.DROP_OLDEST;
        // Both branches use capacity 0 and the drop-oldest policy, so the behaviour matches
        // whichever flow type the tracker returns.
        boolean fusible = tableFlow instanceof FusingFlow;
        EmptyContext emptyContext = EmptyContext.INSTANCE;
        DataFlow conflatedFlow = fusible
                ? ((FusingFlow) tableFlow).fuse(emptyContext, 0, dropOldestPolicy)
                : new BufferedFlow(tableFlow, emptyContext, 0, dropOldestPolicy, 0);
        // Each signal from the conflated flow is turned into a run of the leaf query against the
        // database.
        QueryResultFlow resultFlow = new QueryResultFlow(conflatedFlow, database, query);
        SuspendBridge flowStep = new SuspendBridge(0, resultFlow);
        ContextChain queryContext = database.getQueryContext();
        // The flow is run in the database's query context.
        FlowSource flowSource = new FlowSource(queryContext, flowStep);
        StringDecoder.decode(-2598502837667228L);
        PushStream pushStream = StreamHooks.wrapPush(new SourceStream(flowSource));
        BackpressureMode mode = BackpressureMode.STANDARD;
        pushStream.getClass();
        FromPushStream fromPush = new FromPushStream(pushStream);
        PullStream pullStream = fromPush;
        // The adapter chosen depends on the ordinal of the fixed STANDARD mode: 0 keeps fromPush
        // as is, 1 errors on overflow, 3 drops, 4 keeps the latest, and any other value buffers up
        // to PullStream.bufferSize, which must be positive.
        int ordinal = mode.ordinal();
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal != 3) {
                    if (ordinal != 4) {
                        int capacity = PullStream.bufferSize;
                        ArgumentChecks.requirePositive(StringDecoder.decode(-2696664315217308L), capacity);
                        pullStream = StreamHooks.wrapPull(new BufferingStream(fromPush, capacity));
                    } else {
                        pullStream = StreamHooks.wrapPull(new LatestOnOverflowStream(pullStream));
                    }
                } else {
                    pullStream = StreamHooks.wrapPull(new DropOnOverflowStream(fromPush));
                }
            } else {
                pullStream = StreamHooks.wrapPull(new ErrorOnOverflowStream(pullStream));
            }
        }
        Preconditions.checkNotNull(pullStream, StringDecoder.decode(-157067332961692L));
        TaskScheduler backgroundScheduler = StreamHooks.wrapScheduler(WorkerSchedulers.BACKGROUND);
        ArgumentChecks.requireNonNull(backgroundScheduler, StringDecoder.decode(-2703454658512284L));
        StringDecoder.decode(-2703531967923612L);
        // Subscribing on the background scheduler keeps the query work off the main thread.
        PullStream subscribedStream = StreamHooks.wrapPull(new SubscribeOnStream(pullStream, backgroundScheduler));
        TaskScheduler mainScheduler = UiSchedulerHooks.prepare(MainSchedulerHolder.MAIN);
        subscribedStream.getClass();
        int bufferSize = PullStream.bufferSize;
        ArgumentChecks.requireNonNull(mainScheduler, StringDecoder.decode(-2696479631623580L));
        ArgumentChecks.requirePositive(StringDecoder.decode(-2696556941034908L), bufferSize);
        // Results are handed to the main scheduler with a buffer of bufferSize, so the callback
        // can touch views.
        PullStream observedStream = StreamHooks.wrapPull(new ObserveOnStream(subscribedStream, mainScheduler, bufferSize));
        FragmentViewLifecycleOwner owner = mViewLifecycleOwner;
        // The view lifecycle owner exists only after onCreateView returned a view, so calling this
        // earlier throws.
        if (owner == null) {
            throw new IllegalStateException(StringDecoder.decode(-681839322088860L));
        }
        owner.initialize();
        LifecycleRegistry registry = owner.mLifecycleRegistry;
        // The scope comes from the view lifecycle's registry, so the subscription ends with the
        // view rather than with the fragment.
        com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider lifecycleProvider = new com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider(registry);
        StringDecoder.decode(-302954487104924L);
        LifecycleScope scope = new LifecycleScope(lifecycleProvider);
        StringDecoder.decode(-2724164990813596L);
        CompletionSignal completion = StreamHooks.wrapCompletion(new CompletionSource(0, scope));
        String nullMessage = StringDecoder.decode(-303027501548956L);
        if (completion == null) {
            throw new NullPointerException(nullMessage);
        }
        ScopeBinding binding = new ScopeBinding(completion);
        observedStream.getClass();
        StringDecoder.decode(-2686420818216348L);
        // Query results go to a second SearchCallback instance, separate from the one held by the
        // debouncer.
        binding.bind(observedStream).subscribe(new SearchCallback(this));
    }

    @Override
    public final void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Supplies the share_text and copy items handled in onOptionsItemSelected.
        inflater.inflate(R.menu.wood_details_menu, menu);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.wood_fragment_leaf_detail, container, false);
        body = view.findViewById(R.id.wood_details_body);
        scrollParent = view.findViewById(R.id.wood_details_scroll_parent);
        searchFab = view.findViewById(R.id.wood_details_search_fab);
        searchBar = view.findViewById(R.id.wood_details_search_bar);
        View prevBtn = view.findViewById(R.id.wood_details_search_prev);
        View nextBtn = view.findViewById(R.id.wood_details_search_next);
        View closeBtn = view.findViewById(R.id.wood_details_search_close);
        searchInput = view.findViewById(R.id.wood_details_search);
        searchCount = view.findViewById(R.id.wood_details_search_count);
        searchFab.setOnClickListener(this);
        prevBtn.setOnClickListener(this);
        nextBtn.setOnClickListener(this);
        closeBtn.setOnClickListener(this);
        // Registering this watcher makes every edit of the search box go through onTextChanged.
        searchInput.addTextChangedListener(this);
        return view;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.share_text) {
            // Reads shareContent.note, so tapping the item before shareContent is assigned throws.
            String text = shareContent.note;
            // Builds a send intent carrying the note as a text extra and wraps it in a chooser
            // with no title.
            Intent intent = new Intent();
            intent.setAction(StringDecoder.decode(-4677598332316L));
            intent.putExtra(StringDecoder.decode(-4793562449308L), (CharSequence) text);
            intent.setType(StringDecoder.decode(-4905231599004L));
            Intent chooser = Intent.createChooser(intent, null);
            FragmentHostCallback host = mHost;
            // The fragment must be attached to a host, or this throws with a message naming the
            // fragment.
            if (host == null) {
                throw new IllegalStateException(androidx.activity.result.StringBuilderOutlines.finish(-689170831263132L,
                        new StringBuilder().append(StringDecoder.decode(-689127881590172L)).append(this)));
            }
            Context context = host.mContext;
            int startMode = ActivityStarter.mode;
            // Started from the host's context rather than the fragment.
            context.startActivity(chooser, null);
            return true;
        } else if (id == R.id.copy) {
            String text = shareContent.note;
            ClipboardManager clipboard = (ClipboardManager) requireContext().getSystemService(StringDecoder.decode(-4587404019100L));
            // Puts the note on the clipboard as a plain-text clip, then shows a short toast.
            clipboard.setPrimaryClip(ClipData.newPlainText(StringDecoder.decode(-4630353692060L), text));
            Toast.makeText(requireContext(), StringDecoder.decode(-4647533561244L), Toast.LENGTH_SHORT).show();
            return true;
        }
        // Returning false leaves items not matched here to other handlers.
        return false;
    }

    static {
        StringDecoder.decode(-4952476239260L);
    }
}
