/*
 * Stand-in for the OkGo library (not served by any registry here): only the members this app
 * calls, written from its callers.
 */
package com.lzy.okgo.callback;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.model.Progress;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.ResponseBody;

/**
 * Writes the response body to destFileDir/destFileName (the last segment of the URL if no name
 * is given) and reports downloadProgress on the main thread while it reads.
 */
public abstract class FileCallback extends AbsCallback<File> {

    private final String destFileDir;
    private final String destFileName;

    public FileCallback(String destFileDir, String destFileName) {
        this.destFileDir = destFileDir;
        this.destFileName = destFileName;
    }

    @Override
    public File convertResponse(okhttp3.Response response) throws Throwable {
        ResponseBody body = response.body();
        if (body == null) {
            throw new IOException("empty response body");
        }
        String name = destFileName;
        if (name == null || name.isEmpty()) {
            // Only the URL's last path segment names the file in this stub; the library first
            // takes the name from a Content-Disposition header.
            name = response.request().url().pathSegments().get(response.request().url().pathSize() - 1);
        }
        // A null destFileDir makes this throw here; the library then uses a download folder on
        // external storage.
        File dir = new File(destFileDir);
        if (!dir.exists() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        File file = new File(dir, name);
        Handler handler = new Handler(Looper.getMainLooper());
        Progress progress = new Progress();
        progress.totalSize = body.contentLength();
        long lastReport = 0;
        InputStream in = body.byteStream();
        FileOutputStream out = new FileOutputStream(file);
        boolean complete = false;
        try {
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
                progress.currentSize += len;
                long now = System.currentTimeMillis();
                // reported at most every 100 ms, and once more at the end
                if (now - lastReport >= 100) {
                    lastReport = now;
                    postProgress(handler, progress);
                }
            }
            out.flush();
            complete = true;
        } finally {
            out.close();
            in.close();
            if (!complete) {
                file.delete();
            }
        }
        postProgress(handler, progress);
        return file;
    }

    private void postProgress(Handler handler, Progress progress) {
        final Progress p = new Progress();
        p.currentSize = progress.currentSize;
        p.totalSize = progress.totalSize;
        p.fraction = progress.totalSize > 0 ? (float) progress.currentSize / progress.totalSize : 0f;
        handler.post(new Runnable() {
            @Override
            public void run() {
                downloadProgress(p);
            }
        });
    }
}
