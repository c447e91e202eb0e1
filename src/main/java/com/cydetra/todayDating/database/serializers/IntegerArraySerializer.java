/*
 * Keeps an Integer array in a TEXT column as its JSON text, written through pack or toSql and read
 * back by unpack into a new Integer[].
 */
package com.cydetra.todayDating.database.serializers;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;

import com.cydetra.todayDating.rely.se.emilsjolander.sprinkles.typeserializers.SqlType;
import com.cydetra.todayDating.rely.se.emilsjolander.sprinkles.typeserializers.TypeSerializer;
import com.cydetra.todayDating.util.JsonHelper;

public final class IntegerArraySerializer implements TypeSerializer<Integer[]> {

    @Override
    public void pack(Object value, ContentValues values, String key) {
        Integer[] integers = (Integer[]) value;
        values.put(key, JsonHelper.getInstance().toJson(integers));
    }

    @Override
    public String toSql(Object value) {
        Integer[] integers = (Integer[]) value;
        // If the JSON is [1,2], the result is '[1,2]', a string literal rather than SQL numbers.
        return DatabaseUtils.sqlEscapeString(JsonHelper.getInstance().toJson(integers));
    }

    @Override
    public Object unpack(Cursor c, String key) {
        // The column lookup by name throws IllegalArgumentException when the column is absent.
        return JsonHelper.getInstance().fromJson(c.getString(c.getColumnIndexOrThrow(key)), Integer[].class);
    }

    @Override
    public SqlType getSqlType() {
        return SqlType.TEXT;
    }
}
