package com.cydetra.todayDating.database;

import android.database.sqlite.SQLiteDatabase;

import com.cydetra.todayDating.rely.se.emilsjolander.sprinkles.Migration;

/**
 * Common parent for the table definitions; subclasses supply the CREATE step and may override the
 * version upgrade.
 */
public abstract class BaseTable extends Migration {
    /**
     * Updates the table from an older version. Does nothing by default.
     *
     * @param database
     * @param oldVersion
     *            updating from this version
     */
    @Override
    public void onUpgrade(final SQLiteDatabase database, final int oldVersion) {

    }
}
