package com.ixvera.share.events;

/**
 * Posted on the EventBus after a share to WeChat was asked for.
 */
public class ShareEvent {
}
