/*
 * Supplies RectF objects to ObjectPool. New rects are created empty, and reused rects are emptied
 * with setEmpty before they are handed out. As a result, every acquired rect starts with zero
 * bounds.
 */
package com.seldarel.movie.widget;

import android.graphics.RectF;

class RectFPool extends ObjectPool<RectF> {
    public RectFPool(int capacity) {
        super(capacity);
    }

    /**
     * create a new pooled rect
     * @return the newly created rect
     */
    protected RectF createRect() {
        return new RectF();
    }

    protected RectF resetRect(RectF rect) {
        rect.setEmpty();
        return rect;
    }

    @Override
    protected RectF createItem() {
        return createRect();
    }

    @Override
    protected RectF resetItem(RectF item) {
        return resetRect(item);
    }
}
