/*
 * Task is a Condition whose check() dispatches on an integer kind and casts payload to the type
 * that kind expects. TaskQueue calls check() as its flush trigger and casts the result to Boolean.
 */
package app.diff;

import app.unit.UnitValue;
import app.func.Condition;
import app.lang.Subject;

public final class Task extends Subject implements Condition {
    public final int kind;
    public final Object payload;

    public Task(int kind, Object payload) {
        super(0);
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final Object check() {
        UnitValue done = UnitValue.INSTANCE;
        // kind selects both the payload type and the action: 0 reports invalid, 1 drops the key
        // reference and flushes, 2 reloads the session.
        switch (this.kind) {
            case 0:
                // The result of isActive is returned as is. When a TaskQueue uses this task, that
                // result must be a Boolean.
                return ((ReceiverController) this.payload).isActive();
            case 1:
                PageIndexResolver pageIndexResolver = (PageIndexResolver) this.payload;
                ReceiverController receiverController = pageIndexResolver.receiver;
                KeyRef keyRef = new KeyRef(pageIndexResolver, 1);
                // getClass is called only for its side effect: a null receiver throws
                // NullPointerException here, before the queue is touched.
                receiverController.getClass();
                app.text.StringDecoder.decode(-169282219951516L);
                ((TaskQueue) receiverController.holder).remove(keyRef);
                ((TaskQueue) receiverController.holder).flush();
                return done;
            case 2:
                ((SessionViewModel) this.payload).load(true);
                return done;
            // Kinds outside 0 to 2 treat payload as a SavedStateRegistryOwner, so a payload of
            // another type throws ClassCastException.
            default:
                return androidx.lifecycle.SavedStateHandleSupport.getSavedStateHandlesVM((androidx.lifecycle.SavedStateRegistryOwner) this.payload);
        }
    }
}
