package com.cydetra.todayDating.rely.se.emilsjolander.sprinkles;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

/**
 * The rows of a query, still in their cursor until read.
 */
public final class CursorList<T> {
    private final Cursor cursor;
    private final Class<T> resultClass;

    /**
     * Takes over the cursor: asList closes it, so the rows can be read only once.
     */
    CursorList(Cursor cursor, Class<T> resultClass) {
        this.cursor = cursor;
        this.resultClass = resultClass;
    }

    /**
     * Reads every row into a new list, which callers may change, and closes the cursor.
     */
    public List<T> asList() {
        // getCount sizes the list up front.
        List<T> list = new ArrayList<>(cursor.getCount());
        try {
            while (cursor.moveToNext()) {
                list.add(Utils.fromCursor(cursor, resultClass));
            }
        } finally {
            // Closes the cursor even when mapping a row throws.
            cursor.close();
        }
        return list;
    }
}
