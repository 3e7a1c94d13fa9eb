package app.leaves;

import app.text.StringDecoder;

/** Where the log file lives: a directory in the app's files dir and a file name. */
public final class FileConfig {
    public static final FileConfig DEFAULT =
            new FileConfig(StringDecoder.decode(-10669077710236L), StringDecoder.decode(-10742092154268L));

    public final String directory;
    public final String name;

    public FileConfig(String directory, String name) {
        this.directory = directory;
        this.name = name;
    }
}
