/*
 * SQLiteOpenHelper's create and upgrade callbacks each run the whole migration list in order. So
 * every Migration is called on each upgrade, whatever oldVersion is, and must decide for itself
 * what to change.
 */
package com.cydetra.todayDating.rely.se.emilsjolander.sprinkles;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.List;

/**
 * Runs the migrations when the database file is created or found at an older version.
 */
final class DbOpenHelper extends SQLiteOpenHelper {
    private final List<Migration> migrations;

    /**
     * The list is kept by reference, so migrations added to it before the database is first opened
     * still run.
     */
    DbOpenHelper(Context context, String databaseName, int version, List<Migration> migrations) {
        super(context, databaseName, null, version);
        this.migrations = migrations;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        for (Migration migration : migrations) {
            migration.onCreate(db);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        for (Migration migration : migrations) {
            // Only oldVersion is passed on. newVersion is the version this helper was built with,
            // so each migration compares against its own target.
            migration.onUpgrade(db, oldVersion);
        }
    }
}
