// Stand-in for the obfuscated org.smixutils ORM (no registry serves it): initialisation, which
// keeps the Application whose files hold the databases.
package org.smixutils;

import android.app.Application;

public class g {
    static Application app;

    public static void a(Application application) {
        app = application;
    }
}
