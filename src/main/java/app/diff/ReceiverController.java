/*
 * Holds two untyped slots, target and holder, whose meaning depends on the constructor used; each
 * method casts them to the types one constructor stores. The Mode constructor pairs a Mode with a
 * TaskQueue, for isActive. The subscriber constructor feeds unregister. The ContextHolder
 * constructor drives register and unregisterReceiver, which keep the live ReceiverImpl in target.
 * The Context constructor backs wrapMenuItem's wrapper cache. Subclasses supply createAction and
 * handle, and must override createFilter, getVersion or reset before those are called.
 */
package app.diff;

import android.content.Context;
import android.content.IntentFilter;
import android.view.MenuItem;

import java.util.HashSet;

import app.text.StringDecoder;
import checks.Preconditions;

public abstract class ReceiverController {
    public Object target;
    public Object holder;

    public ReceiverController(Context context) {
        this.target = context;
    }

    public ReceiverController(Mode mode) {
        Preconditions.checkNotNull(mode, StringDecoder.decode(-169011637011868L));
        this.target = mode;
        // The queue starts with a Task tagged 0 that is bound to this controller.
        this.holder = new TaskQueue(CacheAction.ACTION_0, new Task(0, this));
    }

    public ReceiverController(androidx.fragment.app.PendingSubscribers pendingSubscribers, subscription.Subscriber subscriber) {
        this.target = pendingSubscribers;
        this.holder = subscriber;
    }

    public ReceiverController(broadcast.ContextHolder contextHolder) {
        this.holder = contextHolder;
    }

    /**
     * Requires the Mode constructor, whose holder is a TaskQueue.
     */
    public boolean isActive() {
        return ((TaskQueue) this.holder).flushed;
    }

    public void unregister() {
        androidx.fragment.app.PendingSubscribers pendingSubscribers = (androidx.fragment.app.PendingSubscribers) this.target;
        subscription.Subscriber subscriber = (subscription.Subscriber) this.holder;
        HashSet subscribers = pendingSubscribers.subscribers;
        // onEmpty fires only when this call removed the subscriber and left the set empty;
        // removing a subscriber that is not in the set does nothing.
        if (subscribers.remove(subscriber) && subscribers.isEmpty()) {
            pendingSubscribers.onEmpty();
        }
    }

    public void unregisterReceiver() {
        broadcast.ReceiverImpl receiverImpl = (broadcast.ReceiverImpl) this.target;
        if (receiverImpl != null) {
            try {
                ((broadcast.ContextHolder) this.holder).context.unregisterReceiver(receiverImpl);
            } catch (IllegalArgumentException unused) {
            }
            this.target = null;
        }
    }

    public void register() {
        // Unregistering first keeps repeated register calls from leaving an earlier receiver
        // registered; afterwards target is null.
        unregisterReceiver();
        IntentFilter filter = createFilter();
        // With no actions in the filter, nothing is registered and target stays null.
        if (filter.countActions() != 0) {
            if (((broadcast.ReceiverImpl) this.target) == null) {
                this.target = new broadcast.ReceiverImpl(this);
            }
            ((broadcast.ContextHolder) this.holder).context.registerReceiver((broadcast.ReceiverImpl) this.target, filter);
        }
    }

    public IntentFilter createFilter() {
        // Any subclass that calls register must override this.
        throw new UnsupportedOperationException();
    }

    public abstract Object createAction(RequestKey requestKey, Loader loader);

    public abstract Object handle(Object value);

    public int getVersion() {
        throw new UnsupportedOperationException();
    }

    public void reset() {
        throw new UnsupportedOperationException();
    }

    public MenuItem wrapMenuItem(MenuItem menuItem) {
        MenuItem wrappedMenuItem;
        if (menuItem instanceof menu.SupportMenuItem) {
            menu.SupportMenuItem supportMenuItem = (menu.SupportMenuItem) menuItem;
            // The holder becomes an IndexedMap on first use, and target must be the Context given
            // to the constructor.
            if (this.holder == null) {
                this.holder = new collection.IndexedMap(0);
            }
            collection.IndexedMap indexedMap = (collection.IndexedMap) this.holder;
            MenuItem cachedWrapper = (MenuItem) indexedMap.get(supportMenuItem);
            // Each SupportMenuItem gets one wrapper that later calls reuse; other MenuItems are
            // returned as they are.
            if (cachedWrapper == null) {
                wrappedMenuItem = new wrapper.MenuItemWrapper((Context) this.target, supportMenuItem);
                indexedMap.put(supportMenuItem, wrappedMenuItem);
            } else {
                wrappedMenuItem = cachedWrapper;
            }
            return wrappedMenuItem;
        }
        return menuItem;
    }
}
