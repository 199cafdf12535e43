/*
 * Holds one process-wide database handle from org.smixutils for LogRecord rows. It is opened when
 * the class loads, with "smiLog.db" and 1 passed to the configuration chain. If opening throws,
 * database stays null and every record method does nothing: loadRecords returns null and count
 * returns 0. Every operation catches DbException and prints it, so callers get no failure signal
 * beyond those defaults.
 */
package com.seldarel.xmdatasdk.storage;

import android.os.Build;

import com.seldarel.xmdatasdk.util.Logger;

import java.util.List;

import org.smixutils.ex.DbException;
import org.smixutils.f;

public class LogDatabase {
    static LogDatabase instance = new LogDatabase();
    private org.smixutils.a_2 database = null;

    private LogDatabase() {
        try {
            database = f.a(new org.smixutils.b()
                    .a("smiLog.db")
                    .a(1)
                    .a(new org.smixutils.c() {
                        @Override
                        public void a(org.smixutils.a_2 db) {
                            // Write-ahead logging is only available from API 11 (Honeycomb), so
                            // older devices skip this call.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                                db.b().enableWriteAheadLogging();
                            }
                        }
                    }));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static LogDatabase getInstance() {
        return instance;
    }

    public void saveRecord(LogRecord record) {
        if (database != null) {
            try {
                database.a(record);
                Logger.info(record.toString());
                Logger.info(database.c(LogRecord.class).toString());
            } catch (DbException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Passes "id" and the limit to the query. Callers must handle a null result when the database
     * is missing or the query fails.
     */
    public List<LogRecord> loadRecords(int limit) {
        List<LogRecord> records = null;
        if (database != null) {
            try {
                records = database.b(LogRecord.class)
                        .a("id")
                        .a(limit)
                        .a();
            } catch (DbException e) {
                e.printStackTrace();
            }
        }
        return records;
    }

    public void deleteRecords(List<LogRecord> records) {
        if (database != null) {
            try {
                database.b(records);
            } catch (DbException e) {
                e.printStackTrace();
            }
        }
    }

    public void deleteRecord(LogRecord record) {
        if (database != null) {
            try {
                database.b(record);
            } catch (DbException e) {
                e.printStackTrace();
            }
        }
    }

    public void updateColumns(LogRecord record, String... columns) {
        if (database != null) {
            try {
                database.a(record, columns);
            } catch (DbException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The count is the size of the list fetched for LogRecord.class. It is 0 when the database is
     * missing, when the fetch fails or when the fetch returns null.
     */
    public int count() {
        int count = 0;
        if (database != null) {
            try {
                List<LogRecord> records = database.a(LogRecord.class);
                if (records != null)
                    count = records.size();
            } catch (DbException e) {
                e.printStackTrace();
            }
        }
        return count;
    }

}
