/*
 * Holds two shared ItemCallback constants, each built once at class load from a decoded string and
 * the number 2.
 */
package app.coroutines;

import diffutil.ItemCallback;

public abstract class EmojiSpanConstants {
    public static final ItemCallback FIRST_SPAN = new ItemCallback(app.text.StringDecoder.decode(-1589696624215452L), 2);

    public static final ItemCallback SECOND_SPAN = new ItemCallback(app.text.StringDecoder.decode(-1589718099051932L), 2);
}
