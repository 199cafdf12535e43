package com.seldarel.movie.widget;

import java.util.LinkedList;
import java.util.Queue;

/**
 * 对Queue的又一层封装
 */
abstract class ObjectPool<T> {
    /** The number of slots in the pool. */
    private int capacity;

    /** The pool. */
    private Queue<T> pool;

    /**
     * capacity limits how many released objects are kept, not how many can be handed out.
     */
    public ObjectPool(int capacity) {
        this.capacity = capacity;
        this.pool = new LinkedList<T>();
    }

    /**
     * acquire an object from the pool
     * @return obtained object.
     */
    public T acquire() {
        // An empty pool creates a new item, so acquire never waits. A reused item is reset first.
        if (pool.size() == 0) {
            return createItem();
        } else {
            return resetItem(pool.poll());
        }
    }

    /**
     * release an object to the pool.
     * @param rect - object to release.
     */
    public void release(T rect) {
        // Nulls are ignored. Releases beyond capacity are dropped.
        if (rect != null && pool.size() < capacity) {
            pool.offer(rect);
        }
    }

    /**
     * reset the item
     * @param item The item to reset.
     * @return the item to be reused.
     */
    protected abstract T resetItem(T item);

    /**
     * create a new item
     * @return the newly create item.
     */
    protected abstract T createItem();
}
