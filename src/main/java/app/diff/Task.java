package app.diff;

import app.core.Completion;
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
        Completion done = Completion.INSTANCE;
        // kind selects both the payload type and the action: 0 loads, 1 drops the key reference
        // and flushes, 2 activates the session.
        switch (this.kind) {
            case 0:
                return ((ReceiverController) this.payload).load();
            case 1:
                PageIndexResolver pageIndexResolver = (PageIndexResolver) this.payload;
                ReceiverController receiverController = pageIndexResolver.controller;
                KeyRef keyRef = new KeyRef(pageIndexResolver, 1);
                // getClass fails fast with NullPointerException when the resolver has no
                // controller.
                receiverController.getClass();
                app.text.StringDecoder.decode(-169282219951516L);
                ((TaskQueue) receiverController.queue).remove(keyRef);
                ((TaskQueue) receiverController.queue).flush();
                return done;
            case 2:
                ((SessionViewModel) this.payload).setActive(true);
                return done;
            default:
                return androidx.lifecycle.u6e6u6e0u6e0u6e2_2.ۥۥۤۡ((androidx.lifecycle.a_2) this.payload);
        }
    }
}
