package app.diff;

import android.os.Build;
import android.util.Log;
import app.context.Resumable;
import app.text.StringDecoder;
import checks.Preconditions;

/**
 * Base for paged sources: resolve maps a query to a key or an item, and fetch starts a load.
 */
public abstract class LiveDataHost {
   public abstract Object resolve(QueryKey queryKey);

   public final TaskQueue observers = new TaskQueue(CacheAction.ACTION_4, null);

   public abstract Object fetch(Request request, Resumable callback);

   public final void invalidate() {
      // Invalidates: runs the observers once. Logs only when this call did so, Build.ID is set,
      // and the tag is loggable at DEBUG.
      if (this.observers.flush()) {
         String id = Build.ID;
         if (id != null) {
            boolean loggable = Log.isLoggable(StringDecoder.decode(-236820580681116L), Log.DEBUG);
            if (loggable) {
               String message = StringDecoder.decode(-240917979481500L) + this;
               Preconditions.checkNotNull(message, StringDecoder.decode(-236850645452188L));
               Log.d(StringDecoder.decode(-236885005190556L), message, null);
            }
         }
      }
   }
}
