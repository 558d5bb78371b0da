/*
 * Stand-in for LitePal's org.litepal.crud.DataSupport (LitePal is not served by any registry): a
 * small ORM over SQLite with the calls this project makes. Each subclass is one table named after
 * the class, with an "id" INTEGER PRIMARY KEY and one column a field (its own and its
 * superclasses', declared order; static and transient fields and types other than numbers,
 * booleans, chars and Strings are left out). Conditions are LitePal's: a WHERE clause with ?
 * followed by its values, which are always bound as parameters.
 */
package org.litepal.crud;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import org.litepal.crud.async.FindMultiExecutor;
import org.litepal.crud.async.SaveExecutor;
import org.litepal.crud.async.UpdateOrDeleteExecutor;
import org.litepal.tablemanager.Connector;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class DataSupport {

    private static final String TAG = "LitePal";
    private static final Map<Class<?>, List<Field>> COLUMNS = new ConcurrentHashMap<>();
    private static final Set<Class<?>> MADE = new HashSet<>();
    /** The open database that the tables in MADE were made in. */
    private static SQLiteDatabase madeIn;

    /** The row's id; 0 until the row is saved. Transient, so Gson leaves it out of the JSON. */
    transient long baseObjId;

    /** Inserts this object as a new row, or updates its row once it has been saved. */
    public synchronized boolean save() {
        try {
            String table = table(getClass());
            saveRow(db(), table);
            return true;
        } catch (RuntimeException e) {
            Log.e(TAG, "save failed", e);
            return false;
        }
    }

    /**
     * Updates every row that the conditions match with this object's values, or inserts it when
     * none matches (or when there are no conditions).
     */
    public synchronized boolean saveOrUpdate(String... conditions) {
        if (conditions == null || conditions.length == 0) return save();
        try {
            String table = table(getClass());
            String[] args = args(conditions);
            try (Cursor c = db().query(table, new String[]{"id"}, conditions[0], args, null, null, "id")) {
                if (!c.moveToFirst()) return save();
                baseObjId = c.getLong(0);
            }
            return db().update(table, values(this), conditions[0], args) > 0;
        } catch (RuntimeException e) {
            Log.e(TAG, "saveOrUpdate failed", e);
            return false;
        }
    }

    public SaveExecutor saveOrUpdateAsync(final String... conditions) {
        SaveExecutor executor = new SaveExecutor();
        executor.submit(() -> saveOrUpdate(conditions));
        return executor;
    }

    /** Saves every object in one transaction: all of them or, on a failure, none. */
    public static <T extends DataSupport> boolean saveAll(Collection<T> collection) {
        if (collection == null || collection.isEmpty()) return true;
        SQLiteDatabase db = db();
        long[] ids = new long[collection.size()];
        String[] tables = new String[collection.size()];
        int i = 0;
        for (T item : collection) {
            // Tables are made before the transaction: DDL must not wait inside it.
            tables[i] = table(item.getClass());
            ids[i++] = item.baseObjId;
        }
        db.beginTransaction();
        try {
            i = 0;
            for (DataSupport item : collection) item.saveRow(db, tables[i++]);
            db.setTransactionSuccessful();
            return true;
        } catch (RuntimeException e) {
            Log.e(TAG, "saveAll failed", e);
            i = 0;
            for (T item : collection) item.baseObjId = ids[i++];
            return false;
        } finally {
            db.endTransaction();
        }
    }

    public static <T extends DataSupport> SaveExecutor saveAllAsync(final Collection<T> collection) {
        SaveExecutor executor = new SaveExecutor();
        executor.submit(() -> saveAll(collection));
        return executor;
    }

    /** All rows in id order, or only those with the given ids. */
    public static <T> List<T> findAll(Class<T> modelClass, long... ids) {
        String table = table(modelClass);
        String where = null;
        String[] args = null;
        if (ids != null && ids.length > 0) {
            StringBuilder marks = new StringBuilder();
            args = new String[ids.length];
            for (int i = 0; i < ids.length; i++) {
                marks.append(i == 0 ? "?" : ",?");
                args[i] = String.valueOf(ids[i]);
            }
            where = "id in (" + marks + ")";
        }
        List<T> rows = new ArrayList<>();
        try (Cursor c = db().query(table, null, where, args, null, null, "id")) {
            List<Field> fields = columns(modelClass);
            while (c.moveToNext()) rows.add(read(modelClass, fields, c));
        }
        return rows;
    }

    public static <T> FindMultiExecutor findAllAsync(final Class<T> modelClass, final long... ids) {
        FindMultiExecutor executor = new FindMultiExecutor();
        executor.submit(() -> findAll(modelClass, ids));
        return executor;
    }

    /** Runs sql[0] with sql[1..] as its values; the caller closes the cursor. */
    public static Cursor findBySQL(String... sql) {
        if (sql == null || sql.length == 0) return null;
        return db().rawQuery(sql[0], args(sql));
    }

    /** Deletes the rows that the conditions match (all rows without conditions). */
    public static int deleteAll(Class<?> modelClass, String... conditions) {
        String table = table(modelClass);
        boolean where = conditions != null && conditions.length > 0;
        return db().delete(table, where ? conditions[0] : null, where ? args(conditions) : null);
    }

    public static UpdateOrDeleteExecutor deleteAllAsync(final Class<?> modelClass, final String... conditions) {
        UpdateOrDeleteExecutor executor = new UpdateOrDeleteExecutor();
        executor.submit(() -> deleteAll(modelClass, conditions));
        return executor;
    }

    private void saveRow(SQLiteDatabase db, String table) {
        ContentValues values = values(this);
        if (baseObjId > 0 && db.update(table, values, "id=?", new String[]{String.valueOf(baseObjId)}) > 0) {
            return;
        }
        baseObjId = db.insertOrThrow(table, null, values);
    }

    private static String[] args(String[] conditions) {
        return conditions.length > 1 ? Arrays.copyOfRange(conditions, 1, conditions.length) : null;
    }

    /** The database, with the tables litepal.xml lists made when it was (re)opened. */
    private static synchronized SQLiteDatabase db() {
        SQLiteDatabase db = Connector.getDatabase();
        if (db != madeIn) {
            madeIn = db;
            MADE.clear();
            for (String name : Connector.getMappings()) {
                try {
                    make(db, Class.forName(name));
                } catch (ClassNotFoundException e) {
                    Log.e(TAG, "litepal.xml names a missing class " + name);
                }
            }
        }
        return db;
    }

    /** The table of a model class, made or given its missing columns on first use. */
    private static synchronized String table(Class<?> modelClass) {
        make(db(), modelClass);
        return modelClass.getSimpleName();
    }

    private static void make(SQLiteDatabase db, Class<?> modelClass) {
        if (!MADE.add(modelClass)) return;
        String table = modelClass.getSimpleName();
        List<Field> fields = columns(modelClass);
        StringBuilder sql = new StringBuilder("create table if not exists " + table + " (id integer primary key autoincrement");
        for (Field f : fields) sql.append(", ").append(f.getName()).append(' ').append(sqlType(f.getType()));
        db.execSQL(sql.append(')').toString());
        Set<String> have = new HashSet<>();
        try (Cursor c = db.rawQuery("pragma table_info(" + table + ")", null)) {
            while (c.moveToNext()) have.add(c.getString(1).toLowerCase());
        }
        for (Field f : fields) {
            if (!have.contains(f.getName().toLowerCase())) {
                db.execSQL("alter table " + table + " add column " + f.getName() + " " + sqlType(f.getType()));
            }
        }
    }

    private static List<Field> columns(Class<?> modelClass) {
        List<Field> fields = COLUMNS.get(modelClass);
        if (fields == null) {
            List<Class<?>> chain = new ArrayList<>();
            for (Class<?> c = modelClass; c != null && c != DataSupport.class && c != Object.class; c = c.getSuperclass()) {
                chain.add(0, c);
            }
            fields = new ArrayList<>();
            for (Class<?> c : chain) {
                for (Field f : c.getDeclaredFields()) {
                    int m = f.getModifiers();
                    if (Modifier.isStatic(m) || Modifier.isTransient(m) || f.isSynthetic() || sqlType(f.getType()) == null) {
                        continue;
                    }
                    f.setAccessible(true);
                    fields.add(f);
                }
            }
            COLUMNS.put(modelClass, fields);
        }
        return fields;
    }

    private static String sqlType(Class<?> type) {
        if (type == String.class || type == char.class || type == Character.class) return "text";
        if (type == float.class || type == Float.class || type == double.class || type == Double.class) return "real";
        if (type == int.class || type == Integer.class || type == long.class || type == Long.class
                || type == short.class || type == Short.class || type == byte.class || type == Byte.class
                || type == boolean.class || type == Boolean.class) {
            return "integer";
        }
        return null;
    }

    private static ContentValues values(DataSupport model) {
        ContentValues values = new ContentValues();
        for (Field f : columns(model.getClass())) {
            Object v;
            try {
                v = f.get(model);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
            String name = f.getName();
            if (v == null) values.putNull(name);
            else if (v instanceof Boolean) values.put(name, (Boolean) v ? 1 : 0);
            else if (v instanceof Float || v instanceof Double) values.put(name, ((Number) v).doubleValue());
            else if (v instanceof Number) values.put(name, ((Number) v).longValue());
            else values.put(name, v.toString());
        }
        return values;
    }

    @SuppressWarnings("unchecked")
    private static <T> T read(Class<T> modelClass, List<Field> fields, Cursor c) {
        try {
            Constructor<T> constructor = modelClass.getDeclaredConstructor();
            constructor.setAccessible(true);
            T row = constructor.newInstance();
            ((DataSupport) row).baseObjId = c.getLong(c.getColumnIndexOrThrow("id"));
            for (Field f : fields) {
                int i = c.getColumnIndex(f.getName());
                if (i < 0 || c.isNull(i)) continue;
                Class<?> t = f.getType();
                if (t == String.class) f.set(row, c.getString(i));
                else if (t == int.class || t == Integer.class) f.set(row, c.getInt(i));
                else if (t == long.class || t == Long.class) f.set(row, c.getLong(i));
                else if (t == short.class || t == Short.class) f.set(row, c.getShort(i));
                else if (t == byte.class || t == Byte.class) f.set(row, (byte) c.getInt(i));
                else if (t == boolean.class || t == Boolean.class) f.set(row, c.getInt(i) != 0);
                else if (t == float.class || t == Float.class) f.set(row, c.getFloat(i));
                else if (t == double.class || t == Double.class) f.set(row, c.getDouble(i));
                else if (!c.getString(i).isEmpty()) f.set(row, c.getString(i).charAt(0));
            }
            return row;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot make a " + modelClass.getName() + " from its row", e);
        }
    }
}
