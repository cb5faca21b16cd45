/*
 * Shows the user's current inviter and, when the server allows it, a way to change it. init sets
 * the title and calls canChangeLianJieRen. That call's response is kept in mChangeLianJieRenBean
 * and decides which block of the layout is shown. onClick either opens
 * UserChangeLianJieRenActivity or starts a conversation through IMHelper with the member from the
 * stored response.
 */
package com.bralavan.wine.ui.mine.setting;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.tencent.qcloud.tim.uikit.component.CircleImageView;
import com.bralavan.wine.R;
import com.bralavan.wine.base.BaseActivity;
import com.bralavan.wine.base.BasePresenter;
import com.bralavan.wine.bean.ChangeLianJieRenBean;
import com.bralavan.wine.net.RetrofitHelper;
import com.bralavan.wine.subscriber.MyNewListener;
import com.bralavan.wine.subscriber.MyNewSubscriber;
import com.bralavan.wine.ui.im.IMHelper;
import com.bralavan.wine.utils.ClickUtil;

public class UserLianJieRenActivity extends BaseActivity {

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
    @BindView(R.id.textView132)
    TextView textView132;
    @BindView(R.id.view25)
    View view25;
    @BindView(R.id.cl_canchange)
    ConstraintLayout clCanchange;
    @BindView(R.id.cl_notchange1)
    ConstraintLayout clNotchange1;
    @BindView(R.id.iv_head)
    CircleImageView ivHead;
    @BindView(R.id.tv_lianjieren)
    TextView tvLianjieren;
    @BindView(R.id.tv_xiugailianjieren)
    TextView tvXiugailianjieren;
    @BindView(R.id.tv_liaotian)
    ImageView tvLiaotian;
    @BindView(R.id.cl_notchange2)
    ConstraintLayout clNotchange2;
    @BindView(R.id.textView133)
    TextView textView133;
    @BindView(R.id.tv_lianjierenname)
    TextView tvLianjierenName;
    @BindView(R.id.textView134)
    TextView textView134;
    @BindView(R.id.tv_lianjierenid)
    TextView tvLianjierenid;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_truename)
    TextView tvTruename;


    /**
     * Last response from canChangeLianJieRen; it stays null until that request completes.
     */
    private ChangeLianJieRenBean mChangeLianJieRenBean = null;

    @Override
    protected int setLayout() {
        return R.layout.activity_user_lianjieren;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitleImage(true);
        tvToolbarCenter.setText("溯源数字ID");
        canChangeLianJieRen();

    }

    /**
     * The back action is bound to the fl_toobar_left id, not to ll_toolbar_left.
     */
    @OnClick({R.id.fl_toobar_left, R.id.tv_xiugailianjieren, R.id.tv_liaotian})
    public void onClick(View view) {
        if (ClickUtil.isFastClick(500)) {//防爆连点
            Log.d("TAG", "onClick: 拦截连点");
        } else {
            switch (view.getId()) {
                case R.id.fl_toobar_left:
                    finish();
                    break;
                case R.id.tv_xiugailianjieren:
                    // The change screen closes this one by class through ActivityCollector after a
                    // successful change.
                    startActivity(new Intent(this, UserChangeLianJieRenActivity.class));
                    break;
                case R.id.tv_liaotian:
                    // Reads memberId from the stored response, so the request must have completed;
                    // the empty-string prefix turns the id into the String the call takes.
                    IMHelper.getInstance().startConversiontion("" + mChangeLianJieRenBean.body.data.memberId, tvLianjierenName.getText().toString());
                    Log.d("TAG", "onClick: " + mChangeLianJieRenBean.body.data.memberId);
                    break;
            }
        }
    }

    public void canChangeLianJieRen() {
        RetrofitHelper.getInstance().getApiService()
                .canChangeLianJieRen()
                .compose(BasePresenter.getTransformer())
                .subscribe(new MyNewSubscriber(this, true, new MyNewListener<ChangeLianJieRenBean>() {
                    @Override
                    public void onComplete(ChangeLianJieRenBean changeLianJieRenBean) {
                        mChangeLianJieRenBean = changeLianJieRenBean;
                        // body.success picks the layout: true shows the canchange block and the
                        // change button with InviterName, false shows the notchange1 block with
                        // Username and UserId, and notchange2 is hidden either way.
                        if (changeLianJieRenBean.body.success) {
                            clCanchange.setVisibility(View.VISIBLE);
                            clNotchange1.setVisibility(View.GONE);
                            clNotchange2.setVisibility(View.GONE);
                            tvXiugailianjieren.setVisibility(View.VISIBLE);
                            tvLianjieren.setText(changeLianJieRenBean.body.data.InviterName);
                        } else {
                            clCanchange.setVisibility(View.GONE);
                            clNotchange1.setVisibility(View.VISIBLE);
                            clNotchange2.setVisibility(View.GONE);
                            tvXiugailianjieren.setVisibility(View.GONE);
                            tvLianjierenName.setText(changeLianJieRenBean.body.data.Username);
                            // Concatenation with an empty string converts UserId to text before
                            // setText.
                            tvLianjierenid.setText("" + changeLianJieRenBean.body.data.UserId);
                        }

                    }
                }));
    }
}
