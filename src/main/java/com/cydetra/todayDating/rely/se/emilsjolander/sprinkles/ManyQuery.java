/*
 * Holds a SQL string and its bound arguments. Each get() runs the query afresh and returns a
 * CursorList whose cursor stays open until it is read.
 */
package com.cydetra.todayDating.rely.se.emilsjolander.sprinkles;

/**
 * A query read as a list of rows.
 */
public final class ManyQuery<T> {
    private final Class<T> resultClass;
    private final String sql;
    private final String[] args;

    ManyQuery(Class<T> resultClass, String sql, String[] args) {
        this.resultClass = resultClass;
        this.sql = sql;
        this.args = args;
    }

    public CursorList<T> get() {
        return new CursorList<>(Sprinkles.getDatabase().rawQuery(sql, args), resultClass);
    }
}
