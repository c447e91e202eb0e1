/*
 * Converts between model objects and SQLite rows by reflection. fromCursor builds an object with
 * its no-argument constructor and fills each column field present in the row. toContentValues
 * reads each field into ContentValues for an insert. Both walk the class and its superclasses, and
 * both try a registered TypeSerializer before the built-in int, long, boolean and String cases.
 */
package com.cydetra.todayDating.rely.se.emilsjolander.sprinkles;

import android.content.ContentValues;
import android.database.Cursor;

import com.cydetra.todayDating.rely.se.emilsjolander.sprinkles.typeserializers.TypeSerializer;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

/**
 * Maps rows to objects and objects to rows. Every non-static, non-transient field is a column,
 * named by its @Column or by the field itself.
 */
final class Utils {

    private Utils() {

    }

    static String getTableName(Class<?> type) {
        Table table = type.getAnnotation(Table.class);
        // Without @Table, a class UserInfo maps to the table UserInfo.
        return table == null ? type.getSimpleName() : table.value();
    }

    /**
     * Arguments are bound as their text; the callers pass numbers and enum constants, whose text is
     * what the columns hold.
     */
    static String[] toSqlArgs(Object[] args) {
        String[] sqlArgs = new String[args.length];
        for (int i = 0; i < args.length; i++) {
            // Example: the arguments 5 and 7L are bound as "5" and "7".
            sqlArgs[i] = String.valueOf(args[i]);
        }
        return sqlArgs;
    }

    static <T> T fromCursor(Cursor c, Class<T> type) {
        try {
            Constructor<T> constructor = type.getDeclaredConstructor();
            // setAccessible lets a private no-argument constructor be used. A class without one
            // fails with NoSuchMethodException, which is rethrown below.
            constructor.setAccessible(true);
            T result = constructor.newInstance();
            for (Field field : getColumnFields(type)) {
                String column = getColumnName(field);
                // getColumnIndex gives -1 for a column missing from the row. A NULL value is
                // skipped as well, so a primitive field keeps 0 or false.
                int index = c.getColumnIndex(column);
                // Fields the query did not select keep their defaults.
                if (index < 0 || c.isNull(index)) {
                    continue;
                }
                field.set(result, readValue(c, index, column, field.getType()));
            }
            return result;
        } catch (InstantiationException | IllegalAccessException | NoSuchMethodException
                | InvocationTargetException e) {
            // Reflection failures, including an exception thrown inside the constructor, surface
            // as one unchecked IllegalArgumentException that carries the cause.
            throw new IllegalArgumentException("Cannot build " + type.getName() + " from a row", e);
        }
    }

    static ContentValues toContentValues(Object model) {
        ContentValues values = new ContentValues();
        try {
            for (Field field : getColumnFields(model.getClass())) {
                putValue(values, getColumnName(field), field.get(model));
            }
        } catch (IllegalAccessException e) {
            throw new IllegalArgumentException("Cannot read " + model.getClass().getName(), e);
        }
        return values;
    }

    private static List<Field> getColumnFields(Class<?> type) {
        List<Field> fields = new ArrayList<>();
        // Walking up the hierarchy also maps fields inherited from a base model. Subclass fields
        // come first in the list.
        for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                int modifiers = field.getModifiers();
                // Synthetic fields, such as an inner class's reference to its outer instance, are
                // skipped too.
                if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers) || field.isSynthetic()) {
                    continue;
                }
                // Access is granted here, so fromCursor and toContentValues can set and read
                // private fields.
                field.setAccessible(true);
                fields.add(field);
            }
        }
        return fields;
    }

    private static String getColumnName(Field field) {
        Column column = field.getAnnotation(Column.class);
        return column == null ? field.getName() : column.value();
    }

    private static Object readValue(Cursor c, int index, String column, Class<?> type) {
        // The lookup uses the field's exact declared class, so a serializer registered for a
        // supertype is not found. The serializer reads by column name, not by index.
        TypeSerializer serializer = Sprinkles.getTypeSerializer(type);
        if (serializer != null) {
            return serializer.unpack(c, column);
        }
        if (type == int.class || type == Integer.class) {
            return c.getInt(index);
        }
        if (type == long.class || type == Long.class) {
            return c.getLong(index);
        }
        if (type == boolean.class || type == Boolean.class) {
            // Booleans are stored as integers, so any non-zero value reads back as true.
            return c.getInt(index) != 0;
        }
        if (type == String.class) {
            return c.getString(index);
        }
        // This exception is not among those caught in fromCursor, so it reaches the caller
        // unwrapped.
        throw new IllegalArgumentException("No serializer registered for " + type.getName());
    }

    private static void putValue(ContentValues values, String column, Object value) {
        if (value == null) {
            values.putNull(column);
            return;
        }
        // The lookup uses the value's runtime class. A value read from an int field is boxed, so
        // it is found only under Integer.class, not int.class.
        TypeSerializer serializer = Sprinkles.getTypeSerializer(value.getClass());
        if (serializer != null) {
            serializer.pack(value, values, column);
        } else if (value instanceof Integer) {
            values.put(column, (Integer) value);
        } else if (value instanceof Long) {
            values.put(column, (Long) value);
        } else if (value instanceof Boolean) {
            // Stored as 1 or 0, which readValue turns back into true or false.
            values.put(column, (Boolean) value ? 1 : 0);
        } else if (value instanceof String) {
            values.put(column, (String) value);
        } else {
            throw new IllegalArgumentException("No serializer registered for " + value.getClass().getName());
        }
    }
}
