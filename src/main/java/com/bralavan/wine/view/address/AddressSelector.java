/*
 * Runs a step-by-step region picker inside an inflated view. Provinces are requested from the
 * AddressProvider at construction. Each list tap stores the choice, clears deeper levels and
 * requests the chosen area's children. Candidate lists and choices per level live in the parallel
 * arrays lists and selected. level says which one the tabs and the shared AreaAdapter show.
 * Replies pass through receive, which shows the new level or ends selection on an empty deeper
 * level. finish hands all four slots to the listener.
 */
package com.bralavan.wine.view.address;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bralavan.wine.R;
import com.bralavan.wine.base.BasePresenter;
import com.bralavan.wine.bean.AddressInfoBean;
import com.bralavan.wine.bean.BaseResponseBean;
import com.bralavan.wine.net.RetrofitHelper;
import com.bralavan.wine.subscriber.MyNewListener;
import com.bralavan.wine.subscriber.MyNewSubscriber;
import com.bralavan.wine.utils.DataConvertUtils;
import com.bralavan.wine.view.address.model.City;
import com.bralavan.wine.view.address.model.District;
import com.bralavan.wine.view.address.model.Province;
import com.bralavan.wine.view.address.model.Street;

import java.util.ArrayList;
import java.util.List;

/**
 * 省/市/区/街道 逐级选择器: 每级数据由 AddressProvider 提供 (默认按 areaId 向服务器取下级地区),
 * 选满 dataLevel 级或下级为空时回调 OnAddressSelectedListener。
 */
public class AddressSelector {

    private static final String HINT = "请选择";

    private final Context context;
    private final int dataLevel;
    private final View view;
    private final TextView[] tabs;
    private final ProgressBar progressBar;
    private final ListView listView;
    /**
     * The adapter reads lists[level] directly, so every change of level or list must be followed
     * by notifyDataSetChanged, which showLevel does.
     */
    private final AreaAdapter adapter = new AreaAdapter();

    /** 每一级的候选列表和已选项 */
    private final List<?>[] lists = new List<?>[4];
    /**
     * Index 0 to 3 is province, city, district, street. Each slot holds an instance of that model
     * class or null.
     */
    private final Object[] selected = new Object[4];
    /**
     * Index of the level currently shown in the list and highlighted in the tabs.
     */
    private int level = 0;

    /**
     * The default provider loads each level from the server.
     */
    private AddressProvider addressProvider = new ServerAddressProvider();
    private OnAddressSelectedListener listener;

    public AddressSelector(Context context, boolean fullScreen, int dataLevel) {
        this.context = context;
        // Clamped to 1..4 (6 becomes 4, 0 becomes 1). It is the number of levels the user must
        // pick before selection finishes.
        this.dataLevel = Math.max(1, Math.min(4, dataLevel));
        view = LayoutInflater.from(context).inflate(R.layout.address_selector, null);
        tabs = new TextView[]{view.findViewById(R.id.tv_province), view.findViewById(R.id.tv_city),
                view.findViewById(R.id.tv_district), view.findViewById(R.id.tv_street)};
        progressBar = view.findViewById(R.id.pb_address_loading);
        listView = view.findViewById(R.id.lv_address_list);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((parent, v, position, id) -> onItemSelected(position));
        view.findViewById(R.id.iv_address_close).setOnClickListener(v -> {
            if (listener != null) {
                listener.cancle();
            }
        });
        for (int i = 0; i < tabs.length; i++) {
            final int tabLevel = i;
            tabs[i].setOnClickListener(v -> {
                // A tab is only revisited once its list has loaded. Levels cleared by a newer
                // choice have null lists and ignore taps.
                if (lists[tabLevel] != null) {
                    showLevel(tabLevel);
                }
            });
        }
        showLevel(0);
        progressBar.setVisibility(View.VISIBLE);
        // The spinner stays visible until the reply reaches receive or the request fails.
        addressProvider.provideProvinces(data -> receive(0, data));
    }

    public View getView() {
        return view;
    }

    public void setOnAddressSelectedListener(OnAddressSelectedListener listener) {
        this.listener = listener;
    }

    private void receive(int target, List<?> data) {
        progressBar.setVisibility(View.GONE);
        // An empty province list is kept, since nothing is chosen yet. An empty deeper level ends
        // selection with what is chosen: a city without districts reports a null district and
        // street.
        if (target > 0 && (data == null || data.isEmpty())) {
            // 下级没有地区: 以已选的级别结束
            finish();
            return;
        }
        // A null province reply becomes an empty list, so the adapter count is 0 instead of
        // failing.
        lists[target] = data == null ? new ArrayList<>() : data;
        showLevel(target);
    }

    private void onItemSelected(int position) {
        selected[level] = lists[level].get(position);
        // Clearing every deeper choice and list stops a changed higher choice from reporting stale
        // children, and showLevel then hides those tabs.
        for (int i = level + 1; i < selected.length; i++) {
            selected[i] = null;
            lists[i] = null;
        }
        int next = level + 1;
        // Example: with dataLevel 3, picking a district (level 2) gives next 3, so selection
        // finishes without loading streets.
        if (next >= dataLevel) {
            showLevel(level);
            finish();
            return;
        }
        progressBar.setVisibility(View.VISIBLE);
        // The chosen area's id becomes the parent id of the next request. Here next is 1 to 3,
        // because it stays below dataLevel, which is at most 4.
        int parentId = idOf(selected[level]);
        if (next == 1) {
            addressProvider.provideCitiesWith(parentId, data -> receive(1, data));
        } else if (next == 2) {
            addressProvider.provideDistrictsWith(parentId, data -> receive(2, data));
        } else {
            addressProvider.provideStreetsWith(parentId, data -> receive(3, data));
        }
    }

    private void finish() {
        showLevel(level);
        if (listener != null) {
            // These casts hold because receive stores each provider's typed list at its own index,
            // and selections come only from those lists.
            listener.onAddressSelected((Province) selected[0], (City) selected[1],
                    (District) selected[2], (Street) selected[3]);
        }
    }

    private void showLevel(int target) {
        level = target;
        for (int i = 0; i < tabs.length; i++) {
            // A tab is visible within dataLevel when its index is not past the target or it
            // already has a choice. Example: dataLevel 4 and target 1 with nothing deeper chosen
            // shows only the province and city tabs.
            boolean shown = i < dataLevel && (i <= target || selected[i] != null);
            tabs[i].setVisibility(shown ? View.VISIBLE : View.GONE);
            tabs[i].setText(selected[i] != null ? nameOf(selected[i]) : HINT);
            tabs[i].setSelected(i == target);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Anything that is not a Province, City or District falls through to the Street cast.
     */
    private static String nameOf(Object area) {
        if (area instanceof Province) return ((Province) area).name;
        if (area instanceof City) return ((City) area).name;
        if (area instanceof District) return ((District) area).name;
        return ((Street) area).name;
    }

    private static int idOf(Object area) {
        if (area instanceof Province) return ((Province) area).id;
        if (area instanceof City) return ((City) area).id;
        if (area instanceof District) return ((District) area).id;
        return ((Street) area).id;
    }

    /**
     * A single adapter serves every level by always listing lists[level].
     */
    private class AreaAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return lists[level] == null ? 0 : lists[level].size();
        }

        @Override
        public Object getItem(int position) {
            return lists[level].get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView textView = (TextView) convertView;
            // Rows are plain TextViews created once and reused. They have 12dp padding, doubled on
            // the left.
            if (textView == null) {
                textView = new TextView(context);
                int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12,
                        context.getResources().getDisplayMetrics());
                textView.setPadding(padding * 2, padding, padding, padding);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            }
            Object area = getItem(position);
            textView.setText(nameOf(area));
            // Colors red the row whose id matches this level's choice, so going back to a tab
            // shows what was picked there.
            boolean chosen = selected[level] != null && idOf(selected[level]) == idOf(area);
            textView.setTextColor(chosen ? Color.parseColor("#FF2C2C") : Color.parseColor("#333333"));
            return textView;
        }
    }

    /**
     * 默认数据来源: area/list?areaId= 返回下级地区, 省级用 areaId 0。
     */
    private class ServerAddressProvider implements AddressProvider {

        @Override
        public void provideProvinces(AddressReceiver<Province> receiver) {
            // Every level uses the same endpoint keyed by the parent area id, with 0 for
            // provinces. A DataConvertUtils converter turns the raw items into the level's model
            // type.
            load(0, items -> receiver.send(DataConvertUtils.provinceConvert(items)));
        }

        @Override
        public void provideCitiesWith(int provinceId, AddressReceiver<City> receiver) {
            load(provinceId, items -> receiver.send(DataConvertUtils.cityConvert(items)));
        }

        @Override
        public void provideDistrictsWith(int cityId, AddressReceiver<District> receiver) {
            load(cityId, items -> receiver.send(DataConvertUtils.districtConvert(items)));
        }

        @Override
        public void provideStreetsWith(int districtId, AddressReceiver<Street> receiver) {
            load(districtId, items -> receiver.send(DataConvertUtils.streetConvert(items)));
        }

        private void load(int areaId, ItemsReceiver receiver) {
            RetrofitHelper.getInstance().getApiService().getAddressInfo(areaId)
                    .compose(BasePresenter.<BaseResponseBean<AddressInfoBean>>getTransformer())
                    .subscribe(new MyNewSubscriber<>(context, false, new MyNewListener<BaseResponseBean<AddressInfoBean>>() {
                        @Override
                        public void onComplete(BaseResponseBean<AddressInfoBean> result) {
                            // A missing datas or areaList becomes an empty list. For any level
                            // past provinces, receive treats that as having no deeper level.
                            ArrayList<AddressInfoBean.AddressInfoItem> items = result.datas == null
                                    || result.datas.areaList == null ? new ArrayList<>() : result.datas.areaList;
                            receiver.send(items);
                        }

                        @Override
                        public void onError(Throwable throwable) {
                            // On failure only the spinner is hidden and receive is not called, so
                            // the shown level stays as it was and the item can be tapped again to
                            // retry.
                            progressBar.setVisibility(View.GONE);
                        }
                    }));
        }
    }

    /**
     * Carries the raw server items from load to the converter for each level.
     */
    private interface ItemsReceiver {
        void send(ArrayList<AddressInfoBean.AddressInfoItem> items);
    }
}
