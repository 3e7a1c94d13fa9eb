package app.charsets;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/** The charsets the app names. */
public final class TextCharsets {
    public static final Charset DEFAULT = StandardCharsets.UTF_8;

    private TextCharsets() {
    }
}
