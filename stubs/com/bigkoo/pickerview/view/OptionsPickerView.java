/*
 * Stand-in for the Android-PickerView library (not served by any registry here): only the
 * members this app calls, written from its callers.
 */
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.List;

/**
 * Options on one or two linked levels, as set by setPicker; items show their toString().
 * The second level's list follows the item chosen on the first.
 */
public class OptionsPickerView<T> extends BasePickerView {

    private final OnOptionsSelectListener listener;
    private final NumberPicker wheel1;
    private final NumberPicker wheel2;
    private List<T> options1Items;
    private List<? extends List<T>> options2Items;

    public OptionsPickerView(Context context, OnOptionsSelectListener listener, String title,
                             int submitColor, int cancelColor) {
        super(context, title, submitColor, cancelColor);
        this.listener = listener;
        wheel1 = addWheel();
        wheel2 = addWheel();
        wheel2.setVisibility(View.GONE);
        wheel1.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                fillSecondLevel(newVal);
            }
        });
    }

    public void setPicker(List<T> optionsItems) {
        setPicker(optionsItems, null);
    }

    public void setPicker(List<T> options1Items, List<? extends List<T>> options2Items) {
        this.options1Items = options1Items;
        this.options2Items = options2Items;
        fill(wheel1, options1Items);
        wheel2.setVisibility(options2Items == null ? View.GONE : View.VISIBLE);
        fillSecondLevel(wheel1.getValue());
    }

    private void fillSecondLevel(int option1) {
        if (options2Items == null) {
            return;
        }
        fill(wheel2, option1 < options2Items.size() ? options2Items.get(option1) : null);
    }

    private static void fill(NumberPicker wheel, List<?> items) {
        int size = items == null ? 0 : items.size();
        String[] labels = new String[Math.max(1, size)];
        labels[0] = "";
        for (int i = 0; i < size; i++) {
            labels[i] = String.valueOf(items.get(i));
        }
        // the labels must be cleared before a shorter range is set
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(labels.length - 1);
        wheel.setDisplayedValues(labels);
        wheel.setValue(0);
        wheel.setEnabled(size > 0);
    }

    @Override
    protected void onSubmit(View clickView) {
        if (listener == null) {
            return;
        }
        int option2 = options2Items == null ? 0 : wheel2.getValue();
        // The third index is always 0 in this stub, which has only two wheels; the library's
        // picker can also link a third level and passes its selection here.
        listener.onOptionsSelect(wheel1.getValue(), option2, 0, clickView);
    }
}
