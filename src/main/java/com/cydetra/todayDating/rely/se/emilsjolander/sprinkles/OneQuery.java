package com.cydetra.todayDating.rely.se.emilsjolander.sprinkles;

import android.database.Cursor;

/**
 * A query read as its first row only.
 */
public final class OneQuery<T> {
    private final Class<T> resultClass;
    private final String sql;
    private final String[] args;

    OneQuery(Class<T> resultClass, String sql, String[] args) {
        this.resultClass = resultClass;
        this.sql = sql;
        this.args = args;
    }

    /**
     * The first row, or null when the query has none.
     */
    public T get() {
        Cursor c = Sprinkles.getDatabase().rawQuery(sql, args);
        // The cursor is closed even when building the object throws.
        try {
            // Any rows after the first are never read.
            return c.moveToFirst() ? Utils.fromCursor(c, resultClass) : null;
        } finally {
            c.close();
        }
    }
}
