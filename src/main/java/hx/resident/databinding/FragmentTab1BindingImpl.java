/*
 * Binds the 23 views that have ids in a fragment layout to the typed fields declared by
 * FragmentTab1Binding, and keeps one dirty bit for rebinding. The public constructor has
 * mapBindings walk the inflated tree once. It fills an array indexed by the numbers in
 * sViewsWithIds, with slot 0 holding the root. The private constructor then casts each slot to the
 * field type the superclass expects. Dirty state lives in mDirtyFlags under this object's lock:
 * invalidateAll sets it, hasPendingBindings reads it and executeBindings clears it.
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
public class FragmentTab1BindingImpl extends FragmentTab1Binding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id is paired with its slot in the array that mapBindings returns. Slot 0 is kept
        // for the root, so the ids run from 1 to 23.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scrollView, 1);
        sViewsWithIds.put(R.id.tvFamilyDoctor, 2);
        sViewsWithIds.put(R.id.tvExpertTeam, 3);
        sViewsWithIds.put(R.id.tvDoctorNearby, 4);
        sViewsWithIds.put(R.id.tvDoctorAll, 5);
        sViewsWithIds.put(R.id.llMyFamilyDoctor, 6);
        sViewsWithIds.put(R.id.llFollow, 7);
        sViewsWithIds.put(R.id.llPackage, 8);
        sViewsWithIds.put(R.id.rlConsultPhone, 9);
        sViewsWithIds.put(R.id.rlConsultImage, 10);
        sViewsWithIds.put(R.id.llOutpatient, 11);
        sViewsWithIds.put(R.id.llCheck, 12);
        sViewsWithIds.put(R.id.llHelp, 13);
        sViewsWithIds.put(R.id.llTopic, 14);
        sViewsWithIds.put(R.id.rvTopic, 15);
        sViewsWithIds.put(R.id.tvTopicHint, 16);
        sViewsWithIds.put(R.id.llDynamic, 17);
        sViewsWithIds.put(R.id.rvDynamic, 18);
        sViewsWithIds.put(R.id.tvDynamicHint, 19);
        sViewsWithIds.put(R.id.vHeader, 20);
        sViewsWithIds.put(R.id.tvSearch, 21);
        sViewsWithIds.put(R.id.ivMessage, 22);
        sViewsWithIds.put(R.id.vMsgHint, 23);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout rootLayout;

    public FragmentTab1BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 24 is the array length: the root at index 0 plus the 23 numbered views. sIncludes is
        // null because the layout pulls in no included bindings.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private FragmentTab1BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed local fields, and there are none. Slots are passed in
        // the superclass's parameter order, not in numeric order. Each index must match the view
        // type it is cast to, or construction fails with a ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[22]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.support.v7.widget.RecyclerView) bindings[18]
            , (android.support.v7.widget.RecyclerView) bindings[15]
            , (hx.resident.view.ObservableScrollView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[16]
            , (android.view.View) bindings[20]
            , (android.view.View) bindings[23]
            );
        // Slot 0 is the outer view of the layout, so its element must be a FrameLayout for this
        // cast to succeed.
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        // Clears the tag that mapBindings used to find the root. setRootTag then records this
        // binding on the root view, so later lookups from that view return this instance.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // The field initializer set mDirtyFlags to -1 after the superclass constructor returned.
        // This call replaces that value with the single bit 1 and schedules the first binding
        // pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag in use, because nothing else can change.
                mDirtyFlags = 0x1L;
        }
        // Runs after the lock is released. It asks the library to run a binding pass later, and
        // that pass reaches executeBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, including the initial -1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any variableId and returns true without storing variable, so every id gets the
        // same answer.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so a change callback never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing under one lock means a concurrent invalidateAll either lands
            // before and is consumed here, or lands after and stays pending for the next pass. No
            // view is written, since there are no expressions to evaluate.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L; 
}
