// Stand-in for the obfuscated org.smixutils ORM (no registry serves it): the table of an entity
// class (a = table name).
package org.smixutils.db.a;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface b {
    String a();
}
