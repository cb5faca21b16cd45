/*
 * Shows a two-level province and city picker built from a bundled JSON file. getInstance first
 * reloads the data into two parallel lists: provinces, and one city list per province. It then
 * builds the picker and shows it over the activity's content view. Confirming writes the joined
 * names into the given TextView and passes that text, with the province and city values, to the
 * static listener. Cancelling closes the picker without a callback.
 */
package com.bralavan.wine.view.adapay;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.bralavan.wine.R;
import com.bralavan.wine.utils.LocalJsonResolutionUtils;

import java.util.ArrayList;

public class CitySelectPicker {

    private OptionsPickerView optionsPickerView;
    private ArrayList<AdaPayCity> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<CitiesDTO>> options2Items = new ArrayList<>();
    public static OnPickerListener listener;

    public void getInstance(Activity context, final TextView textView) {
        initJsonData(context);

        optionsPickerView = new OptionsPickerBuilder(context, (options1, options2, options3, v) -> {

                //返回的分别是三个级别的选中位置
                String option1Str = options1Items.get(options1).getPickerViewText();
                // options2Items is indexed by province first, so options2 selects within the
                // chosen province's city list.
                String option2Str = options2Items.get(options1).get(options2).getPickerViewText();
                String provCode = options1Items.get(options1).getValue();
                String areaCode = options2Items.get(options1).get(options2).getValue();
                StringBuilder result = new StringBuilder();
                result.append(option1Str);
                // The city name is dropped when it equals the province name, so a pair like
                // "A"/"A" shows "A" rather than "AA". Differing names are joined with no
                // separator.
                if (!option1Str.equals(option2Str)) {
                    result.append(option2Str);
                }
                textView.setText(result);
                if (listener != null) {
                    listener.onSelect(result.toString(), provCode, areaCode);
                }
        })
                .setTitleText("城市选择")

                .setDividerColor(Color.parseColor("#202020"))
                .setTextColorCenter(Color.parseColor("#282828"))//设置选中项文字颜色
                .setContentTextSize(18)//文字大小
                .setLineSpacingMultiplier(2)//行间距
                .setLayoutRes(R.layout.item_picker_options, v -> {
                    TextView tvSubmit = v.findViewById(R.id.btnSubmit);
                    TextView tvCancel = v.findViewById(R.id.btnCancel);
                    tvSubmit.setOnClickListener(v1 -> {
                        // returnData reports the current wheel positions to the selection callback
                        // above. Cancel skips it, so nothing is written or reported.
                        optionsPickerView.dismiss();
                        optionsPickerView.returnData();

                    });
                    tvCancel.setOnClickListener(v12 -> {

                        optionsPickerView.dismiss();
                    });
                })
                .setDecorView((ViewGroup) context.getWindow().getDecorView().findViewById(android.R.id.content))
                .build();

        optionsPickerView.setPicker(options1Items, options2Items);//二级选择器
        optionsPickerView.show();
    }

    //解析json获取数据
    private void initJsonData(Context context) {
        // Cleared first so that repeated getInstance calls don't append a second copy of the data.
        options1Items.clear();
        options2Items.clear();

        // The file must hold a JSON array of province objects, and Gson maps each element to an
        // AdaPayCity.
        String dataStr = LocalJsonResolutionUtils.getJson("AdapayCity.json", context);

        JsonParser parser = new JsonParser();
        JsonArray jsonArray = parser.parse(dataStr).getAsJsonArray();

        for (JsonElement city : jsonArray) {
            AdaPayCity adapayCity = new Gson().fromJson(city, AdaPayCity.class);
            options1Items.add(adapayCity);
        }

        /**
         * 添加城市数据
         */
        for (int i = 0; i < options1Items.size(); i++) {//遍历省份
            // One city list is added per province, in province order, which keeps
            // options2Items.get(i) aligned with options1Items.get(i) as the two-level picker
            // requires.
            ArrayList<CitiesDTO> CityList = new ArrayList<>();//该省的城市列表（第二级）
            for (int c = 0; c < options1Items.get(i).getCities().size(); c++) {
                //遍历该省份的所有城市
                CitiesDTO city = options1Items.get(i).getCities().get(c);
                CityList.add(city);//添加城市
            }
            options2Items.add(CityList);//添加城市列表
        }
    }

    public interface OnPickerListener {
        void onSelect(String text, String provCode, String areaCode);
    }


    public void setListener(OnPickerListener listener) {
        this.listener = listener;
    }
}
