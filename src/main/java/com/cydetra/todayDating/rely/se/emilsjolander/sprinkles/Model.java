package com.cydetra.todayDating.rely.se.emilsjolander.sprinkles;

import android.database.sqlite.SQLiteDatabase;

/**
 * A row of the model's table that can write itself back.
 */
public abstract class Model {

    /**
     * Writes every column of this row; a stored row with the same primary key is replaced.
     */
    public boolean save() {
        // -1 is the insert's failure result, so false means no row was written. CONFLICT_REPLACE
        // deletes the row with the same key before inserting.
        return Sprinkles.getDatabase().insertWithOnConflict(Utils.getTableName(getClass()), null,
                Utils.toContentValues(this), SQLiteDatabase.CONFLICT_REPLACE) != -1;
    }
}
