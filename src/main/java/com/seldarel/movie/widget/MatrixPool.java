package com.seldarel.movie.widget;

import android.graphics.Matrix;

/**
 * Pool of Matrix. Reused matrices are reset to identity before being handed out.
 */
class MatrixPool extends ObjectPool<Matrix> {
    public MatrixPool(int capacity) {
        super(capacity);
    }

    @Override
    protected Matrix createItem() {
        return new Matrix();
    }

    @Override
    protected Matrix resetItem(Matrix item) {
        item.reset();
        return item;
    }
}
