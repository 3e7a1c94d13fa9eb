// Stand-in for the database library's multi-instance invalidation service connection.
package shell;

import android.content.ServiceConnection;

public abstract class ServiceCallback implements ServiceConnection {
}
