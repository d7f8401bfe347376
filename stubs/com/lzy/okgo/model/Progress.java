/*
 * Stand-in for the OkGo library (not served by any registry here): only the members this app
 * calls, written from its callers.
 */
package com.lzy.okgo.model;

/** Download progress: bytes read so far, total bytes (-1 if unknown) and their ratio 0..1. */
public class Progress {
    public long currentSize;
    public long totalSize;
    public float fraction;
}
