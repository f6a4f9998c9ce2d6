/*
 * Shows up to three NumberPicker wheels in the bottom dialog, each filled from one level of the
 * lists. The first wheel shows options1, the second shows the options2 sublist at the first
 * wheel's index, and the third shows the options3 sublist at the first two indices. Turning a
 * wheel refills the wheels after it from position 0. A level given as null or empty hides its
 * wheel. Submit reports the three wheel values to the listener, and both buttons dismiss the
 * dialog; the wheels stay unfilled until setPicker or setSelectOptions runs.
 */
package com.bigkoo.pickerview;

import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.model.IPickerViewData;
import com.bigkoo.pickerview.view.BasePickerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A picker of up to three linked option lists (e.g. province, city, area): the second list
 * depends on the first choice, the third on the first two. Confirming hands the three positions
 * to the listener.
 */
public class OptionsPickerView<T> extends BasePickerView implements View.OnClickListener {

    /**
     * Index 0, 1 and 2 match the depth of options1, options2 and options3.
     */
    private final NumberPicker[] wheels = new NumberPicker[3];
    private final TextView tvTitle;
    private ArrayList<T> options1;
    private ArrayList<ArrayList<T>> options2;
    private ArrayList<ArrayList<ArrayList<T>>> options3;
    private OnOptionsSelectListener optionsSelectListener;

    public OptionsPickerView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.pickerview_options, contentContainer);
        findViewById(R.id.btnSubmit).setOnClickListener(this);
        findViewById(R.id.btnCancel).setOnClickListener(this);
        tvTitle = (TextView) findViewById(R.id.tvTitle);
        LinearLayout layout = (LinearLayout) findViewById(R.id.optionspicker);
        for (int i = 0; i < wheels.length; i++) {
            wheels[i] = new NumberPicker(context);
            // Blocking descendant focus keeps the NumberPicker's inner text field from taking
            // focus, so no keyboard opens and values cannot be typed.
            wheels[i].setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            // Width 0 with weight 1 splits the row equally among the visible wheels; a GONE wheel
            // takes no space, so two shown wheels get half each.
            layout.addView(wheels[i], new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        wheels[0].setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                // newVal indexes the sublists: choosing item 2 on wheel 0 fills wheel 1 from
                // options2.get(2) at 0 and wheel 2 from options3.get(2).get(0).
                fill(1, options2 == null ? null : options2.get(newVal), 0);
                fill(2, options3 == null ? null : options3.get(newVal).get(0), 0);
            }
        });
        wheels[1].setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                // The third level depends on both indices, so wheel 0's current value is read
                // here.
                fill(2, options3 == null ? null : options3.get(wheels[0].getValue()).get(newVal), 0);
            }
        });
    }

    /** The option lists; linkage is always on here: each list follows the choice before it. */
    public void setPicker(ArrayList<T> options1, ArrayList<ArrayList<T>> options2,
                          ArrayList<ArrayList<ArrayList<T>>> options3, boolean linkage) {
        this.options1 = options1;
        this.options2 = options2;
        this.options3 = options3;
        // Filling starts here, with every wheel on its first item.
        setSelectOptions(0, 0, 0);
    }

    public void setSelectOptions(int option1) {
        setSelectOptions(option1, 0, 0);
    }

    public void setSelectOptions(int option1, int option2) {
        setSelectOptions(option1, option2, 0);
    }

    /**
     * Wheel 0 is filled first and its clamped value, not option1, picks the sublists; option1 = 10
     * on a 4-item list becomes 3, so options2.get(3) is used.
     */
    public void setSelectOptions(int option1, int option2, int option3) {
        fill(0, options1, option1);
        int first = wheels[0].getValue();
        fill(1, options2 == null || options2.isEmpty() ? null : options2.get(first), option2);
        fill(2, options3 == null || options3.isEmpty() ? null : options3.get(first).get(wheels[1].getValue()), option3);
    }

    private void fill(int index, List<T> items, int selected) {
        NumberPicker wheel = wheels[index];
        if (items == null || items.isEmpty()) {
            wheel.setVisibility(View.GONE);
            return;
        }
        String[] texts = new String[items.size()];
        for (int i = 0; i < texts.length; i++) {
            T item = items.get(i);
            texts[i] = item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item);
        }
        wheel.setVisibility(View.VISIBLE);
        // The old labels are cleared before the range changes; with 3 old labels and a new list of
        // 5, setting max 4 while they are attached would index past them.
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(texts.length - 1);
        wheel.setDisplayedValues(texts);
        // Clamps the selection into 0..size-1: -2 gives 0, and 7 on a 5-item list gives 4.
        wheel.setValue(Math.max(0, Math.min(selected, texts.length - 1)));
    }

    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    public void setCyclic(boolean cyclic) {
        setCyclic(cyclic, cyclic, cyclic);
    }

    public void setCyclic(boolean cyclic1, boolean cyclic2, boolean cyclic3) {
        // Wrapping lets scrolling past the last item continue at the first.
        wheels[0].setWrapSelectorWheel(cyclic1);
        wheels[1].setWrapSelectorWheel(cyclic2);
        wheels[2].setWrapSelectorWheel(cyclic3);
    }

    public void setTextSize(float textSize) {
        // NumberPicker.setTextSize exists only from Android 10 (API 29), so below that this does
        // nothing; the size is scaled like sp, e.g. 18 at scaledDensity 2.0 gives 36 px.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            for (NumberPicker wheel : wheels) {
                wheel.setTextSize(textSize * wheel.getResources().getDisplayMetrics().scaledDensity);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Cancel, or submit with no listener, only dismisses.
        if (v.getId() == R.id.btnSubmit && optionsSelectListener != null) {
            optionsSelectListener.onOptionsSelect(wheels[0].getValue(), wheels[1].getValue(), wheels[2].getValue());
        }
        dismiss();
    }

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int option2, int options3);
    }

    /**
     * Holds one listener; a later call replaces it and null stops reporting.
     */
    public void setOnoptionsSelectListener(OnOptionsSelectListener optionsSelectListener) {
        this.optionsSelectListener = optionsSelectListener;
    }
}
