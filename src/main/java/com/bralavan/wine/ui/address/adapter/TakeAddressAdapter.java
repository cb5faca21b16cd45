/*
 * Binds address entries to item_take_address rows in the same way as AddressAdapter, with its own
 * nested AddressClickListener interface of the same three callbacks. The area info and street
 * address are joined with no separator, so an areaInfo of "X" and an address of "Y" display as
 * "XY". Delete, edit and switch taps forward the row's entry to the listener only when one has
 * been set, and sv and ll_top are additionally registered as item-child click views for the
 * adapter's own click listener.
 */
package com.bralavan.wine.ui.address.adapter;

import android.content.Context;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bralavan.wine.R;
import com.bralavan.wine.bean.AddressListBean;
import com.bralavan.wine.view.SwitchView;

import java.util.List;

public class TakeAddressAdapter extends BaseQuickAdapter<AddressListBean.AddressListEntity, BaseViewHolder> {

    AddressClickListener addressClickListener;
    Context context;

    public TakeAddressAdapter(Context context, List<AddressListBean.AddressListEntity> UserAddressResponse) {
        super(R.layout.item_take_address, UserAddressResponse);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, final AddressListBean.AddressListEntity item) {
        helper.setText(R.id.tv_name, item.realName);
        helper.setText(R.id.tv_mobile, "" + item.mobPhone);
        helper.setText(R.id.tv_adress, item.areaInfo + item.address);
        helper.getView(R.id.tv_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (addressClickListener != null) {
                    addressClickListener.deleteAddress(item);
                }
            }
        });
        helper.getView(R.id.tv_edit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (addressClickListener != null) {
                    addressClickListener.editAddress(item);
                }
            }
        });
        helper.getView(R.id.sv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (addressClickListener != null) {
                    addressClickListener.setDefaultAddress(item);
                }
            }
        });

        SwitchView switchView = helper.getView(R.id.sv);
        // 0 means off; every other value, such as 1, turns the switch on.
        if (item.isDefault == 0) {
            switchView.initState(false);
        } else {
            switchView.initState(true);
        }
        helper.addOnClickListener(R.id.sv);
        helper.addOnClickListener(R.id.ll_top);

    }

    public void setAddressClickListener(AddressClickListener addressClickListener) {
        this.addressClickListener = addressClickListener;
    }


    public interface AddressClickListener {

        void setDefaultAddress(AddressListBean.AddressListEntity item);

        void deleteAddress(AddressListBean.AddressListEntity item);

        void editAddress(AddressListBean.AddressListEntity item);

    }

}
