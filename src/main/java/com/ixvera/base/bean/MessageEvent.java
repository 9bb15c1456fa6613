package com.ixvera.base.bean;

/**
 * An EventBus message: a type code, and optionally a typed payload and an untyped object.
 */
public class MessageEvent<T> {
    private int type;
    private T data;
    private Object object;

    public MessageEvent(int type) {
        this.type = type;
    }

    public MessageEvent(int type, T data) {
        this.type = type;
        this.data = data;
    }

    public int getType() {
        return type;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public Object getObject() {
        return object;
    }

    public void setObject(Object object) {
        this.object = object;
    }
}
