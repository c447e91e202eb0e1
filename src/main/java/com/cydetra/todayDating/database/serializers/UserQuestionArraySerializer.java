/*
 * Saves an array of UserQuestion objects as one JSON text value and rebuilds the array on read;
 * pack serves ContentValues writes, toSql literal SQL, and unpack cursor rows.
 */
package com.cydetra.todayDating.database.serializers;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;

import com.cydetra.todayDating.model.UserQuestion;
import com.cydetra.todayDating.rely.se.emilsjolander.sprinkles.typeserializers.SqlType;
import com.cydetra.todayDating.rely.se.emilsjolander.sprinkles.typeserializers.TypeSerializer;
import com.cydetra.todayDating.util.JsonHelper;

public final class UserQuestionArraySerializer implements TypeSerializer<UserQuestion[]> {

    @Override
    public void pack(Object value, ContentValues values, String key) {
        UserQuestion[] userQuestion = (UserQuestion[]) value;
        values.put(key, JsonHelper.getInstance().toJson(userQuestion));
    }

    @Override
    public String toSql(Object value) {
        UserQuestion[] userQuestion = (UserQuestion[]) value;
        // The escaped result is wrapped in single quotes with inner quotes doubled, so question
        // text holding an apostrophe stays inside the literal.
        return DatabaseUtils.sqlEscapeString(JsonHelper.getInstance().toJson(userQuestion));
    }

    @Override
    public Object unpack(Cursor c, String key) {
        return JsonHelper.getInstance().fromJson(c.getString(c.getColumnIndexOrThrow(key)), UserQuestion[].class);
    }

    @Override
    public SqlType getSqlType() {
        // TEXT matches the JSON string that each write stores.
        return SqlType.TEXT;
    }
}
