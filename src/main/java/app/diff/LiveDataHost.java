package app.diff;

import android.os.Build;
import android.util.Log;
import callbacks.Callback;
import app.text.StringDecoder;
import checks.Preconditions;

/**
 * Base for paged sources: resolve maps a query to a key or an item, and fetch starts a load.
 */
public abstract class LiveDataHost {
   public abstract Object resolve(QueryKey queryKey);

   public final ObserverList observers = new ObserverList(CacheAction.UNSET, null);

   public abstract Object fetch(Request request, Callback callback);

   public final void logState() {
      // Logs only while an observer is active, Build.ID is set, and the tag is loggable at DEBUG
      // (level 3).
      if (this.observers.hasActive()) {
         String id = Build.ID;
         if (id != null) {
            boolean raw = Log.isLoggable(StringDecoder.decode(-236820580681116L), 3);
            if (raw) {
               String sb = StringDecoder.decode(-240917979481500L) + this;
               Preconditions.checkNotNull(sb, StringDecoder.decode(-236850645452188L));
               Log.d(StringDecoder.decode(-236885005190556L), sb, null);
            }
         }
      }
   }
}
