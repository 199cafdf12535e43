// Stand-in for the obfuscated org.smixutils ORM (no registry serves it): the database manager over
// android.database.sqlite. Entities are classes annotated with db.a.b (table) whose fields carry
// db.a.a_2 (column); the table is created on first use. Values always go in as parameters.
package org.smixutils;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.smixutils.ex.DbException;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class a_2 {
    private final SQLiteDatabase db;
    private final Map<Class<?>, Table> tables = new HashMap<Class<?>, Table>();

    a_2(SQLiteDatabase db) {
        this.db = db;
    }

    /** The underlying database. */
    public SQLiteDatabase b() {
        return db;
    }

    /** Inserts the entity; a generated id is written back to its id field. */
    public void a(Object entity) throws DbException {
        try {
            Table t = table(entity.getClass());
            ContentValues values = new ContentValues();
            for (int i = 0; i < t.fields.size(); i++) {
                Field field = t.fields.get(i);
                if (field == t.idField && isZero(field.get(entity))) {
                    continue;
                }
                put(values, t.columns.get(i), field.get(entity));
            }
            long rowId = db.insertOrThrow(t.name, null, values);
            if (t.idField != null && isZero(t.idField.get(entity))) {
                setValue(t.idField, entity, rowId);
            }
        } catch (Exception e) {
            throw new DbException(e);
        }
    }

    /** Every row of the entity's table (for logging). */
    public <T> List<T> c(Class<T> entityType) throws DbException {
        return a(entityType);
    }

    /** Every row of the entity's table, in table order. */
    public <T> List<T> a(Class<T> entityType) throws DbException {
        return b(entityType).a();
    }

    /** A query over the entity's table, ordered and limited by the selector's calls. */
    public <T> Selector<T> b(Class<T> entityType) {
        return new Selector<T>(this, entityType);
    }

    /** Deletes the entity, or each entity of a List, by its id. */
    public void b(Object entityOrList) throws DbException {
        if (entityOrList == null) {
            return;
        }
        List<?> entities = entityOrList instanceof List ? (List<?>) entityOrList : java.util.Collections.singletonList(entityOrList);
        try {
            db.beginTransaction();
            try {
                for (Object entity : entities) {
                    Table t = table(entity.getClass());
                    db.delete(t.name, quote(t.idColumn) + "=?", new String[]{String.valueOf(t.idField.get(entity))});
                }
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
        } catch (Exception e) {
            throw new DbException(e);
        }
    }

    /** Writes the named columns (all columns when none are named) of the entity's row. */
    public void a(Object entity, String... columnNames) throws DbException {
        try {
            Table t = table(entity.getClass());
            ContentValues values = new ContentValues();
            for (int i = 0; i < t.fields.size(); i++) {
                String column = t.columns.get(i);
                if (t.fields.get(i) == t.idField) {
                    continue;
                }
                if (columnNames == null || columnNames.length == 0 || contains(columnNames, column)) {
                    put(values, column, t.fields.get(i).get(entity));
                }
            }
            db.update(t.name, values, quote(t.idColumn) + "=?", new String[]{String.valueOf(t.idField.get(entity))});
        } catch (Exception e) {
            throw new DbException(e);
        }
    }

    <T> List<T> select(Class<T> entityType, String orderBy, int limit) throws DbException {
        Cursor cursor = null;
        try {
            Table t = table(entityType);
            String sql = "SELECT * FROM " + quote(t.name);
            if (orderBy != null) {
                sql += " ORDER BY " + quote(orderBy);
            }
            String[] args = null;
            if (limit > 0) {
                sql += " LIMIT ?";
                args = new String[]{String.valueOf(limit)};
            }
            cursor = db.rawQuery(sql, args);
            Constructor<T> constructor = entityType.getDeclaredConstructor();
            constructor.setAccessible(true);
            List<T> result = new ArrayList<T>();
            while (cursor.moveToNext()) {
                T entity = constructor.newInstance();
                for (int i = 0; i < t.fields.size(); i++) {
                    int index = cursor.getColumnIndex(t.columns.get(i));
                    if (index >= 0 && !cursor.isNull(index)) {
                        Field field = t.fields.get(i);
                        Class<?> type = field.getType();
                        if (type == int.class || type == Integer.class) {
                            field.set(entity, cursor.getInt(index));
                        } else if (type == long.class || type == Long.class) {
                            field.set(entity, cursor.getLong(index));
                        } else {
                            field.set(entity, cursor.getString(index));
                        }
                    }
                }
                result.add(entity);
            }
            return result;
        } catch (Exception e) {
            throw new DbException(e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    private synchronized Table table(Class<?> entityType) {
        Table t = tables.get(entityType);
        if (t == null) {
            t = new Table(entityType);
            StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS " + quote(t.name) + " (");
            for (int i = 0; i < t.fields.size(); i++) {
                Field field = t.fields.get(i);
                Class<?> type = field.getType();
                sql.append(i > 0 ? ", " : "").append(quote(t.columns.get(i)));
                if (field == t.idField) {
                    sql.append(" INTEGER PRIMARY KEY AUTOINCREMENT");
                } else if (type == int.class || type == Integer.class || type == long.class || type == Long.class) {
                    sql.append(" INTEGER");
                } else {
                    sql.append(" TEXT");
                }
            }
            db.execSQL(sql.append(")").toString());
            tables.put(entityType, t);
        }
        return t;
    }

    private static void put(ContentValues values, String column, Object value) {
        if (value == null) {
            values.putNull(column);
        } else if (value instanceof Integer) {
            values.put(column, (Integer) value);
        } else if (value instanceof Long) {
            values.put(column, (Long) value);
        } else {
            values.put(column, value.toString());
        }
    }

    private static void setValue(Field field, Object entity, long value) throws IllegalAccessException {
        if (field.getType() == int.class || field.getType() == Integer.class) {
            field.set(entity, (int) value);
        } else {
            field.set(entity, value);
        }
    }

    private static boolean isZero(Object id) {
        return id == null || (id instanceof Number && ((Number) id).longValue() == 0);
    }

    private static boolean contains(String[] names, String name) {
        for (String n : names) {
            if (name.equals(n)) {
                return true;
            }
        }
        return false;
    }

    private static String quote(String name) {
        return "\"" + name + "\"";
    }

    /** Table name, id and columns of an entity class, read from its annotations. */
    private static class Table {
        final String name;
        final List<Field> fields = new ArrayList<Field>();
        final List<String> columns = new ArrayList<String>();
        Field idField;
        String idColumn;

        Table(Class<?> entityType) {
            org.smixutils.db.a.b table = entityType.getAnnotation(org.smixutils.db.a.b.class);
            name = table != null ? table.a() : entityType.getSimpleName();
            for (Field field : entityType.getDeclaredFields()) {
                org.smixutils.db.a.a_2 column = field.getAnnotation(org.smixutils.db.a.a_2.class);
                if (column == null) {
                    continue;
                }
                field.setAccessible(true);
                fields.add(field);
                columns.add(column.a());
                if (column.c()) {
                    idField = field;
                    idColumn = column.a();
                }
            }
        }
    }
}
