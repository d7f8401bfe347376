/*
 * Stand-in for android.viewbinding.ViewBinding, the one interface of the view-binding runtime that
 * the data-binding library's ViewDataBinding implements (its artifact is not served here).
 * Written from its callers; not the maker's code.
 */
package android.viewbinding;

import android.support.annotation.NonNull;
import android.view.View;

/** A binding whose root view is the inflated layout's root. */
public interface ViewBinding {
    @NonNull
    View getRoot();
}
