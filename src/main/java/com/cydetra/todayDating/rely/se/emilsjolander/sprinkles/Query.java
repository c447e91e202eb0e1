package com.cydetra.todayDating.rely.se.emilsjolander.sprinkles;

/**
 * Raw SQL queries whose rows are read into objects of a class. The arguments are bound to the
 * statement's ? placeholders.
 */
public final class Query {

    /**
     * Only the static factories are used; there are no instances.
     */
    private Query() {

    }

    public static <T> OneQuery<T> one(Class<T> resultClass, String sql, Object... args) {
        return new OneQuery<>(resultClass, sql, Utils.toSqlArgs(args));
    }

    public static <T> ManyQuery<T> many(Class<T> resultClass, String sql, Object... args) {
        return new ManyQuery<>(resultClass, sql, Utils.toSqlArgs(args));
    }

    /**
     * Every row of the class's table.
     */
    public static <T> ManyQuery<T> all(Class<T> resultClass) {
        // The table name is joined into the SQL text because a ? placeholder cannot stand for a
        // table name.
        return many(resultClass, "SELECT * FROM " + Utils.getTableName(resultClass));
    }
}
