/*
 * Builds the order-detail binding from an inflated RelativeLayout root. A static table gives each
 * of 38 view ids a slot from 1 to 38, the base class fills a 39-entry array from the view tree,
 * and the private constructor casts the slots into the constructor arguments of
 * ActivityOrderDetailBinding. The layout has no variables and no observed fields, so after
 * construction the binding's only state is one dirty bit. invalidateAll sets it and requests a
 * rebind, hasPendingBindings reads it, and executeBindings clears it, each under the object's
 * lock.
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
public class ActivityOrderDetailBindingImpl extends ActivityOrderDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is reserved for the root, so numbering starts at 1. R.id.cardView in slot 4 is
        // the first slot passed to the base constructor.
        sViewsWithIds.put(R.id.ivHeader, 1);
        sViewsWithIds.put(R.id.ibBack, 2);
        sViewsWithIds.put(R.id.scrollView, 3);
        sViewsWithIds.put(R.id.cardView, 4);
        sViewsWithIds.put(R.id.tvName, 5);
        sViewsWithIds.put(R.id.tvSex, 6);
        sViewsWithIds.put(R.id.tvType, 7);
        sViewsWithIds.put(R.id.tvReserveTime, 8);
        sViewsWithIds.put(R.id.ivHead, 9);
        sViewsWithIds.put(R.id.tvHospital, 10);
        sViewsWithIds.put(R.id.llDepartment, 11);
        sViewsWithIds.put(R.id.tvDepartment, 12);
        sViewsWithIds.put(R.id.llDoctor, 13);
        sViewsWithIds.put(R.id.tvDoctor, 14);
        sViewsWithIds.put(R.id.llPackage, 15);
        sViewsWithIds.put(R.id.tvPackage, 16);
        sViewsWithIds.put(R.id.tvCode1, 17);
        sViewsWithIds.put(R.id.tvCode, 18);
        sViewsWithIds.put(R.id.tvHint, 19);
        sViewsWithIds.put(R.id.ivUse, 20);
        sViewsWithIds.put(R.id.llOutpatient, 21);
        sViewsWithIds.put(R.id.tvOutpatientResult, 22);
        sViewsWithIds.put(R.id.llCheck, 23);
        sViewsWithIds.put(R.id.tvCheckResult, 24);
        sViewsWithIds.put(R.id.tvResultTitle, 25);
        sViewsWithIds.put(R.id.tvResult, 26);
        // The ids are used exactly as declared in the layout, including the underscored
        // phone_Daily and phone_Daily_detail.
        sViewsWithIds.put(R.id.phone_Daily, 27);
        sViewsWithIds.put(R.id.phone_Daily_detail, 28);
        sViewsWithIds.put(R.id.llWeight, 29);
        sViewsWithIds.put(R.id.llBloodGlucose, 30);
        sViewsWithIds.put(R.id.llBloodPressure, 31);
        sViewsWithIds.put(R.id.llScore, 32);
        sViewsWithIds.put(R.id.tvScore, 33);
        sViewsWithIds.put(R.id.starBard, 34);
        sViewsWithIds.put(R.id.tvTime, 35);
        sViewsWithIds.put(R.id.linearLayout, 36);
        sViewsWithIds.put(R.id.tvReserver, 37);
        sViewsWithIds.put(R.id.tvDelete, 38);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    public ActivityOrderDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 39 is the root slot plus the 38 ids. Adding an id in slot 39 would require raising this
        // size to 40.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 39, sIncludes, sViewsWithIds));
    }
    private ActivityOrderDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the base constructor's parameter order, not slot order: the first
        // is bindings[4] (cardView) and the second is bindings[2] (ibBack). Each cast must equal
        // the view's class in the layout. Here slots 29, 30 and 31 are cast to TextView, slot 28
        // to LinearLayout, slot 3 to ObservableScrollView and slot 34 to StarBar. Any mismatch
        // throws ClassCastException during construction.
        super(bindingComponent, root, 0
            , (android.support.v7.widget.CardView) bindings[4]
            , (android.widget.ImageButton) bindings[2]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[9]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.LinearLayout) bindings[36]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[31]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[32]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[27]
            , (android.widget.LinearLayout) bindings[28]
            , (hx.resident.view.ObservableScrollView) bindings[3]
            , (hx.resident.view.StarBar) bindings[34]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[7]
            );
        // Slot 0 must be a RelativeLayout, matching the layout's root element.
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's plain view tag after mapping.
        this.rootLayout.setTag(null);
        // Stores this binding on the root so it can be looked up from that view.
        setRootTag(root);
        // Leaves the binding pending until the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1 is used, and every invalidation sets the same value. Repeated calls
                // before a rebind therefore collapse into one pending state.
                mDirtyFlags = 0x1L;
        }
        // Runs after the lock is released.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work only while the bit is set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every id is reported as set even though nothing is stored, because the layout declares
        // no variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so field changes never request a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags together under the lock. With no expressions, the copied
        // flags drive no view updates.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L; 
}
