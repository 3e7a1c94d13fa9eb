package app.leaves;

import android.content.Context;

import com.tonytangandroid.wood.WoodDatabase;

/** Reads leaves from the database the log writer fills. */
public final class LeafRepository {
    public final WoodDatabase database;

    public LeafRepository(Context context) {
        this.database = WoodDatabase.getInstance(context);
    }
}
