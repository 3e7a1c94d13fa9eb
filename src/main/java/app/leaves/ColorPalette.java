/*
 * Maps a log priority to a display color loaded from the app's color resources. getInstance builds
 * one shared palette with the first Context it gets and returns that same object afterwards, so
 * later context arguments are ignored. colorFor switches on the android.util.Log priority
 * constants and returns the status default color for any other value.
 */
package app.leaves;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;

import com.example.automator.R;

import app.text.StringDecoder;

/** Holds the colors for leaves. */
public final class ColorPalette {
  public static ColorPalette INSTANCE;

  /**
   * Both tints are parsed once, when the class loads; Color.parseColor throws
   * IllegalArgumentException if the decoded text is not a color it recognizes.
   */
  public static final int DEFAULT_TINT = Color.parseColor(StringDecoder.decode(-7091369952668L));
  public static final int HIGHLIGHT_TINT = Color.parseColor(StringDecoder.decode(-7125729691036L));

  public final int defaultColor;

  public final int verboseColor;
  public final int debugColor;
  public final int infoColor;
  public final int warningColor;
  public final int errorColor;
  public final int assertColor;

  public static ColorPalette getInstance(Context context) {
    if (INSTANCE == null) {
      INSTANCE = new ColorPalette(context);
    }
    return INSTANCE;
  }

  public ColorPalette(Context context) {
    defaultColor = context.getColor(R.color.wood_status_default);
    verboseColor = context.getColor(R.color.wood_log_verbose);
    debugColor = context.getColor(R.color.wood_log_debug);
    infoColor = context.getColor(R.color.wood_log_info);
    warningColor = context.getColor(R.color.wood_log_warning);
    errorColor = context.getColor(R.color.wood_log_error);
    assertColor = context.getColor(R.color.wood_log_assert);
  }

  /** Color for a leaf, based on its priority value (2 = verbose up to 7 = assert). */
  public final int colorFor(int priority) {
    switch (priority) {
      case Log.VERBOSE:
        return verboseColor;
      case Log.DEBUG:
        return debugColor;
      case Log.INFO:
        return infoColor;
      case Log.WARN:
        return warningColor;
      case Log.ERROR:
        return errorColor;
      case Log.ASSERT:
        return assertColor;
      default:
        return defaultColor;
    }
  }
}
