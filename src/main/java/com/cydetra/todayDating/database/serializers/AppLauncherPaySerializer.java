/*
 * Stores an AppLauncher.Pay value in a TEXT column as JSON. pack puts the JSON into ContentValues,
 * toSql gives it as a quoted SQL literal, and unpack reads the named column and parses it back.
 */
package com.cydetra.todayDating.database.serializers;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;

import com.cydetra.todayDating.model.AppLauncher;
import com.cydetra.todayDating.rely.se.emilsjolander.sprinkles.typeserializers.SqlType;
import com.cydetra.todayDating.rely.se.emilsjolander.sprinkles.typeserializers.TypeSerializer;
import com.cydetra.todayDating.util.JsonHelper;

public final class AppLauncherPaySerializer implements TypeSerializer {
    @Override
    public void pack(Object value, ContentValues values, String key) {
        AppLauncher.Pay pay = (AppLauncher.Pay) value;
        values.put(key, JsonHelper.getInstance().toJson(pay));
    }

    @Override
    public String toSql(Object value) {
        AppLauncher.Pay pay = (AppLauncher.Pay) value;
        // sqlEscapeString wraps the JSON in single quotes and doubles any quote inside it, so it
        // can sit inside a SQL statement.
        return DatabaseUtils.sqlEscapeString(JsonHelper.getInstance().toJson(pay));
    }

    @Override
    public Object unpack(Cursor c, String key) {
        // getColumnIndexOrThrow throws IllegalArgumentException when the cursor lacks the column.
        return JsonHelper.getInstance().fromJson(c.getString(c.getColumnIndexOrThrow(key)), AppLauncher.Pay.class);
    }

    @Override
    public SqlType getSqlType() {
        return SqlType.TEXT;
    }
}
