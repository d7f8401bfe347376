/*
 * Concrete binding for the doctor details layout: it walks the inflated tree once, sorts the views
 * it finds into an array by index, and passes them into the parent's fields. No variables or
 * observed fields exist, so dirty tracking comes down to one flag. invalidateAll sets that flag
 * and asks for a rebind, and executeBindings clears it with no view values left to write. The
 * static id table, the array size of 36 and the constructor's casts must stay in step with one
 * another.
 */
package hx.resident.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import hx.resident.R;

public class ActivityDoctorDetailsBindingImpl extends ActivityDoctorDetailsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is kept for the root view, read
     * later as mboundView0, so the entries run from 1 to 35. For example, R.id.ibBack maps to 2,
     * and the constructor reads bindings[2] as the ibBack ImageButton.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Null because this layout declares no included binding layouts.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rlTitle, 1);
        sViewsWithIds.put(R.id.ibBack, 2);
        sViewsWithIds.put(R.id.ibShare, 3);
        sViewsWithIds.put(R.id.ibMenu, 4);
        sViewsWithIds.put(R.id.linearLayout, 5);
        sViewsWithIds.put(R.id.scrollView, 6);
        sViewsWithIds.put(R.id.llHead, 7);
        sViewsWithIds.put(R.id.rivHeader, 8);
        sViewsWithIds.put(R.id.tvOnline, 9);
        sViewsWithIds.put(R.id.tvName, 10);
        sViewsWithIds.put(R.id.tvType, 11);
        sViewsWithIds.put(R.id.tvStation, 12);
        sViewsWithIds.put(R.id.tvTitle, 13);
        sViewsWithIds.put(R.id.ivStar1, 14);
        sViewsWithIds.put(R.id.ivStar2, 15);
        sViewsWithIds.put(R.id.ivStar3, 16);
        sViewsWithIds.put(R.id.ivStar4, 17);
        sViewsWithIds.put(R.id.ivStar5, 18);
        sViewsWithIds.put(R.id.llChat, 19);
        sViewsWithIds.put(R.id.tvImageCount, 20);
        sViewsWithIds.put(R.id.llPhone, 21);
        sViewsWithIds.put(R.id.tvPhoneCount, 22);
        sViewsWithIds.put(R.id.mvService, 23);
        sViewsWithIds.put(R.id.tvServiceHint, 24);
        sViewsWithIds.put(R.id.vpTime, 25);
        sViewsWithIds.put(R.id.llIndicator, 26);
        sViewsWithIds.put(R.id.tvBeGoodAt, 27);
        sViewsWithIds.put(R.id.tvEducation, 28);
        sViewsWithIds.put(R.id.tvInfo, 29);
        sViewsWithIds.put(R.id.tvMessage, 30);
        sViewsWithIds.put(R.id.rvTopic, 31);
        sViewsWithIds.put(R.id.tvTopicMore, 32);
        sViewsWithIds.put(R.id.llHome, 33);
        sViewsWithIds.put(R.id.llOrder, 34);
        sViewsWithIds.put(R.id.tvOrder, 35);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Starts with all bits set, but the constructor's invalidateAll narrows it to 0x1 right after
     * mapping; any non-zero value means a rebind is pending.
     */
    private long mDirtyFlags = -1L;

    public ActivityDoctorDetailsBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 36 is the array length, covering slot 0 for the root plus slots 1 to 35 from
        // sViewsWithIds; a smaller size would leave the higher slots without room.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds));
    }
    private ActivityDoctorDetailsBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 as the local field count because nothing is observed. Each cast must match the
        // view class in that slot; bindings[4] goes to ibMenu and bindings[3] to ibShare because
        // parameters follow field name order.
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[2]
            , (android.widget.ImageButton) bindings[4]
            , (android.widget.ImageButton) bindings[3]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[33]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[34]
            , (android.widget.LinearLayout) bindings[21]
            , (com.gongwen.marqueen.MarqueeView) bindings[23]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[8]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.support.v7.widget.RecyclerView) bindings[31]
            , (hx.resident.view.ObservableScrollView) bindings[6]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[11]
            , (hx.resident.view.ObservableViewPager) bindings[25]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the binding tag that the root view carried for mapping.
        this.mboundView0.setTag(null);
        // Stores this binding on the root, so later lookups by view, such as
        // DataBindingUtil.getBinding, return this same object.
        setRootTag(root);
        // Marks the binding dirty and schedules the first pass once every field is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Written under the same monitor that executeBindings and hasPendingBindings use, so
        // setting and clearing the flag cannot interleave.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings rather than running it now, so several
        // invalidations before the next frame lead to one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True only while the flag is set, that is, between invalidateAll and the next
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every id without storing anything, since the flag mapping lists no
        // variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 no observable is registered, so no field change can mark
        // this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and resets the flags under the lock; with only the invalidate flag defined, no
        // view updates follow.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
