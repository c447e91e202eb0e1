/*
 * Declares the AppLauncher table for a migration step and hands out one shared instance. onCreate
 * creates its five columns, and onUpgrade leaves an existing table untouched whatever the old
 * version.
 */
package com.cydetra.todayDating.database;

import android.database.sqlite.SQLiteDatabase;

public final class AppLauncherTable extends BaseTable {
    /**
     * Created once when the class loads; getInstance always returns this same object.
     */
    static AppLauncherTable instance = new AppLauncherTable();
    public static AppLauncherTable getInstance() {
        return instance;
    }

    private AppLauncherTable() {

    }

    @Override
    public final void onCreate(final SQLiteDatabase database) {
        database.execSQL("CREATE TABLE AppLauncher ("
                + "id INTEGER PRIMARY KEY, "
                + "timeStamp LONG, "
                + "INSERT_DATE TEXT, "
                + "PAY TEXT, "
                + "VERSION TEXT"
                + ");");
    }

    @Override
    public final void onUpgrade(final SQLiteDatabase database, final int oldVersion) {

    }
}
