package com.ixvera.iamin.base.event;

/**
 * Posted on EventBus after the language preference has changed.
 */
public class RefreshLanguageEvent {
    private final int type;

    public RefreshLanguageEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
