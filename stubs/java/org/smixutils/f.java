// Stand-in for the obfuscated org.smixutils ORM (no registry serves it): opens the database that
// a configuration names, in the Application given to g.a.
package org.smixutils;

import android.database.sqlite.SQLiteDatabase;

public class f {

    public static a_2 a(b config) {
        if (g.app == null) {
            throw new IllegalStateException("org.smixutils.g.a(Application) was not called");
        }
        SQLiteDatabase db = g.app.openOrCreateDatabase(config.dbName, 0, null);
        if (db.getVersion() != config.dbVersion) {
            db.setVersion(config.dbVersion);
        }
        a_2 manager = new a_2(db);
        if (config.openListener != null) {
            config.openListener.a(manager);
        }
        return manager;
    }
}
