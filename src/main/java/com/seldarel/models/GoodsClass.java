/*
 * Category id, display name and picture URL, all strings and exposed only through getters.
 */
package com.seldarel.models;

/**
 * A goods category.
 */
public class GoodsClass {
    private String classId;
    private String className;
    private String classPicUrl;

    public String getClassId() {
        return classId;
    }

    public String getClassName() {
        return className;
    }

    public String getClassPicUrl() {
        return classPicUrl;
    }
}
