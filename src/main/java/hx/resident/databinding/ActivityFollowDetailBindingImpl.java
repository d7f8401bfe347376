/*
 * Concrete binding for the follow detail layout. It finds every view that has an id in one walk of
 * the tree, passes them to the abstract parent's constructor, and keeps a one-bit dirty flag that
 * drives the refresh cycle. A static table maps each view id to a slot in the array that
 * mapBindings fills, and slot 0 holds the outer RelativeLayout. The binding watches no observable
 * fields and executeBindings writes no views, so the flag only records whether a refresh is
 * pending. invalidateAll sets it and executeBindings clears it, both under a lock on the instance.
 */
package hx.resident.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import hx.resident.R;

public class ActivityFollowDetailBindingImpl extends ActivityFollowDetailBinding  {

    /**
     * Null means no included layouts, so mapBindings treats every view it meets as part of this
     * one layout.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id maps to its slot in the bindings array. Slots run from 1 to 33 with no gaps and
        // must agree both with the count 34 passed to mapBindings and with the indexes read in the
        // private constructor. For example, R.id.weight goes to slot 28, which the constructor
        // casts to TextView and passes as the weight argument.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivHeader, 1);
        sViewsWithIds.put(R.id.ibBack, 2);
        sViewsWithIds.put(R.id.scrollView, 3);
        sViewsWithIds.put(R.id.cardView, 4);
        sViewsWithIds.put(R.id.tvName, 5);
        sViewsWithIds.put(R.id.tvSex, 6);
        sViewsWithIds.put(R.id.tvReserveTime, 7);
        sViewsWithIds.put(R.id.ivHead, 8);
        sViewsWithIds.put(R.id.tvFamilyDoctor, 9);
        sViewsWithIds.put(R.id.tvAddress, 10);
        sViewsWithIds.put(R.id.tvTeam, 11);
        sViewsWithIds.put(R.id.tvPhone, 12);
        sViewsWithIds.put(R.id.tvRemarks, 13);
        sViewsWithIds.put(R.id.llRefuse, 14);
        sViewsWithIds.put(R.id.tvRefuse, 15);
        sViewsWithIds.put(R.id.llScore, 16);
        sViewsWithIds.put(R.id.tvScore, 17);
        sViewsWithIds.put(R.id.starBard, 18);
        sViewsWithIds.put(R.id.llRecord, 19);
        sViewsWithIds.put(R.id.tvNoRecord, 20);
        sViewsWithIds.put(R.id.rvRecord, 21);
        sViewsWithIds.put(R.id.layout_doc_sign_view, 22);
        sViewsWithIds.put(R.id.image_doc_sign_view, 23);
        sViewsWithIds.put(R.id.image_doc_sign_name, 24);
        sViewsWithIds.put(R.id.tvTime, 25);
        sViewsWithIds.put(R.id.phone_Daily, 26);
        sViewsWithIds.put(R.id.phone_Daily_detail, 27);
        sViewsWithIds.put(R.id.weight, 28);
        sViewsWithIds.put(R.id.blood_glucose, 29);
        sViewsWithIds.put(R.id.blood_pressure, 30);
        sViewsWithIds.put(R.id.linearLayout, 31);
        sViewsWithIds.put(R.id.tvFollow, 32);
        sViewsWithIds.put(R.id.tvDelete, 33);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    /**
     * The public entry the library uses for a view of this layout. mapBindings walks root and
     * returns an array of 34 entries: the root at index 0 plus one entry for each id in
     * sViewsWithIds.
     */
    public ActivityFollowDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }
    /**
     * Arguments follow the parent's alphabetical parameter order rather than slot order, so each
     * one is fetched by its table index: bloodGlucose comes from slot 29 and bloodPressure from
     * slot 30. A localFieldCount of 0 means no observable objects are registered.
     */
    private ActivityFollowDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[30]
            , (android.support.v7.widget.CardView) bindings[4]
            , (android.widget.ImageButton) bindings[2]
            , (android.widget.TextView) bindings[24]
            , (android.widget.ImageView) bindings[23]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[8]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.TextView) bindings[26]
            , (android.widget.LinearLayout) bindings[27]
            , (android.support.v7.widget.RecyclerView) bindings[21]
            , (hx.resident.view.ObservableScrollView) bindings[3]
            , (hx.resident.view.StarBar) bindings[18]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[28]
            );
        // Slot 0 is the layout's outer view, which has no id entry in sViewsWithIds and so is kept
        // in its own field.
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag that the outer view carried while mapBindings matched it to this layout.
        this.rootLayout.setTag(null);
        // Records this binding on the root view, so a later lookup from the same view finds this
        // instance.
        setRootTag(root);
        // Must come after every field is set: it marks the binding dirty and schedules the first
        // refresh pass.
        invalidateAll();
    }

    /**
     * Sets the single dirty bit under the instance lock, then asks the library to schedule a
     * rebind. The lock stops this write from racing executeBindings, which clears the flag under
     * the same lock.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Reports true from invalidateAll until executeBindings takes and clears the flag. The read is
     * locked so it agrees with both writers.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * With a localFieldCount of 0 nothing is observed, so no field change ever asks for a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Swaps the flags to 0 under the lock, so hasPendingBindings turns false once a refresh has
     * run; no view is written.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L; 
}
