/*
 * Shows the store's guarantor record (id, name and phone) and lets the user change it. The record
 * is fetched again each time the fragment becomes visible, not once in init. A text link opens a
 * name-entry dialog, and the entered name is sent to the server. On success, the store management
 * and store activities are closed. The link is shown only for one specific inviteId value returned
 * by the server.
 */
package com.bralavan.wine.ui.mine.store.fragment;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bralavan.wine.R;
import com.bralavan.wine.base.BaseFragment;
import com.bralavan.wine.base.BasePresenter;
import com.bralavan.wine.bean.ChangeGrateenBean;
import com.bralavan.wine.bean.UNI02GuaranteerInfoBean;
import com.bralavan.wine.net.RetrofitHelper;
import com.bralavan.wine.subscriber.MyNewListener;
import com.bralavan.wine.subscriber.MyNewSubscriber;
import com.bralavan.wine.ui.mine.store.UNI02StoreActivity;
import com.bralavan.wine.ui.mine.store.activity.UNI02StoreManageActivity;
import com.bralavan.wine.utils.ActivityCollector;
import com.bralavan.wine.utils.DkToastUtils;
import com.bralavan.wine.view.dialog.OMYOEditGrateenNameDialog;

import java.util.ArrayList;
import java.util.List;

public class UNI02DianPuDanBaoRenFragment extends BaseFragment {


    @BindView(R.id.tv_userid)
    TextView tvUserid;
    @BindView(R.id.tv_username)
    TextView tvUsername;
    @BindView(R.id.tv_userphone)
    TextView tvUserphone;
    @BindView(R.id.tv_xiugailianjieren)
    TextView tvXiugailianjieren;

    @Override
    protected int setLayout() {
        return R.layout.fragment_uni02_dianpudanbaoren;
    }

    @Override
    protected void init(Bundle savedInstanceState) {

    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        if (isVisible) {
            // Nothing is requested while the fragment is hidden.
            getGuaranteeUserInfo();
        }
    }

    public void getGuaranteeUserInfo() {
        RetrofitHelper.getInstance().getApiService()
                .getUNI02GuaranteerInfo()
                .compose(BasePresenter.getTransformer())
                .subscribe(new MyNewSubscriber(getActivity(), true, new MyNewListener<UNI02GuaranteerInfoBean>() {
                    @Override
                    public void onComplete(UNI02GuaranteerInfoBean uni02GuaranteerInfoBean) {
                        // Any code other than 200 is ignored with no message, and the fields keep
                        // their previous values.
                        if (uni02GuaranteerInfoBean.code == 200) {
                            // Visibility is recomputed on every load, so a later response can hide
                            // the link again.
                            if (uni02GuaranteerInfoBean.body.inviteId == 146) {
                                tvXiugailianjieren.setVisibility(View.VISIBLE);
                            } else {
                                tvXiugailianjieren.setVisibility(View.GONE);
                            }
                            // The int is converted with String.valueOf because passing it straight
                            // to setText would treat it as a string resource id.
                            tvUserid.setText(String.valueOf(uni02GuaranteerInfoBean.body.inviteId));
                            tvUsername.setText(uni02GuaranteerInfoBean.body.vName);
                            tvUserphone.setText(uni02GuaranteerInfoBean.body.vMobile);
                        }
                    }
                }));
    }


    @OnClick(R.id.tv_xiugailianjieren)
    public void onClick() {
        oppenEditDialog();
    }

    public void oppenEditDialog() {
        OMYOEditGrateenNameDialog dialog = new OMYOEditGrateenNameDialog(mContext);
        dialog.setCanceledOnTouchOutside(false);
        // Setting gravity needs the dialog's window. Turning off cancel-on-outside-touch stops a
        // stray tap outside from dismissing the entry.
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.show();
        // The callback is registered after show; changeInvitedName receives the string the dialog
        // reports.
        dialog.getTypeName(this::changeInvitedName);
    }


    public void changeInvitedName(String name) {
        RetrofitHelper.getInstance().getApiService()
                .changeUNI02GrateenName(name)
                .compose(BasePresenter.getTransformer())
                .subscribe(new MyNewSubscriber(getActivity(), false, new MyNewListener<ChangeGrateenBean>() {
                    @Override
                    public void onComplete(ChangeGrateenBean changeGrateenBean) {
                        if (changeGrateenBean.code == 200) {
                            DkToastUtils.showToast("修改成功,等待担保人审核");
                            List<Class> list = new ArrayList<>();
                            list.add(UNI02StoreManageActivity.class);
                            list.add(UNI02StoreActivity.class);
                            ActivityCollector.finishActivitys(list);
                        } else {
                            // For any code other than 200, the server's msg text is shown as is.
                            DkToastUtils.showToast(changeGrateenBean.msg);
                        }

                    }
                }));
    }

}
