// Stand-in for the obfuscated org.smixutils ORM (no registry serves it): a failed database
// operation.
package org.smixutils.ex;

public class DbException extends Exception {
    public DbException(Throwable cause) {
        super(cause);
    }
}
