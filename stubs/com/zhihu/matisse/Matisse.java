/*
 * Stand-in for the Matisse library (not served by any registry here): only the members this app
 * calls, written from its callers.
 */
package com.zhihu.matisse;

import android.app.Activity;
import android.content.Intent;

import com.zhihu.matisse.ui.MatisseActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/** Entry to the image picker: Matisse.from(activity).choose(...)...forResult(requestCode). */
public final class Matisse {

    private final Activity activity;

    private Matisse(Activity activity) {
        this.activity = activity;
    }

    public static Matisse from(Activity activity) {
        return new Matisse(activity);
    }

    /** The file paths chosen in the picker, from the result intent of forResult. */
    public static List<String> obtainPathResult(Intent data) {
        // Here a null intent or a missing extra gives an empty list; Matisse throws or returns
        // null.
        ArrayList<String> paths = data == null ? null
                : data.getStringArrayListExtra(MatisseActivity.EXTRA_RESULT_SELECTION_PATH);
        return paths == null ? new ArrayList<String>() : paths;
    }

    public SelectionCreator choose(Set<MimeType> mimeTypes, boolean mediaTypeExclusive) {
        return new SelectionCreator(activity, mimeTypes);
    }
}
