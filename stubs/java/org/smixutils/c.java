// Stand-in for the obfuscated org.smixutils ORM (no registry serves it): called once the database
// is open.
package org.smixutils;

public interface c {
    void a(a_2 db);
}
