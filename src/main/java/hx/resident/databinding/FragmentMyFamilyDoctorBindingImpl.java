/*
 * Supplies the concrete binding for fragment_my_family_doctor. It maps 35 ids to array slots 1 to
 * 35, lets ViewDataBinding fill a 36-slot array from the view tree, and passes the views to the
 * parent constructor in its field order. A dirty flag, guarded by synchronized(this), tracks
 * pending rebinds: the constructor and invalidateAll set it, hasPendingBindings reads it, and
 * executeBindings clears it. No variables or observed fields are handled, so a rebind changes no
 * view.
 */
package hx.resident.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import hx.resident.R;

public class FragmentMyFamilyDoctorBindingImpl extends FragmentMyFamilyDoctorBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots are assigned in the order the ids are listed here. Slot 0 stays free for the
        // outermost view, so the array needs 36 entries.
        sViewsWithIds.put(R.id.root, 1);
        sViewsWithIds.put(R.id.llSign, 2);
        sViewsWithIds.put(R.id.tvSign, 3);
        sViewsWithIds.put(R.id.tvInreview, 4);
        sViewsWithIds.put(R.id.rlInfo, 5);
        sViewsWithIds.put(R.id.ivHeader, 6);
        sViewsWithIds.put(R.id.scrollView, 7);
        sViewsWithIds.put(R.id.tvName, 8);
        sViewsWithIds.put(R.id.tvCommunity, 9);
        sViewsWithIds.put(R.id.tvOrder, 10);
        sViewsWithIds.put(R.id.cardView, 11);
        sViewsWithIds.put(R.id.rvCommunity, 12);
        sViewsWithIds.put(R.id.rvFirst, 13);
        sViewsWithIds.put(R.id.tvCount1, 14);
        sViewsWithIds.put(R.id.rv1, 15);
        sViewsWithIds.put(R.id.tvCount2, 16);
        sViewsWithIds.put(R.id.rv2, 17);
        sViewsWithIds.put(R.id.tvCount3, 18);
        sViewsWithIds.put(R.id.rv3, 19);
        sViewsWithIds.put(R.id.tvCount4, 20);
        sViewsWithIds.put(R.id.rv4, 21);
        sViewsWithIds.put(R.id.tvCount5, 22);
        sViewsWithIds.put(R.id.rv5, 23);
        sViewsWithIds.put(R.id.tvCount6, 24);
        sViewsWithIds.put(R.id.rv6, 25);
        sViewsWithIds.put(R.id.tvCount7, 26);
        sViewsWithIds.put(R.id.rv7, 27);
        sViewsWithIds.put(R.id.tvUnbind, 28);
        sViewsWithIds.put(R.id.llMaster, 29);
        sViewsWithIds.put(R.id.tvRemove, 30);
        sViewsWithIds.put(R.id.tvUnSign, 31);
        sViewsWithIds.put(R.id.tvState, 32);
        sViewsWithIds.put(R.id.svSignTo, 33);
        sViewsWithIds.put(R.id.tvReBinding, 34);
        sViewsWithIds.put(R.id.tvSignTo, 35);
    }
    /**
     * Every bit starts set, so work counts as pending before the constructor's invalidateAll
     * narrows the flag to bit 0.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentMyFamilyDoctorBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 36 = 35 mapped ids + slot 0. mapBindings fills each slot from the view tree under root;
        // there are no included layouts, since sIncludes is null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds));
    }
    private FragmentMyFamilyDoctorBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's field order. For example, cardView comes first and reads
        // bindings[11], the slot given to R.id.cardView, while the field named root reads
        // bindings[1], not slot 0. A local field count of 0 registers no observable objects.
        super(bindingComponent, root, 0
            , (android.support.v7.widget.CardView) bindings[11]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.support.v7.widget.RecyclerView) bindings[15]
            , (android.support.v7.widget.RecyclerView) bindings[17]
            , (android.support.v7.widget.RecyclerView) bindings[19]
            , (android.support.v7.widget.RecyclerView) bindings[21]
            , (android.support.v7.widget.RecyclerView) bindings[23]
            , (android.support.v7.widget.RecyclerView) bindings[25]
            , (android.support.v7.widget.RecyclerView) bindings[27]
            , (android.support.v7.widget.RecyclerView) bindings[12]
            , (android.support.v7.widget.RecyclerView) bindings[13]
            , (hx.resident.view.ObservableScrollView) bindings[7]
            , (hx.resident.view.ObservableScrollView) bindings[33]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[28]
            );
        // Slot 0 holds the outermost view, which must be a LinearLayout for this cast. Its tag is
        // cleared once mapping is done.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view, so a later bind call on that view can find it.
        setRootTag(root);
        // Requests the first rebind, leaving hasPendingBindings true until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Sets the flag under the lock shared with executeBindings and hasPendingBindings, then
        // asks ViewDataBinding to schedule a rebind.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Only a nonzero flag counts as pending. There are no child bindings to check.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true for any variable id without storing the value.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch has no cases, so every change notification returns false, matching the local
        // field count of 0.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and zeroes the flag in one locked step. The copied value is not used, so a rebind
        // only brings hasPendingBindings back to false.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
