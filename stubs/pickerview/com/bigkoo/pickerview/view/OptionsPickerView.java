// Stand-in for Android-PickerView's OptionsPickerView (com.bigkoo.pickerview): one to three linked
// wheels (the second lists the children of the first one's choice); returns the chosen indexes.
// An item shows its getPickerViewText() when it has one, else its toString().
package com.bigkoo.pickerview.view;

import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {
    private final NumberPicker[] wheels = new NumberPicker[3];
    private final int[] selected = new int[3];
    private List<T> options1;
    private List<List<T>> options2;
    private List<List<List<T>>> options3;

    public OptionsPickerView(PickerOptions options) {
        super(options);
        selected[0] = options.option1;
    }

    public void setPicker(List<T> options1) {
        setPicker(options1, null, null);
    }

    public void setPicker(List<T> options1, List<List<T>> options2) {
        setPicker(options1, options2, null);
    }

    public void setPicker(List<T> options1, List<List<T>> options2, List<List<List<T>>> options3) {
        this.options1 = options1;
        this.options2 = options2;
        this.options3 = options3;
        int count = options3 != null ? 3 : options2 != null ? 2 : 1;
        for (int i = 0; i < count; i++) {
            if (wheels[i] == null) {
                final int level = i;
                wheels[i] = addWheel();
                wheels[i].setOnValueChangedListener((picker, oldVal, newVal) -> {
                    selected[level] = newVal;
                    refresh();
                });
            }
        }
        refresh();
    }

    private List<?> items(int level) {
        if (level == 0) {
            return options1;
        }
        List<?> parent = level == 1 ? options2 : options3 == null || selected[0] >= options3.size() ? null : options3.get(selected[0]);
        int index = selected[level - 1];
        return parent == null || index >= parent.size() ? null : (List<?>) parent.get(index);
    }

    private static String text(Object item) {
        try {
            return String.valueOf(item.getClass().getMethod("getPickerViewText").invoke(item));
        } catch (Exception e) {
            return String.valueOf(item);
        }
    }

    private void refresh() {
        for (int level = 0; level < 3 && wheels[level] != null; level++) {
            List<?> list = items(level);
            int size = list == null ? 0 : list.size();
            String[] texts = new String[Math.max(size, 1)];
            texts[0] = "";
            for (int i = 0; i < size; i++) {
                texts[i] = text(list.get(i));
            }
            selected[level] = Math.max(0, Math.min(selected[level], texts.length - 1));
            NumberPicker wheel = wheels[level];
            wheel.setDisplayedValues(null);
            wheel.setMinValue(0);
            wheel.setMaxValue(texts.length - 1);
            wheel.setDisplayedValues(texts);
            wheel.setValue(selected[level]);
            wheel.setWrapSelectorWheel(options.cyclic);
        }
    }

    @Override
    public void returnData() {
        if (options.optionsSelectListener != null) {
            // Passes the whole overlay as the view argument, where the library passes the view
            // that was clicked.
            options.optionsSelectListener.onOptionsSelect(selected[0], selected[1], selected[2], rootView);
        }
    }
}
