/*
 * Maps the hospital details view tree into the parent's 27 fields and runs an empty rebind cycle.
 * A static table gives each id a slot from 1 to 27. The public constructor asks mapBindings for a
 * 28-slot array, with the root FrameLayout in slot 0, and the private constructor casts each slot
 * into the matching parent parameter. After that, invalidateAll sets a one-bit dirty flag and
 * schedules a rebind, and executeBindings clears the flag. All access to the flag is synchronized
 * on this instance.
 */
package hx.resident.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import hx.resident.R;

/**
 * No variables or expressions: the binding maps views to fields and tracks dirty state.
 */
public class ActivityHospitalDetailsBindingImpl extends ActivityHospitalDetailsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // This layout binds no included layouts.
        sIncludes = null;
        // Slots are numbered from 1 because 0 belongs to the root. Changing, adding or removing an
        // entry means updating the array size below and every bindings index in the private
        // constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scrollView, 1);
        sViewsWithIds.put(R.id.tvName, 2);
        sViewsWithIds.put(R.id.tvStation, 3);
        sViewsWithIds.put(R.id.tvAddress, 4);
        sViewsWithIds.put(R.id.ivCall, 5);
        sViewsWithIds.put(R.id.tvInfo, 6);
        sViewsWithIds.put(R.id.tvService, 7);
        sViewsWithIds.put(R.id.rvDepartment, 8);
        sViewsWithIds.put(R.id.tvDepartmentHint, 9);
        sViewsWithIds.put(R.id.tvDoctorMore, 10);
        sViewsWithIds.put(R.id.rvDoctor, 11);
        sViewsWithIds.put(R.id.tvDoctorHint, 12);
        sViewsWithIds.put(R.id.tvFamilyMore, 13);
        sViewsWithIds.put(R.id.rvFamilyTeam, 14);
        sViewsWithIds.put(R.id.tvExpertMore, 15);
        sViewsWithIds.put(R.id.rvExpertTeam, 16);
        sViewsWithIds.put(R.id.tvExpertTeamHint, 17);
        sViewsWithIds.put(R.id.tvDynamicMore, 18);
        sViewsWithIds.put(R.id.rvCommunityDynamic, 19);
        sViewsWithIds.put(R.id.tvCommunityDynamicHint, 20);
        sViewsWithIds.put(R.id.tvTopicMore, 21);
        sViewsWithIds.put(R.id.rvTopic, 22);
        sViewsWithIds.put(R.id.tvTopicHint, 23);
        sViewsWithIds.put(R.id.cardView, 24);
        sViewsWithIds.put(R.id.ivHeader, 25);
        sViewsWithIds.put(R.id.ibBack, 26);
        sViewsWithIds.put(R.id.ibMenu, 27);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout rootLayout;

    public ActivityHospitalDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size of 28 is the 27 ids in the table plus the root. A slot at or above this size
        // would not fit in the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private ActivityHospitalDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The first arguments show the mapping. R.id.cardView is slot 24, so bindings[24] becomes
        // cardView. The back and menu buttons come from slots 26 and 27, and slot 1, the scroll
        // view, is passed twelfth as scrollView. The 0 means no observed objects.
        super(bindingComponent, root, 0
            , (android.support.v7.widget.CardView) bindings[24]
            , (android.widget.ImageButton) bindings[26]
            , (android.widget.ImageButton) bindings[27]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[25]
            , (android.support.v7.widget.RecyclerView) bindings[19]
            , (android.support.v7.widget.RecyclerView) bindings[8]
            , (android.support.v7.widget.RecyclerView) bindings[11]
            , (android.support.v7.widget.RecyclerView) bindings[16]
            , (android.support.v7.widget.RecyclerView) bindings[14]
            , (android.support.v7.widget.RecyclerView) bindings[22]
            , (hx.resident.view.ObservableScrollView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[21]
            );
        // Slot 0 is the root. It must be a FrameLayout for this cast to succeed.
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        // Clears the plain tag that marked the root for mapping. setRootTag then stores this
        // binding on the root, so DataBindingUtil.getBinding(root) and a repeated bind(root)
        // return this instance.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // The field initializer has set the flag to -1 by this point. invalidateAll replaces it
        // with 1 and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough because invalidation is the only reason to rebind.
                mDirtyFlags = 0x1L;
        }
        // Requested after the lock is released. It schedules executeBindings and does not run it
        // inline.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from invalidateAll until the next executeBindings, which sets the flag back to
            // 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so any id and value are ignored and the result is
        // always true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No objects are observed, so this can never request a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flag inside one lock means an invalidation from another thread is
        // either consumed here or left pending for the next pass, never lost halfway.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L; 
}
