/*
 * Maps a ClientVersion to and from a TEXT column through JSON: pack for ContentValues writes,
 * toSql for literal SQL, unpack for cursor reads.
 */
package com.cydetra.todayDating.database.serializers;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;

import com.cydetra.todayDating.model.ClientVersion;
import com.cydetra.todayDating.rely.se.emilsjolander.sprinkles.typeserializers.SqlType;
import com.cydetra.todayDating.rely.se.emilsjolander.sprinkles.typeserializers.TypeSerializer;
import com.cydetra.todayDating.util.JsonHelper;

public final class ClientVersionSerializer implements TypeSerializer {

    @Override
    public void pack(Object value, ContentValues values, String key) {
        // A value of another type fails here with ClassCastException before any JSON is made.
        ClientVersion version = (ClientVersion) value;
        values.put(key, JsonHelper.getInstance().toJson(version));
    }

    @Override
    public String toSql(Object value) {
        ClientVersion version = (ClientVersion) value;
        return DatabaseUtils.sqlEscapeString(JsonHelper.getInstance().toJson(version));
    }

    @Override
    public Object unpack(Cursor c, String key) {
        // Parses whatever text the column holds; getColumnIndexOrThrow throws
        // IllegalArgumentException if the column is missing from the cursor.
        return JsonHelper.getInstance().fromJson(c.getString(c.getColumnIndexOrThrow(key)), ClientVersion.class);
    }

    @Override
    public SqlType getSqlType() {
        return SqlType.TEXT;
    }
}
