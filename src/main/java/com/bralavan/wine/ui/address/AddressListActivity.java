/*
 * Shows the user's saved addresses in a pull-to-refresh list and lets the user pick one, open it
 * for editing, add a new one, delete one after a confirmation dialog, or flip its default flag.
 * Every change goes to the server and is followed by a full reload through httpGetAddressList,
 * which replaces the contents of mAddressList, the same list the adapter draws from. Results reach
 * other screens through EventBus: a pick posts AddressSelectBus, a delete posts AddressDeleteBus,
 * and an incoming AddressListRefreashBus triggers a reload while the activity is registered
 * between init and onDestroy.
 */
package com.bralavan.wine.ui.address;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.bralavan.wine.R;
import com.bralavan.wine.base.BaseActivity;
import com.bralavan.wine.base.BasePresenter;
import com.bralavan.wine.bean.AddressDeleteBus;
import com.bralavan.wine.bean.AddressListBean;
import com.bralavan.wine.bean.AddressSelectBus;
import com.bralavan.wine.bean.BaseDataBean;
import com.bralavan.wine.bean.ebbean.AddressListRefreashBus;
import com.bralavan.wine.net.RetrofitHelper;
import com.bralavan.wine.subscriber.DkListener;
import com.bralavan.wine.subscriber.DkSubscriber;
import com.bralavan.wine.ui.address.adapter.AddressAdapter;
import com.bralavan.wine.utils.DataUtils;
import com.bralavan.wine.utils.DkToastUtils;
import com.bralavan.wine.utils.EmptyViewUtils;
import com.bralavan.wine.view.dialog.NormalTipDialog;
import com.bralavan.wine.view.toobar.ToolbarBuilder;

import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AddressListActivity extends BaseActivity {
    @BindView(R.id.tv_add)
    TextView tvAdd;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    LinearLayout mLLNoAddress;
    @BindView(R.id.swipeRefreash)
    SwipeRefreshLayout swipeRefreash;
    private AddressAdapter mAddressAdapter;
    /**
     * Backing list shared with mAddressAdapter; it is refilled in place and followed by
     * notifyDataSetChanged, and the click positions the adapter reports index straight into it.
     */
    ArrayList<AddressListBean.AddressListEntity> mAddressList = new ArrayList<>();
    String mPhone = "";

    /**
     * Opens the list; with isSelect true, tapping an entry's top area hands that entry back
     * through AddressSelectBus and closes the screen instead of opening the editor.
     */
    public static void startThis(Context context, boolean isSelect) {
        Intent intent = new Intent(context, AddressListActivity.class);
        intent.putExtra("isSelect", isSelect);
        context.startActivity(intent);
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_address_list;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setTitleWhite();
        // Paired with ebUnRegister in onDestroy.
        ebRegister();
        ToolbarBuilder.with(this).setTitle("地址管理").bind();
        mLLNoAddress = (LinearLayout) View.inflate(this, R.layout.layout_no_address, null);
        mAddressAdapter = new AddressAdapter(R.layout.item_take_address, mAddressList);
        // The adapter shows this view whenever mAddressList is empty, including after a failed
        // load that clears it.
        mAddressAdapter.setEmptyView(EmptyViewUtils.getListEmptyViewWrap(mContext, "暂无数据", R.mipmap.bg_empty_no_data));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAddressAdapter);

        initListener();
        // The first load runs only after the listeners are in place.
        httpGetAddressList();
    }

    @Override
    public BasePresenter setPresenter() {
        return null;
    }

    private void initListener() {
        // Handles the child views the adapter registers with addOnClickListener, sv (the default
        // switch) and ll_top (the entry's top area), dispatching on the clicked view id.
        mAddressAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.sv:
                    AddressListBean.AddressListEntity addressListEntity = mAddressList.get(position);
                    // The flag is read once into isDefault so the second test sees the old value:
                    // 0 becomes 1 and 1 becomes 0, while an old value such as 2 matches neither
                    // branch and the entry is sent unchanged.
                    int isDefault = addressListEntity.isDefault;
                    if (isDefault == 0) {
                        addressListEntity.isDefault = 1;
                    }
                    if (isDefault == 1) {
                        addressListEntity.isDefault = 0;
                    }
                    // The entry is changed in place before the request; the list is reloaded from
                    // the server once it accepts or rejects the edit.
                    httpEditAddress(addressListEntity);
                    break;
                case R.id.ll_top:
                    AddressListBean.AddressListEntity addressListEntity2 = mAddressList.get(position);
                    // Read from the launch intent on each tap; a missing extra counts as false, so
                    // an activity started without startThis opens the editor.
                    boolean isSelect = getIntent().getBooleanExtra("isSelect", false);
                    if (isSelect) {
                        AddressSelectBus addressSelectBus = new AddressSelectBus();
                        addressSelectBus.addressListEntity = addressListEntity2;
                        EventBus.getDefault().post(addressSelectBus);
                        finish();
                    } else {
                        Bundle bundle = new Bundle();
                        // AddressEditActivity receives the entry under the key address_data, the
                        // same key the editAddress callback uses.
                        bundle.putSerializable("address_data", addressListEntity2);
                        Intent intent = new Intent(AddressListActivity.this, AddressEditActivity.class);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }

                    break;
            }
        });
        // Opens the editor with no address_data extra, for a new address.
        tvAdd.setOnClickListener(v -> {
            startActivity(new Intent(this, AddressEditActivity.class));
        });
        mAddressAdapter.setAddressClickListener(new AddressAdapter.AddressClickListener() {
            @Override
            public void setDefaultAddress(AddressListBean.AddressListEntity item) {
                upDateAddress(item);
            }

            @Override
            public void deleteAddress(AddressListBean.AddressListEntity item) {
                // The left button does nothing, so only the right button goes on to the delete
                // request.
                NormalTipDialog flowerTipDialog = new NormalTipDialog("你确定删除该地址吗", "删除地址", new NormalTipDialog.DialogClick() {
                    @Override
                    public void leftClick() {

                    }

                    @Override
                    public void rightCLick() {
                        httpDeleteAddress(item);
                    }
                });
                flowerTipDialog.show(getFragmentManager(), "FlowerTipDialog");
            }

            @Override
            public void editAddress(AddressListBean.AddressListEntity item) {
                Intent intent = new Intent(AddressListActivity.this, AddressEditActivity.class);
                intent.putExtra("address_data", item);
                startActivity(intent);
            }
        });
        swipeRefreash.setColorSchemeColors(getResources().getColor(R.color.tv_grey));
        // Pull-to-refresh reloads the whole list; the spinner is stopped in each of the three
        // callbacks of httpGetAddressList.
        swipeRefreash.setOnRefreshListener(() -> httpGetAddressList());
    }

    public void upDateAddress(AddressListBean.AddressListEntity item) {
    }

    /**
     * Sends only the id, as a string; on success it reports the removed entry through
     * AddressDeleteBus and reloads, while on failure the list is left as it was.
     */
    private void httpDeleteAddress(AddressListBean.AddressListEntity item) {
        HashMap<String, String> map = new HashMap<>();
        map.put("addressId", "" + item.addressId);
        RetrofitHelper.getInstance().getApiService().deleteAddress(DataUtils.getBody(map))
                .compose(BasePresenter.getTransformer())
                .subscribe(new DkSubscriber(mContext, getClass(), true, new DkListener<BaseDataBean>() {
                    @Override
                    public void onSuccess(BaseDataBean baseDataBean) {
                        DkToastUtils.showToast("删除成功");
                        AddressDeleteBus addressDeleteBus = new AddressDeleteBus();
                        addressDeleteBus.addressListEntity = item;
                        EventBus.getDefault().post(addressDeleteBus);
                        httpGetAddressList();
                    }

                    @Override
                    public void onFailure(BaseDataBean baseDataBean) {
                        DkToastUtils.showToast("删除失败");
                    }
                }));
    }

    /**
     * Sends an empty parameter map and replaces the whole list with the server's addressList on
     * success; a failure or an error clears the list instead, so the screen falls back to the
     * empty view rather than keeping stale entries.
     */
    private void httpGetAddressList() {
        HashMap<String, String> map = new HashMap<>();
        RetrofitHelper.getInstance().getApiService().getAddressList(DataUtils.getBody(map))
                .compose(BasePresenter.getTransformer())
                .subscribe(new DkSubscriber(mContext, getClass(), true, new DkListener<AddressListBean>() {
                    @Override
                    public void onSuccess(AddressListBean addressListBean) {
                        swipeRefreash.setRefreshing(false);
                        mAddressList.clear();
                        mAddressList.addAll(addressListBean.addressList);
                        mAddressAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onFailure(AddressListBean addressListBean) {
                        swipeRefreash.setRefreshing(false);
                        mAddressList.clear();
                        mAddressAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        swipeRefreash.setRefreshing(false);
                        mAddressList.clear();
                        mAddressAdapter.notifyDataSetChanged();
                    }
                }));
    }


    /**
     * Runs on the main thread because it ends in adapter updates; any AddressListRefreashBus
     * posted while registered reloads the list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void addressListRefreashBus(AddressListRefreashBus addressListRefreashBus) {
        httpGetAddressList();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes the ebRegister call made in init.
        ebUnRegister();
    }

    /**
     * Sends every field of the entry as strings, numbers through concatenation so an areaId of 12
     * becomes "12", with isDefault as changed by the switch handler. Both outcomes reload the
     * list, so after a failure the switch is redrawn from the server's data rather than from the
     * locally flipped flag.
     */
    public void httpEditAddress(AddressListBean.AddressListEntity mAddressData) {
        HashMap<String, String> map = new HashMap<>();
        map.put("addressId", "" + mAddressData.addressId);
        map.put("areaId", "" + mAddressData.areaId);
        map.put("realName", mAddressData.realName);
        map.put("areaId1", "" + mAddressData.areaId1);
        map.put("areaId2", "" + mAddressData.areaId2);
        map.put("areaId3", "" + mAddressData.areaId3);
        map.put("areaId4", "" + mAddressData.areaId4);
        map.put("areaInfo", mAddressData.areaInfo);
        map.put("address", mAddressData.address);
        map.put("mobPhone", mAddressData.mobPhone);
        map.put("isDefault", "" + mAddressData.isDefault);

        RetrofitHelper.getInstance().getApiService().editAddress(DataUtils.getBody(map))
                .compose(BasePresenter.getTransformer())
                .subscribe(new DkSubscriber(mContext, getClass(), true, new DkListener<BaseDataBean>() {
                    @Override
                    public void onSuccess(BaseDataBean baseDataBean) {
                        DkToastUtils.showToast("设置默认地址成功");
                        httpGetAddressList();
                    }

                    @Override
                    public void onFailure(BaseDataBean baseDataBean) {
                        DkToastUtils.showToast("设置默认地址失败");
                        httpGetAddressList();
                    }
                }));
    }
}
