/*
 * A Request whose key is the stored value itself; the page size and placeholder flag go to
 * Request.
 */
package app.diff;

import app.text.StringDecoder;

public final class ValueHolder extends Request {
   public final Object value;

   public ValueHolder(Object value, int pageSize, boolean placeholders) {
      super(pageSize, placeholders);
      StringDecoder.decode(-237494890546588L);
      this.value = value;
   }

   @Override
   public final Object getKey() {
      return this.value;
   }
}
