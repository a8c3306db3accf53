package com.evtetec.core.abstracts;

/**
 * A list row of a multi-type list: the type picks the row's layout, the object is its data.
 */
public class BaseMultiTypeElement {

    private final int type;
    private final Object object;

    public BaseMultiTypeElement(int type, Object object) {
        this.type = type;
        this.object = object;
    }

    public int getType() {
        return type;
    }

    public Object getObject() {
        return object;
    }
}
