/*
 * Checks under Robolectric that ReceiverController registers its receiver with the application
 * only when its filter lists an action. It must register at most once however often register is
 * called. unregisterReceiver must remove the receiver and clear target, and a second call must
 * change nothing. The anonymous subclass builds its IntentFilter from the given actions and
 * answers the loader hooks with null.
 */
package app.diff;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.IntentFilter;
import broadcast.ContextHolder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ReceiverControllerTest {
    static ReceiverController controller(Application app, String... actions) {
        return new ReceiverController(new ContextHolder(app)) {
            @Override
            public IntentFilter createFilter() {
                IntentFilter f = new IntentFilter();
                for (String a : actions) {
                    f.addAction(a);
                }
                return f;
            }

            @Override
            public Object createAction(RequestKey key, Loader loader) {
                return null;
            }

            @Override
            public Object handle(Object obj) {
                return null;
            }
        };
    }

    @Test
    public void registersOnceAndOnlyForActions() {
        Application app = RuntimeEnvironment.getApplication();
        // Counts are taken relative to receivers the application already holds, so the assertions
        // do not depend on them.
        int before = shadowOf(app).getRegisteredReceivers().size();
        ReceiverController none = controller(app);
        none.register();
        // With no actions nothing is registered and target stays null.
        assertNull(none.target);
        assertEquals(before, shadowOf(app).getRegisteredReceivers().size());
        ReceiverController c = controller(app, "a.B");
        c.register();
        // The repeated register must not add a second receiver.
        c.register();
        assertEquals(before + 1, shadowOf(app).getRegisteredReceivers().size());
        // The new receiver sits at index before and is the controller's target.
        assertSame(c.target, shadowOf(app).getRegisteredReceivers().get(before).broadcastReceiver);
        c.unregisterReceiver();
        // The repeated unregister must leave the count unchanged and not throw.
        c.unregisterReceiver();
        assertEquals(before, shadowOf(app).getRegisteredReceivers().size());
        assertNull(c.target);
    }
}
