// Stand-in for the logging facade's tree (Timber.Tree role): planted trees receive every log call.
package trees;

import java.util.concurrent.CopyOnWriteArrayList;

public abstract class LogTree {
    private static final CopyOnWriteArrayList<LogTree> FOREST = new CopyOnWriteArrayList<>();

    public abstract void log(int priority, String tag, String message);

    public static void plant(LogTree tree) {
        FOREST.add(tree);
    }

    /** The facade's log call: hands it to every planted tree (a static log(int,String,String) would clash). */
    public static void dispatch(int priority, String tag, String message) {
        for (LogTree tree : FOREST) {
            tree.log(priority, tag, message);
        }
    }
}
