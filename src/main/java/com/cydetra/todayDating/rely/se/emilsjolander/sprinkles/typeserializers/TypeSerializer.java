package com.cydetra.todayDating.rely.se.emilsjolander.sprinkles.typeserializers;

import android.content.ContentValues;
import android.database.Cursor;

/**
 * Converts a field type the ORM does not know into a column value and back. T names the type;
 * the methods take Object because serializers are looked up by class at run time.
 */
public interface TypeSerializer<T> {

    /**
     * key is the column name in the current row of c.
     */
    Object unpack(Cursor c, String key);

    /**
     * key is the column name; the serializer picks the stored form.
     */
    void pack(Object value, ContentValues values, String key);

    /**
     * The value as a quoted SQL literal.
     */
    String toSql(Object value);

    SqlType getSqlType();
}
