package com.cydetra.todayDating.rely.se.emilsjolander.sprinkles;

import android.database.sqlite.SQLiteDatabase;

/**
 * One table's part of the schema: created with a new database, brought up to date when an older
 * version is opened.
 */
public abstract class Migration {

    public abstract void onCreate(SQLiteDatabase database);

    /**
     * oldVersion is the schema version the file was built with, so each table applies only the
     * steps made after it.
     */
    public abstract void onUpgrade(SQLiteDatabase database, int oldVersion);
}
