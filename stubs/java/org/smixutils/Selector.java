// Stand-in for the obfuscated org.smixutils ORM (no registry serves it): a query over one entity
// table - a(String) orders by a column, a(int) limits the rows, a() runs it.
package org.smixutils;

import org.smixutils.ex.DbException;

import java.util.List;

public class Selector<T> {
    private final a_2 manager;
    private final Class<T> entityType;
    private String orderBy;
    private int limit;

    Selector(a_2 manager, Class<T> entityType) {
        this.manager = manager;
        this.entityType = entityType;
    }

    public Selector<T> a(String columnName) {
        this.orderBy = columnName;
        return this;
    }

    public Selector<T> a(int limit) {
        this.limit = limit;
        return this;
    }

    public List<T> a() throws DbException {
        return manager.select(entityType, orderBy, limit);
    }
}
