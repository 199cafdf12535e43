// Stand-in for the obfuscated org.smixutils ORM (no registry serves it): database configuration
// (name, version, open listener).
package org.smixutils;

public class b {
    String dbName = "xUtils.db";
    int dbVersion = 1;
    c openListener;

    public b a(String dbName) {
        this.dbName = dbName;
        return this;
    }

    public b a(int dbVersion) {
        this.dbVersion = dbVersion;
        return this;
    }

    public b a(c openListener) {
        this.openListener = openListener;
        return this;
    }
}
