package app.coroutines;

import androidx.emoji2.text.u6e5u6e6u6dfu6e5_2;

public abstract class EmojiSpanConstants {
    /**
     * Both spans are built once at class initialization, each with second argument 2.
     */
    public static final u6e5u6e6u6dfu6e5_2 FIRST_SPAN = new u6e5u6e6u6dfu6e5_2(app.text.StringDecoder.decode(-1589696624215452L), 2);

    public static final u6e5u6e6u6dfu6e5_2 SECOND_SPAN = new u6e5u6e6u6dfu6e5_2(app.text.StringDecoder.decode(-1589718099051932L), 2);
}
