package app.collect;

import java.util.Collection;

public abstract class IterableUtils extends DbUtil {
  /** Size of a collection, or 10 for any other iterable. */
  public static int collectionSizeOrDefault(Iterable it) {
    if (it instanceof Collection) {
      return ((Collection) it).size();
    }
    // Other iterables are never traversed, so this need not match their count.
    return 10;
  }
}
