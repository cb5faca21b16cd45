/*
 * Shows a one-level bank picker over the activity's content view, filled from the list the caller
 * passes in. Confirming writes the chosen bank's text into the given TextView and passes its name
 * and code to the static listener. Cancelling only closes the picker. The listener is read only at
 * confirm time, so it can be set any time before then.
 */
package com.bralavan.wine.view.adapay;

import android.app.Activity;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bralavan.wine.R;

import java.util.ArrayList;

public class BankSelectPicker {

    private OptionsPickerView      optionsPickerView;
    private ArrayList<AdaPayBank> options1Items = new ArrayList<>();
    /**
     * Static, so one listener is shared by every instance, and setListener on any of them replaces
     * it for all.
     */
    public static OnPickerListener listener;

    /**
     * Each call clears the list and then copies the new data in, so repeated calls never keep
     * banks from an earlier list.
     */
    public void getInstance(Activity context, final TextView textView, ArrayList<AdaPayBank> data) {
        //选项1
        options1Items.clear();
        options1Items.addAll(data);

        optionsPickerView = new OptionsPickerBuilder(context, (options1, options2, options3, v)
                -> {
            //返回的分别是三个级别的选中位置
            textView.setText(options1Items.get(options1).getPickerViewText());
            // options1 is the wheel position, which indexes the same list given to setPicker
            // below.
            if (listener != null) {
                listener.onSelect(options1Items.get(options1).getPickerViewText(), options1Items.get(options1).getBankCode());
            }
        })
                .setTitleText("银行选择")

                .setDividerColor(Color.parseColor("#202020"))
                .setTextColorCenter(Color.parseColor("#282828"))//设置选中项文字颜色
                .setContentTextSize(18)//文字大小
                .setLineSpacingMultiplier(2)//行间距
                .setLayoutRes(R.layout.item_picker_options, v -> {
                    TextView tvSubmit = v.findViewById(R.id.btnSubmit);
                    TextView tvCancel = v.findViewById(R.id.btnCancel);
                    // Calling returnData makes the library report the current wheel position to
                    // the selection callback above. Without it, confirm would only close the
                    // picker.
                    tvSubmit.setOnClickListener(v1 -> {
                        optionsPickerView.dismiss();
                        optionsPickerView.returnData();
                    });
                    tvCancel.setOnClickListener(v12 -> {
                        optionsPickerView.dismiss();
                    });
                })
                .setDecorView((ViewGroup) context.getWindow().getDecorView().findViewById(android.R.id.content))
                .build();

        optionsPickerView.setPicker(options1Items);//一级选择器
        optionsPickerView.show();

    }

    public interface OnPickerListener {
        void onSelect(String Bank, String Bank_code);
    }


    public void setListener(OnPickerListener listener) {
        this.listener = listener;
    }
}
