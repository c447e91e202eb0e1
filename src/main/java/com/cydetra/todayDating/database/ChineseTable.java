/*
 * Builds and reads a region table. onCreate creates the Chinese table and fills it from the
 * china.txt asset with one INSERT per line. indexByLevel later loads every row through Query and
 * sorts them into an in-memory tree held by the shared instance: a list of level-1 rows and a map
 * from parent id to child rows. getTopLevel and getChildren only read what the last indexByLevel
 * call built, so both find nothing until it has run.
 */
package com.cydetra.todayDating.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.cydetra.todayDating.GlSysApp;
import com.cydetra.todayDating.model.Chinese;
import com.cydetra.todayDating.rely.se.emilsjolander.sprinkles.Query;
import com.cydetra.todayDating.util.Logger;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class ChineseTable extends BaseTable {
    static ChineseTable instance = new ChineseTable();
    protected List<Chinese> topLevel = new ArrayList<>();
    /**
     * Keyed by the parentId text of each row whose level isn't 1; each list keeps rows in query
     * order.
     */
    protected HashMap<String, List<Chinese>> childrenByParentId = new HashMap<>();
    public List<Chinese> getTopLevel() {
        return topLevel;
    }
    /**
     * Returns null, not an empty list, for a parent id with no children, such as a leaf region or
     * an unknown id.
     */
    public List<Chinese> getChildren(String parentId) {
        return null == childrenByParentId ? null : childrenByParentId.get(parentId);
    }

    public static ChineseTable getInstance() {
        return instance;
    }

    ChineseTable() {

    }

    @Override
    public final void onCreate(final SQLiteDatabase database) {
        database.execSQL("CREATE TABLE Chinese ("
                + "id INTEGER PRIMARY KEY, "
                + "version TEXT, "
                + "inx TEXT, "
                + "memo TEXT, "
                + "name TEXT, "
                + "level INTEGER, "
                + "parentId TEXT"
                + ");");
        // fill Chinese table
        Context c = GlSysApp.getInstance();
        long buildStart = System.currentTimeMillis();
        InputStream inputStream = null;
        BufferedReader br = null;
        try {
            // Each line must hold the seven value literals in column order (id, version, inx,
            // memo, name, level, parentId), already quoted, because it is pasted inside VALUES
            // (...) as it stands.
            inputStream = c.getAssets().open("china.txt");
            br = new BufferedReader(new InputStreamReader(inputStream));
            String line;
            while (null != (line = br.readLine())) {
                database.execSQL(String.format("INSERT INTO Chinese (id, version,inx, memo, name, level, parentId) VALUES (%s);", line));
            }

        } catch (Exception e) {
            // A bad line or a missing asset ends the loop early; rows inserted before it stay, and
            // the exception goes no further than this stack trace.
            e.printStackTrace();
        } finally {
            // Logs the elapsed milliseconds even when loading failed.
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

    @Override
    public final void onUpgrade(final SQLiteDatabase database, final int oldVersion) {

    }

    /**
     * Each call rebuilds the index from the table, so a welcome screen created again (a rotation,
     * a new start in the same process) doesn't list every region twice.
     */
    public void indexByLevel() {
        topLevel.clear();
        childrenByParentId.clear();
        List<Chinese> sqlResult = Query.all(Chinese.class).get().asList();
        Chinese chinese;
        for (int i = 0, size = sqlResult.size(); i < size; i++) {
            chinese = sqlResult.get(i);
            if (null == chinese) {
                continue;
            }
            // Every level other than 1 is filed under its parent, so a level-3 row with parentId
            // "1101" lands in the list for "1101" just as a level-2 row would.
            if (chinese.level == 1) {
                topLevel.add(chinese);
            } else {
                if (childrenByParentId.containsKey(chinese.parentId)) {
                    childrenByParentId.get(chinese.parentId).add(chinese);
                } else {
                    List<Chinese> children = new ArrayList<>();
                    children.add(chinese);
                    childrenByParentId.put(chinese.parentId, children);
                }
            }
        }
    }
}
