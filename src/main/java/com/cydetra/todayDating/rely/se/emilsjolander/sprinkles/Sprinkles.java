package com.cydetra.todayDating.rely.se.emilsjolander.sprinkles;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.cydetra.todayDating.rely.se.emilsjolander.sprinkles.typeserializers.TypeSerializer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The app's copy of the sprinkles ORM: one database file, the migrations that build its tables
 * and the serializers for field types beyond int, long, boolean and String.
 */
public final class Sprinkles {
    /**
     * Version of the schema the migrations build; PropertyTable reseeds on an upgrade from 4.
     */
    static final int DATABASE_VERSION = 5;

    static Sprinkles instance;

    private final Context context;
    private final String databaseName;
    private final List<Migration> migrations = new ArrayList<>();
    private final HashMap<Class<?>, TypeSerializer> typeSerializers = new HashMap<>();
    private DbOpenHelper openHelper;

    private Sprinkles(Context context, String databaseName) {
        // The application context is kept so this singleton never holds on to an activity.
        this.context = context.getApplicationContext();
        this.databaseName = databaseName;
    }

    /**
     * The database is opened by the first query, so migrations and types added after this call
     * still take part.
     */
    public static synchronized Sprinkles init(Context context, String databaseName) {
        // Re-initialising closes the old database so the new instance opens its own file with its
        // own migrations.
        if (instance != null && instance.openHelper != null) {
            instance.openHelper.close();
        }
        instance = new Sprinkles(context, databaseName);
        return instance;
    }

    public void registerType(Class<?> type, TypeSerializer serializer) {
        // The key is the exact class; registering the same class again keeps only the later
        // serializer.
        typeSerializers.put(type, serializer);
    }

    public void addMigration(Migration migration) {
        migrations.add(migration);
    }

    /**
     * Synchronized so that two threads making the first query still create only one helper.
     */
    static synchronized SQLiteDatabase getDatabase() {
        if (instance == null) {
            throw new IllegalStateException("Sprinkles.init has not been called");
        }
        // The helper is created by the first query, after which migrations added later are no
        // longer passed to it.
        if (instance.openHelper == null) {
            instance.openHelper = new DbOpenHelper(instance.context, instance.databaseName, DATABASE_VERSION,
                    instance.migrations);
        }
        return instance.openHelper.getWritableDatabase();
    }

    static TypeSerializer getTypeSerializer(Class<?> type) {
        // Lookup is by exact class, so a subclass of a registered type gets no serializer.
        return instance.typeSerializers.get(type);
    }
}
