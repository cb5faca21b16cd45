/*
 * Binds rows for the store's goods management list and handles two per-row actions inline. Each
 * bind parses the item's specJson with Gson into a spec string and shows or hides the selection
 * checkbox according to the adapter-wide mCheckStatus. It also sets the recommend checkbox from
 * isCommend. Tapping that checkbox relabels the row at once and posts the new flag through
 * setGoodsComment; the response either stores the flag in getData() or flips the box back.
 * Selection taps write into item.isCheck and report through the CheckBoxChangeCallBak registered
 * by getChecked.
 */
package com.bralavan.wine.ui.mine.store.adapter;

import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.bralavan.wine.R;
import com.bralavan.wine.base.BasePresenter;
import com.bralavan.wine.bean.RequestResutleBaseBean;
import com.bralavan.wine.bean.UNI02GoodsCommentRequestBean;
import com.bralavan.wine.bean.UNI02GoodsManagerBean;
import com.bralavan.wine.bean.UNI02GoodsManagerSPECBean;
import com.bralavan.wine.net.RetrofitHelper;
import com.bralavan.wine.subscriber.MyNewListener;
import com.bralavan.wine.subscriber.MyNewSubscriber;
import com.bralavan.wine.ui.mine.store.dialog.AfterOrderEditDialog;
import com.bralavan.wine.utils.DkToastUtils;
import com.bralavan.wine.view.helper.GlideEngine;

import java.util.List;

public class UNI02GoodsManageListAdapter extends BaseQuickAdapter<UNI02GoodsManagerBean.BodyBean, BaseViewHolder> {

    /**
     * This listener is optional: it stays null until getChecked is called, and selection taps skip
     * it while it is null.
     */
    private CheckBoxChangeCallBak mCheckBoxChangeCallBak = null;

    /**
     * Adapter-wide selection mode, read in convert; a change shows only on rows bound after it.
     */
    private Boolean mCheckStatus = false;

    /**
     * This setter does not refresh any rows itself, so the caller has to trigger a rebind for
     * visible rows to pick up the new mode.
     */
    public void setCheckStatus(Boolean checkStatus) {
        mCheckStatus = checkStatus;
    }

    public UNI02GoodsManageListAdapter(@Nullable List<UNI02GoodsManagerBean.BodyBean> data) {
        super(R.layout.item_uni02_goodsmanage_adapter, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UNI02GoodsManagerBean.BodyBean item) {
        // INVISIBLE rather than GONE keeps the checkbox's space, so row content does not shift
        // when selection mode is toggled.
        if (mCheckStatus) {
            helper.getView(R.id.ck_goodsmanage).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.ck_goodsmanage).setVisibility(View.INVISIBLE);
        }

        GlideEngine.createGlideEngine().loadImage(mContext, item.imgSrc, (ImageView) helper.getView(R.id.iv_goodsicon));
        helper.setText(R.id.tv_goods_name, item.goodsName);

        Gson gson = new Gson();
        // specJson is parsed on every bind into a list of specs, each with its own list of values.
        List<UNI02GoodsManagerSPECBean> skuList = gson.fromJson(item.specJson, new TypeToken<List<UNI02GoodsManagerSPECBean>>() {
        }.getType());

        StringBuffer stringBuffer = new StringBuffer();

        // Every value name of every spec is appended with a trailing space; for example, specs
        // [[red, blue], [750ml]] give "red blue 750ml ".
        for (int i = 0; i < skuList.size(); i++) {

            List<UNI02GoodsManagerSPECBean.SpecValueListBean> specValueList = skuList.get(i).specValueList;

            for (int j = 0; j < specValueList.size(); j++) {

                stringBuffer.append(specValueList.get(j).specValueName);
                stringBuffer.append(" ");
            }

        }

        helper.setText(R.id.tv_goods_sku, stringBuffer);

        // The supply price is concatenated after a fixed label, while tv_hongv appends a V, so a v
        // of 12 shows "12V".
        helper.setText(R.id.tv_gonghuojia, "供货价" + item.supplyPrice);
        helper.setText(R.id.tv_maijia, String.format("%s", item.goodsPrice));
        helper.setText(R.id.tv_hongv, String.format("%sV", item.v));

        // goodsState 0 shows "上架" and any other value shows "下架". Taps on tv_goods_status go to
        // the item-child click listener.
        if (item.goodsState == 0) {
            helper.setText(R.id.tv_goods_status, "上架");
        } else {
            helper.setText(R.id.tv_goods_status, "下架");

        }
        // isCommend：0-不推荐，1-推荐
        if (item.isCommend == 0) {
            helper.setText(R.id.tv_comment, "推荐");
            helper.setChecked(R.id.cb_comment, false);
        } else {
            helper.setText(R.id.tv_comment, "取消推荐");
            helper.setChecked(R.id.cb_comment, true);
        }
        CheckBox cb_comment = helper.getView(R.id.cb_comment);

        // A CheckBox toggles before its click listener runs, so isChecked() here is already the
        // new state. The label changes at once, and the request sends 1 for checked and 0 for
        // unchecked.
        cb_comment.setOnClickListener(v -> {

            if (cb_comment.isChecked()) {
                helper.setText(R.id.tv_comment, "取消推荐");
                setGoodsComment(helper, item.commonId, 1);
            } else {
                helper.setText(R.id.tv_comment, "推荐");
                setGoodsComment(helper, item.commonId, 0);
            }

        });
        // Opens an AfterOrderEditDialog centred on screen that closes on an outside touch; the
        // dialog is built from mContext alone.
        helper.getView(R.id.cd_edit).setOnClickListener(v -> {

            AfterOrderEditDialog dialog = new AfterOrderEditDialog(mContext);
            dialog.setCanceledOnTouchOutside(true);
            dialog.getWindow().setGravity(Gravity.CENTER);
            dialog.show();


        });

        helper.addOnClickListener(R.id.tv_goods_status);


        CheckBox ck_goodsmanage = helper.getView(R.id.ck_goodsmanage);
        // The saved selection is applied before the listener is attached. Because an
        // OnClickListener does not fire on setChecked, restoring the state does not call the
        // callback.
        ck_goodsmanage.setChecked(item.isCheck);
        ck_goodsmanage.setOnClickListener(v -> {

            // Writing the state back to the item lets a recycled row restore the right selection
            // on its next bind.
            item.isCheck = ck_goodsmanage.isChecked();

            if (null != mCheckBoxChangeCallBak) {
                mCheckBoxChangeCallBak.getCheckStatus(ck_goodsmanage.isChecked());
            }
        });


    }

    /**
     * Posts the recommend flag for commonId commenId through the API service. helper is passed in
     * so that a failed response can revert that holder's checkbox and label.
     */
    public void setGoodsComment(BaseViewHolder helper, int commenId, int isComme) {

        UNI02GoodsCommentRequestBean requestBean = new UNI02GoodsCommentRequestBean();
        requestBean.commonId = commenId;
        requestBean.isCommend = isComme;
        RetrofitHelper
                .getInstance()
                .getApiService()
                .setUNI02GoodsComment(requestBean)
                .compose(BasePresenter.getTransformer())
                .subscribe(new MyNewSubscriber(mContext, true, new MyNewListener<RequestResutleBaseBean>() {

                    @Override
                    public void onComplete(RequestResutleBaseBean mBaseBean) {
                        DkToastUtils.showToast(mBaseBean.msg);
                        // Any code other than 200 flips the box back and resyncs its label to it.
                        // A 200 keeps the new state in the goods, so a rebound row shows it.
                        if (mBaseBean.code != 200) {
                            CheckBox boxComme = helper.getView(R.id.cb_comment);
                            boxComme.setChecked(!boxComme.isChecked());
                            helper.setText(R.id.tv_comment, boxComme.isChecked() == true ? "取消推荐" : "推荐");
                        } else {
                            // Every item with the same commonId gets the new flag, so its next
                            // bind sets the box and label to match.
                            for (UNI02GoodsManagerBean.BodyBean goods : getData()) {
                                if (goods.commonId == commenId) goods.isCommend = isComme;
                            }
                        }
                    }
                }));


    }


    /**
     * Registers the selection listener; passing null stops the notifications.
     */
    public void getChecked(CheckBoxChangeCallBak mCheckBoxChangeCallBak) {
        this.mCheckBoxChangeCallBak = mCheckBoxChangeCallBak;
    }

    /**
     * Receives the new checked value of a row's selection checkbox right after the tap.
     */
    public interface CheckBoxChangeCallBak {
        void getCheckStatus(Boolean checkStatus);
    }

}
