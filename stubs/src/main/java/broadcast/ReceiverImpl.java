// Stand-in for the receiver an auto-mode manager registers: each broadcast makes the manager re-evaluate.
package broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.diff.ReceiverController;

public final class ReceiverImpl extends BroadcastReceiver {
    public final ReceiverController controller;

    public ReceiverImpl(ReceiverController controller) {
        this.controller = controller;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        controller.reset();
    }
}
