/*
 * Stand-in for the Matisse library (not served by any registry here): only the members this app
 * calls, written from its callers.
 */
package com.zhihu.matisse.internal.entity;

/** Where a photo taken from the picker goes: the public Pictures folder or the app's own, shared through the file provider with this authority. */
public class CaptureStrategy {

    public final boolean isPublic;
    public final String authority;

    public CaptureStrategy(boolean isPublic, String authority) {
        this.isPublic = isPublic;
        this.authority = authority;
    }
}
