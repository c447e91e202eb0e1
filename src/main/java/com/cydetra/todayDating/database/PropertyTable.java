/*
 * Creates the Property table and seeds it from the options.txt asset, one row per line, all
 * stamped with the same insert time. onUpgrade from version 4 empties the table and seeds it
 * again; upgrades from any other version leave it untouched.
 */
package com.cydetra.todayDating.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.cydetra.todayDating.GlSysApp;
import com.cydetra.todayDating.util.DateUtil;
import com.cydetra.todayDating.util.Logger;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public final class PropertyTable extends BaseTable {
    static PropertyTable instance = new PropertyTable();

    public static PropertyTable getInstance() {
        return instance;
    }

    private PropertyTable() {

    }

    @Override
    public final void onCreate(final SQLiteDatabase database) {
        database.execSQL("CREATE TABLE Property ("
                + "id INTEGER PRIMARY KEY, "
                + "INSERT_DATE TEXT, "
                + "SERVER_ID INTEGER, "
                + "VALUE TEXT, "
                + "TYPE TEXT"
                + ");");
        seedOptions(GlSysApp.getInstance(), database);
    }

    @Override
    public final void onUpgrade(final SQLiteDatabase database, final int oldVersion) {
        switch (oldVersion) {
            case 4:
                // WHERE 1 = 1 matches every row, so the old options are gone before the fresh
                // copies go in.
                database.execSQL("DELETE FROM Property WHERE 1 = 1");
                seedOptions(GlSysApp.getInstance(), database);
            default:
                break;
        }
    }

    /**
     * Called from onCreate and from the version-4 upgrade, both passing the application context so
     * the asset can be opened.
     */
    private static void seedOptions(Context c, SQLiteDatabase db) {
        long buildStart = System.currentTimeMillis();
        InputStream inputStream = null;
        BufferedReader br = null;
        try {
            // Formatted once before the loop, so every row from one seeding shares the same
            // INSERT_DATE.
            String date = DateUtil.format(DateUtil.now(), "yyyy-MM-dd HH:mm:ss");
            inputStream = c.getAssets().open("options.txt");
            br = new BufferedReader(new InputStreamReader(inputStream));
            String line;
            while (null != (line = br.readLine())) {
                // The date is quoted here; each line supplies the other three literals, SERVER_ID,
                // VALUE and TYPE, in that order and already quoted where needed.
                db.execSQL(String.format("INSERT INTO Property (INSERT_DATE, SERVER_ID, VALUE, TYPE) VALUES ('%s', %s);", date, line));
            }
        } catch (Exception e) {
            // A read or SQL error ends seeding early and keeps the rows already inserted.
            e.printStackTrace();
        } finally {
            Logger.log("build Time::%d", System.currentTimeMillis() - buildStart);
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
                if (br != null) {
                    br.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
