/*
 * Creates the single-row Logical table and reads that row back: onCreate inserts row id 1 with
 * guide page 0 and a date, and loadLogical fetches id 1.
 */
package com.cydetra.todayDating.database;

import android.database.sqlite.SQLiteDatabase;

import com.cydetra.todayDating.model.Logical;
import com.cydetra.todayDating.rely.se.emilsjolander.sprinkles.Query;

public final class LogicalTable extends BaseTable {

	static LogicalTable instance = new LogicalTable();
	/**
	 * Not a compile-time constant: Logical.today() runs once when this class initializes, so the
	 * inserted date is the day the class was first loaded.
	 */
	public final static String DEFAULT_ROW_SQL = "INSERT INTO Logical (id, C_GUIDE_ENCOUNTER_PAGE, C_LAST_OPEN_DATE) VALUES (1, 0, '" + Logical.today() + "');";

	public static LogicalTable getInstance() {
		return instance;
	}

	private LogicalTable(){

	}

	@Override
	public final void onCreate(final SQLiteDatabase database) {
		database.execSQL("CREATE TABLE Logical ("
					+ "id INTEGER PRIMARY KEY, "
					+ "C_GUIDE_ENCOUNTER_PAGE INTEGER, "
					+ "C_LAST_OPEN_DATE TEXT"
					+ ");");
		// insert row
		database.execSQL(DEFAULT_ROW_SQL);
	}

    @Override
    public final void onUpgrade(final SQLiteDatabase database, final int oldVersion) {

    }

	public static Logical loadLogical() {
		// Stays null when the query throws, so callers must handle a null result.
		Logical logical = null;
		try {
			logical = Query.one(Logical.class, "SELECT * FROM Logical WHERE id = ?", 1).get();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return logical;
	}
}
