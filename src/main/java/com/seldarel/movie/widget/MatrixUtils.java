/*
 * Static helpers for matrix-based image transforms. Matrix and RectF objects come from two shared
 * pools that each hold at most 16 returned objects; callers hand objects back through the recycle
 * methods. The class also provides small geometry helpers: distance, midpoint, scale factors and
 * mapping a point through an inverted matrix.
 */
package com.seldarel.movie.widget;

import android.graphics.Matrix;
import android.graphics.RectF;

public class MatrixUtils {

    private static MatrixPool matrixPool = new MatrixPool(16);
    private static RectFPool rectPool = new RectFPool(16);

    /**
     * 工具方法：获取一个Matrix
     *
     * @return
     */
    public static Matrix obtainMatrix() {
        return matrixPool.acquire();
    }

    public static Matrix copyMatrix(Matrix matrix) {
        // With a null source the pooled matrix is returned without anything copied into it.
        Matrix result = matrixPool.acquire();
        if (matrix != null) {
            result.set(matrix);
        }
        return result;
    }

    public static void recycleMatrix(Matrix matrix) {
        // Release each matrix only after its last use, because the pool can hand the same object
        // out again; releases beyond the pool capacity are dropped.
        matrixPool.release(matrix);
    }

    /**
     * 工具方法：获取一个Rect
     *
     * @return
     */
    public static RectF obtainRect() {
        return rectPool.acquire();
    }

    public static RectF obtainRectWithBounds(float left, float top, float right, float bottom) {
        RectF result = rectPool.acquire();
        result.set(left, top, right, bottom);
        return result;
    }

    public static void recycleRect(RectF rect) {
        rectPool.release(rect);
    }

    /**
     * 求两点(x0, y0)(x1, y1)之间的距离
     *
     * @param x0
     * @param y0
     * @param x1
     * @param y1
     * @return
     */
    public static float distance(float x0, float y0, float x1, float y1) {
        float x = x0 - x1;
        float y = y0 - y1;
        // Euclidean distance; for example, (0, 0) to (3, 4) gives 5.
        return (float) Math.sqrt(x * x + y * y);
    }

    public static float[] midpoint(float x0, float y0,
                                   float x1, float y1) {
        // For example, (0, 0) and (4, 2) give {2, 1}.
        return new float[]{(x0 + x1) / 2, (y0 + y1) / 2};
    }

    /**
     * 从Matrix中取出缩放因子.
     *
     * @param m
     * @return
     */
    public static float[] getMatrixScale(Matrix m) {
        // A null matrix yields {0, 0}.
        float[] r = new float[2];
        if (m != null) {
            float[] p = new float[9];
            m.getValues(p);
            // 缩放因子X
            r[0] = p[Matrix.MSCALE_X];
            // 缩放因子Y
            r[1] = p[Matrix.MSCALE_Y];
        }
        return r;
    }

    /**
     * 得到当前位置在原图中的坐标
     *
     * @param point
     * @param m
     * @return
     */
    public static float[] mapPointsInverse(float[] point, Matrix m) {
        // A null point or matrix yields {0, 0}; point is expected to hold one x, y pair, which is
        // written into r.
        float[] r = new float[2];
        if (point != null && m != null) {
            // The temporary inverse is borrowed from the pool and returned to it before the method
            // ends.
            Matrix mi = MatrixUtils.obtainMatrix();
            m.invert(mi);
            mi.mapPoints(r, point);
            MatrixUtils.recycleMatrix(mi);
        }
        return r;

    }


}
