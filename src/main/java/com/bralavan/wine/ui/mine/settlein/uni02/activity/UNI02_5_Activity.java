/*
 * Runs the last form step of a store sign-up. It takes the request bean built by earlier steps
 * from the "RequestBody" intent extra, collects a store name and business categories, and submits
 * them. The rate field is fixed at 20 and disabled. Categories picked in JingYingLeiMuDialog are
 * kept in one list, which the table adapter shows and the submit step hands to the bean. Submit
 * validates the form, fills the bean, then calls storeIntoCheck: a false result goes through a
 * confirm dialog and a pay password request before upLoadUNI02, and a true result goes straight to
 * upLoadUNI02. A successful upload opens UNI02_6_Activity and closes the earlier steps.
 */
package com.bralavan.wine.ui.mine.settlein.uni02.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bralavan.wine.R;
import com.bralavan.wine.base.BaseActivity;
import com.bralavan.wine.base.BasePresenter;
import com.bralavan.wine.bean.StoreIntoRequest;
import com.bralavan.wine.bean.UNI02RequestBodyBean;
import com.bralavan.wine.bean.UNI02TypeCallBackBean;
import com.bralavan.wine.bean.UNI02UpLoadResultBean;
import com.bralavan.wine.net.RetrofitHelper;
import com.bralavan.wine.subscriber.DkListenerV1;
import com.bralavan.wine.subscriber.DkSubscriberV1;
import com.bralavan.wine.subscriber.MyNewListener;
import com.bralavan.wine.subscriber.MyNewSubscriber;
import com.bralavan.wine.ui.mine.settlein.uni02.adapter.UNI02TableAdapter;
import com.bralavan.wine.ui.mine.settlein.uni02.util.JingYingLeiMuDialog;
import com.bralavan.wine.utils.ActivityCollector;
import com.bralavan.wine.utils.ClickUtil;
import com.bralavan.wine.utils.DKAlertHelper;
import com.bralavan.wine.utils.DkSPUtils;
import com.bralavan.wine.utils.DkToastUtils;
import com.bralavan.wine.view.dialog.InputPassWordDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class UNI02_5_Activity extends BaseActivity {

    @BindView(R.id.iv_toolbar_left)
    ImageView ivToolbarLeft;
    @BindView(R.id.tv_toolbar_left)
    TextView tvToolbarLeft;
    @BindView(R.id.tv_toolbar_center)
    TextView tvToolbarCenter;
    @BindView(R.id.tv_toolbar_right)
    TextView tvToolbarRight;
    @BindView(R.id.iv_toolbar_right)
    ImageView ivToolbarRight;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.et_businessname)
    EditText etBusinessname;
    @BindView(R.id.et_proportion)
    EditText etProportion;
    @BindView(R.id.ll_jingyingleimu)
    LinearLayout llJingyingleimu;
    @BindView(R.id.rv_jingyingleimu)
    RecyclerView rvJingyingleimu;
    @BindView(R.id.cd_previous)
    CardView cdPrevious;
    @BindView(R.id.cd_commit)
    CardView cdCommit;
    @BindView(R.id.ll_toolbar_left)
    LinearLayout llToolbarLeft;
    @BindView(R.id.ll_toolbar_right)
    LinearLayout llToolbarRight;
    /**
     * Request bean from the previous step; it is null when the intent has no "RequestBody" extra,
     * and the commit branch requires it to be non-null because it writes into it directly.
     */
    private UNI02RequestBodyBean mUni02RequestBodyBean;

    private UNI02TableAdapter mUni02TableAdapter;
    /**
     * Selected categories. The same instance is handed to the adapter and later assigned to
     * bindCategory, so it must be changed in place and never replaced, or the table and the
     * request stop seeing the changes.
     */
    private List<UNI02TypeCallBackBean> list = new ArrayList<>();

    @Override
    protected int setLayout() {
        return R.layout.activity_uni02_5;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitleImage(true);
        tvToolbarCenter.setText("入驻UNI02");
        mUni02RequestBodyBean = (UNI02RequestBodyBean) getIntent().getSerializableExtra("RequestBody");

        // The rate is set to 20 and the field disabled, so the commit check below sees "20", which
        // passes the range test.
        etProportion.setText(20 + "");
        etProportion.setEnabled(false);
        initJingYingLeiMuRecycle();

    }


    @OnClick({R.id.cd_commit, R.id.cd_previous, R.id.ll_jingyingleimu, R.id.ll_toolbar_left})
    public void onClick(View view) {
        // Returns before any branch runs when ClickUtil.isFastClick(500) is true, so a quick
        // repeated tap does not submit twice.
        if (ClickUtil.isFastClick(500)) {// 拦截连点
            Log.d("TAG", "onClick: 拦截连点");
            return;
        }
        switch (view.getId()) {
            case R.id.cd_commit:
                // Commit needs a non-empty name, a non-empty rate and at least one category;
                // otherwise a toast asks for all required fields and nothing is sent.
                if (TextUtils.isEmpty(etBusinessname.getText().toString()) || TextUtils.isEmpty(etProportion.getText().toString()) || list.size() < 1) {
                    DkToastUtils.showToast("请填写所有必填项");
                    return;
                }
                try {
                    // Range check on the rate. "20" gives 20 and passes. "25" is over 20, and
                    // "abc" throws NumberFormatException. Both failures clear the field, show the
                    // 0 to 20 toast and stop.
                    Integer rate = Integer.valueOf(etProportion.getText().toString());
                    if (rate > 20) {
                        etProportion.setText("");
                        DkToastUtils.showToast("只能输入0--20之间的数字");
                        return;
                    }
                } catch (Exception e) {
                    etProportion.setText("");
                    DkToastUtils.showToast("只能输入0--20之间的数字");
                    return;
                }
                // A new StoreJoininBean replaces any earlier one, so a second commit overwrites
                // the name and rate instead of merging with them.
                mUni02RequestBodyBean.storeJoinin = new UNI02RequestBodyBean.StoreJoininBean();
                mUni02RequestBodyBean.storeJoinin.storeName = etBusinessname.getText().toString();
                // The rate text is parsed again as a double for the request, so "20" becomes 20.0.
                mUni02RequestBodyBean.storeJoinin.vNumRate = Double.parseDouble(etProportion.getText().toString());
                // The member name is read from stored preferences, with null passed as the
                // default.
                mUni02RequestBodyBean.memberName = DkSPUtils.getString("member_name", null);

                // Passes the live list reference, so later edits to list also change what the bean
                // holds.
                mUni02RequestBodyBean.bindCategory = list;

                //判断卖家
                checkUserSeller();

                break;
            case R.id.cd_previous:
                finish();
                break;
            case R.id.ll_jingyingleimu:
                openJingYingLeiMuDialog();
                break;
            case R.id.ll_toolbar_left:
                finish();
                break;
        }

    }

    /**
     * Shows the category picker as a bottom sheet and registers two callbacks, one for a single
     * pick and one for a batch; both merge into list and refresh the table.
     */
    private void openJingYingLeiMuDialog() {
        JingYingLeiMuDialog dialog = new JingYingLeiMuDialog(mContext);
        dialog.setCanceledOnTouchOutside(true);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setWindowAnimations(R.style.main_menu_animStyle);
        dialog.show();

        // Single pick: any entry with the same three category ids is removed before the new one is
        // appended, so a repeated pick moves to the end. Example: list [(1,2,3),(1,2,4)] and pick
        // (1,2,3) removes index 0, i-- makes the next check land on (1,2,4), and the result is
        // [(1,2,4),(1,2,3)].
        dialog.getTypeDataString(uni02TypeCallBackBean -> {
            //去重
            if (list.size() > 0) {
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).categoryId1 == uni02TypeCallBackBean.categoryId1 && list.get(i).categoryId2 == uni02TypeCallBackBean.categoryId2 && list.get(i).categoryId3 == uni02TypeCallBackBean.categoryId3) {
                        list.remove(i);
                        i--;
                    }
                }
            }

            list.add(uni02TypeCallBackBean);
            mUni02TableAdapter.notifyDataSetChanged();
        });
        // Batch pick: for each incoming entry, every stored entry with the same three ids is
        // removed, and j-- keeps the index on the item that shifted down. Then the whole batch is
        // appended.
        dialog.getTypeDataList(uni02TypeCallBackList -> {
            //去重
            for (int i = 0; i < uni02TypeCallBackList.size(); i++) {
                if (list.size() > 0) {
                    for (int j = 0; j < list.size(); j++) {
                        if (uni02TypeCallBackList.get(i).categoryId1 == list.get(j).categoryId1 && uni02TypeCallBackList.get(i).categoryId2 == list.get(j).categoryId2 && uni02TypeCallBackList.get(i).categoryId3 == list.get(j).categoryId3) {
                            list.remove(j);
                            j--;
                        }
                    }
                }
            }

            list.addAll(uni02TypeCallBackList);
            mUni02TableAdapter.notifyDataSetChanged();
        });

    }

    /**
     * Binds list to the table. A tap on an item's tv_shanchu child removes that row from list and
     * refreshes, which also changes what commit sends.
     */
    public void initJingYingLeiMuRecycle() {

        mUni02TableAdapter = new UNI02TableAdapter(list, this);
        rvJingyingleimu.setLayoutManager(new LinearLayoutManager(this));
        rvJingyingleimu.setAdapter(mUni02TableAdapter);


        mUni02TableAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.tv_shanchu:
                    list.remove(position);
                    mUni02TableAdapter.notifyDataSetChanged();
                    break;
            }
        });

    }

    /**
     * Asks the server through storeIntoCheck and branches on the Boolean: false leads to the
     * confirm and password path, and true uploads at once.
     */
    public void checkUserSeller() {
        getApiService().storeIntoCheck()
                .compose(BasePresenter.getTransformer())
                .subscribe(new DkSubscriberV1(mContext, getClass(), new DkListenerV1<Boolean>() {
                    @Override
                    public void onSuccess(Boolean isSuccess, String code, String message) {
                        if (!isSuccess) {
                          showHintDialog();
                        } else {
                            upLoadUNI02();
                        }
                    }

                    @Override
                    public void onFailure(Boolean result, String code, String message) {
                        // Failure messages are shown unless they contain 成功 (success), so a
                        // failure callback carrying a success text stays silent.
                        if (!message.contains("成功")) {
                            DkToastUtils.showToast(message);
                        }
                    }
                }));
    }

    /**
     * Confirm dialog from showHintDialog. It is kept in a field so the dialog's own button lambdas
     * can dismiss it; the field is set by the time a button is tapped.
     */
    Dialog dialog = null;

    private void showHintDialog() {
        // Throws NullPointerException at once if mContext is null, before the builder uses it.
        Objects.requireNonNull(mContext);
        dialog = new DKAlertHelper.DKBuilderHelper(mContext, false)
                .setTitle("提示")
                .setMessage("确认提交入驻信息吗？")
                .setSureText("确认")
                .setSureTextColor(Color.parseColor("#E00056"))
                .setCancelText("取消")
                .setOnPositiveClickListener(v -> {
                    // The member's pay password goes with the request. The upload does not start
                    // here. It follows only from the success callback of this request.
                    InputPassWordDialog passWordDialog = new InputPassWordDialog("", false, getWindow().getDecorView(), this);
                    passWordDialog.getCallback(passWord -> {
                        requestStoreInto(passWord);
                        passWordDialog.dismiss();
                    });
                    passWordDialog.show();
                    // The confirm dialog is dismissed right after the password dialog is shown, so
                    // only the password dialog remains on screen.
                    dialog.dismiss();
                })
                .setOnNagetiveClickListener(v -> {
                    dialog.dismiss();
                }).show(300);
    }


    /**
     * Sends the entered password in a StoreIntoRequest. On success it toasts the server message
     * and starts the upload; on any failure it shows a wrong-password toast and stops, so no
     * upload happens.
     */
    public void requestStoreInto(String passWord) {
        StoreIntoRequest mRequest = new StoreIntoRequest();
        mRequest.password = passWord;
        RetrofitHelper.getInstance().getApiService().storeIntoRequest(mRequest)
                .compose(BasePresenter.getTransformer())
                .subscribe(new DkSubscriberV1(mContext, getClass(), new DkListenerV1<Object>() {

                    @Override
                    public void onSuccess(Object t, String code, String message) {
                        DkToastUtils.showToast(message);
                        //上传入驻信息
                        upLoadUNI02();
                    }

                    @Override
                    public void onFailure(Object t, String code, String message) {
                        DkToastUtils.showToast("密码错误");
                    }
                }));
    }


    /**
     * Posts the filled request bean. On success it opens UNI02_6_Activity with title "UNI02" and
     * the result bean as danbaoInfo, then passes steps 1 to 4 to ActivityCollector.finishActivitys
     * and finishes itself. An unsuccessful result shows its msg and keeps the page open for
     * another try.
     */
    public void upLoadUNI02() {

        //上传入驻信息
        RetrofitHelper.getInstance().getApiService().upLoadUNI02(mUni02RequestBodyBean)
                .compose(BasePresenter.getTransformer())
                .subscribe(new MyNewSubscriber(UNI02_5_Activity.this, true, new MyNewListener<UNI02UpLoadResultBean>() {
                    @Override
                    public void onComplete(UNI02UpLoadResultBean uni02UpLoadResultBean) {
                        if (uni02UpLoadResultBean.success) {
                            startActivity(new Intent(UNI02_5_Activity.this, UNI02_6_Activity.class)
                                    .putExtra("title", "UNI02")
                                    .putExtra("danbaoInfo", uni02UpLoadResultBean));

                            List<Class> classes = new ArrayList<>();
                            classes.add(UNI02_1_Activity.class);
                            classes.add(UNI02_2_Activity.class);
                            classes.add(UNI02_3_Activity.class);
                            classes.add(UNI02_4_Activity.class);
                            ActivityCollector.finishActivitys(classes);
                            UNI02_5_Activity.this.finish();
                        } else {
                            DkToastUtils.showToast(uni02UpLoadResultBean.msg);
                        }
                    }
                }));


    }
}
