/*
 * Dialog that lists shipping companies fetched from the API and hands the chosen company's name
 * and code to a callback set by the caller. onCreate binds the RecyclerView and starts the
 * request. A response with code 200 fills a ShipCompanyAdapter with its body, and tapping a row
 * passes shipName and shipCode from that same list to the callback and closes the dialog. If no
 * callback is registered, row taps do nothing and the dialog stays open.
 */
package com.bralavan.wine.ui.mine.store.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bralavan.wine.R;
import com.bralavan.wine.base.BasePresenter;
import com.bralavan.wine.bean.UNI02ShipCompanyBean;
import com.bralavan.wine.net.RetrofitHelper;
import com.bralavan.wine.subscriber.MyNewListener;
import com.bralavan.wine.subscriber.MyNewSubscriber;
import com.bralavan.wine.ui.mine.store.adapter.ShipCompanyAdapter;

public class ChoseShipCompanyDialog extends Dialog {
    @BindView(R.id.rv_choseshipcompany)
    RecyclerView rvChoseshipcompany;
    private Context mContext;
    /**
     * Stays null until getShipComapny is called. It is read at tap time, so the callback can be
     * registered before or after the dialog is shown.
     */
    private GetShipCompanyCallBack mGetShipCompanyCallBack = null;

    public ChoseShipCompanyDialog(@NonNull Context context) {
        super(context, R.style.DialogTheme);
        this.mContext = context;
    }

    public ChoseShipCompanyDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    protected ChoseShipCompanyDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.item_choseshipcompany_dialog);
        ButterKnife.bind(this);
        // The request is sent every time onCreate runs. The list therefore exists only after this
        // request completes.
        getShipCompany();
    }

    public void getShipCompany(){
        // The shared transformer from BasePresenter is composed in before subscribing, and the
        // parsed response arrives in onComplete below.
        RetrofitHelper.getInstance().getApiService().getShipCompany().compose(BasePresenter.getTransformer())
                .subscribe(new MyNewSubscriber(mContext, true, new MyNewListener<UNI02ShipCompanyBean>() {
                    @Override
                    public void onComplete(UNI02ShipCompanyBean shipCompanyBean) {
                        // For any other code the list stays empty, and this dialog shows nothing
                        // further.
                        if (shipCompanyBean.code == 200){
                            ShipCompanyAdapter shipCompanyAdapter = new ShipCompanyAdapter(shipCompanyBean.body);
                            rvChoseshipcompany.setLayoutManager(new LinearLayoutManager(mContext));
                            rvChoseshipcompany.setAdapter(shipCompanyAdapter);
                            // position indexes shipCompanyBean.body, which is the same list given
                            // to the adapter, so the tapped row and the data passed on always
                            // match.
                            shipCompanyAdapter.setOnItemClickListener((adapter, view, position) -> {
                                if (mGetShipCompanyCallBack != null){
                                    mGetShipCompanyCallBack.getShipComapny(shipCompanyBean.body.get(position).shipName,shipCompanyBean.body.get(position).shipCode);
                                    dismiss();
                                }
                            });
                        }
                    }
                })
        );
    }

    public void getShipComapny(GetShipCompanyCallBack callBack){
        this.mGetShipCompanyCallBack = callBack;
    }

    /**
     * Receives the selected company's name first and its code second.
     */
    public interface GetShipCompanyCallBack{
        void getShipComapny(String shipComapny,String shipCode);
    }
}
