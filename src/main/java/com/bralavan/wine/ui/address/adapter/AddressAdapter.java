/*
 * Binds each address entry to one item_take_address row: the name, the phone number, and the area
 * info and street address joined by a single space. The delete, edit and default-switch views each
 * forward their entry to the AddressClickListener set through setAddressClickListener, and do
 * nothing while none is set. The switch sv and the top area ll_top are also registered as
 * item-child click views, which is how AddressListActivity receives taps on them by position.
 */
package com.bralavan.wine.ui.address.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bralavan.wine.R;
import com.bralavan.wine.bean.AddressListBean;
import com.bralavan.wine.view.SwitchView;

import java.util.List;

public class AddressAdapter extends BaseQuickAdapter<AddressListBean.AddressListEntity, BaseViewHolder> {

    AddressClickListener addressClickListener;


    public AddressAdapter(int layoutResId, List<AddressListBean.AddressListEntity> data) {
        super(R.layout.item_take_address, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AddressListBean.AddressListEntity item) {
        helper.setText(R.id.tv_name, item.realName);
        helper.setText(R.id.tv_mobile, "" + item.mobPhone);
        helper.setText(R.id.tv_adress, item.areaInfo + " " + item.address);
        helper.getView(R.id.tv_delete).setOnClickListener(v -> {
            if (addressClickListener != null) {
                addressClickListener.deleteAddress(item);
            }
        });
        helper.getView(R.id.tv_edit).setOnClickListener(v -> {
            if (addressClickListener != null) {
                addressClickListener.editAddress(item);
            }
        });
        helper.getView(R.id.sv).setOnClickListener(v -> {
            if (addressClickListener != null) {
                addressClickListener.setDefaultAddress(item);
            }
        });

        SwitchView switchView = helper.getView(R.id.sv);
        // Any isDefault other than 0 draws the switch as on, so 1 and 2 both show on.
        switchView.initState(item.isDefault == 0 ? false : true);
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
