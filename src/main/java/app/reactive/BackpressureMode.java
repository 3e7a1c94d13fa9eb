package app.reactive;

/** How a push source is turned into a pull stream; STANDARD (ordinal 0) adds no overflow operator. */
public enum BackpressureMode {
    STANDARD
}
