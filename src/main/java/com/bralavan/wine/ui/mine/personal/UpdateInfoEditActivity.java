/*
 * Edits one profile value, chosen by the launch extra "Edit_state": the nickname, the introduction
 * or the sex. init reads the state and the original value, shows only the matching card, and binds
 * a toolbar whose confirm action posts an EventBus event carrying the new value and then closes
 * the screen. Subscribers to those events do the saving, and this class keeps no result of its
 * own. Whenever the activity is destroyed it also posts a refresh event, whatever the outcome.
 */
package com.bralavan.wine.ui.mine.personal;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bralavan.wine.R;
import com.bralavan.wine.base.BaseActivity;
import com.bralavan.wine.base.BasePresenter;
import com.bralavan.wine.bean.ebbean.RefreashUserInfoBus;
import com.bralavan.wine.bean.SexSelectBean;
import com.bralavan.wine.bean.eventbus.UserUpdateItroBus;
import com.bralavan.wine.bean.eventbus.UserUpdateSexBus;
import com.bralavan.wine.bean.eventbus.UserUpdateTrueNameBus;
import com.bralavan.wine.utils.DkToastUtils;
import com.bralavan.wine.view.toobar.ToolbarBuilder;
import com.bralavan.wine.view.toobar.ToolbarRightlistener;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;

public class UpdateInfoEditActivity extends BaseActivity {
    /**
     * Values for the "Edit_state" extra. Any other value, including the default 0 when the extra
     * is absent, matches no branch in init. The three cards then keep whatever visibility the
     * layout gives them.
     */
    public static final int Edit_Name =1;
    public static final int Edit_Introduce =2;
    public static final int Edit_Sex =3;
    @BindView(R.id.et_edit_name)
    EditText etEditName;
    @BindView(R.id.ll_phone_bind)
    LinearLayout llPhoneBind;
    @BindView(R.id.et_edit_intro)
    EditText etEditIntro;
    @BindView(R.id.rv_sex)
    RecyclerView rvSex;
    @BindView(R.id.tv_limit)
    TextView tv_limit;
    @BindView(R.id.card_edit_name)
    CardView cardEditName;
    @BindView(R.id.card_edit_intro)
    CardView cardEditIntro;
    @BindView(R.id.card_edit_sex)
    CardView cardEditSex;

    /**
     * Current value passed by the caller. The sex screen expects "1", "2" or "0", which match the
     * ids of its three options.
     */
    String orignData;
    int mEditState =0;

    /**
     * Starts the editor for one field. Edit_state should be one of the three constants above.
     * orignData pre-fills the input and may be null or empty.
     */
    public static void startThis(Context context, int Edit_state, String orignData) {
        Intent intent = new Intent(context, UpdateInfoEditActivity.class);
        intent.putExtra("Edit_state", Edit_state);
        intent.putExtra("orignData", orignData);
        context.startActivity(intent);
    }

    @Override protected int setLayout() {
        return R.layout.activity_update_user_info;
    }

    @Override public BasePresenter setPresenter() {
        return null;
    }

    @Override protected void init(Bundle savedInstanceState) {
        setTitleImage(true);
        mEditState = getIntent().getIntExtra("Edit_state",0);
        orignData=getIntent().getStringExtra("orignData");

        if (mEditState == Edit_Name) {
            // An empty original value leaves the field blank instead of setting empty text.
            if (!TextUtils.isEmpty(orignData)) {
                etEditName.setText(orignData);
            }
            cardEditName.setVisibility(View.VISIBLE);
            cardEditIntro.setVisibility(View.GONE);
            cardEditSex.setVisibility(View.GONE);
            ToolbarBuilder.with(this).setTitle("修改昵称").setRightText("确认", new ToolbarRightlistener() {
                @Override public void rightClick() {
                    String name = etEditName.getText().toString();
                    if (TextUtils.isEmpty(name)) {
                        DkToastUtils.showToast("请输入昵称");
                    } else {
                        UserUpdateTrueNameBus userUpdateTrueNameBus=new UserUpdateTrueNameBus();
                        userUpdateTrueNameBus.trueName=name;
                        EventBus.getDefault().post(userUpdateTrueNameBus);
                    }
                    // finish runs after both branches. Confirming an empty nickname therefore
                    // shows the toast and still closes the screen, posting nothing.
                    finish();
                }
            }).bind();

            // The length filter caps the name at 20 characters. specialCharFilter then rejects any
            // insertion containing a listed character.
            etEditName.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20) {

            },specialCharFilter});
        }

        if (mEditState == Edit_Introduce) {
            // The watcher is attached before setText below, so pre-filled text also updates the
            // counter. A 10-character intro, for example, shows "10/32".
            etEditIntro.addTextChangedListener(new TextWatcher() {
                @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override public void afterTextChanged(Editable s) {
                    tv_limit.setText(etEditIntro.getText().toString().length()+"/32");
                }
            });
            if (!TextUtils.isEmpty(orignData)) {
                etEditIntro.setText(orignData);
            }
            cardEditName.setVisibility(View.GONE);
            cardEditIntro.setVisibility(View.VISIBLE);
            cardEditSex.setVisibility(View.GONE);
            ToolbarBuilder.with(this).setTitle("个人介绍").setRightText("确认", new ToolbarRightlistener() {
                @Override public void rightClick() {
                    String intro = etEditIntro.getText().toString();
                    if (TextUtils.isEmpty(intro)) {
                        DkToastUtils.showToast("请输入介绍");
                    } else {
                        UserUpdateItroBus userUpdateItroBus=new UserUpdateItroBus();
                        userUpdateItroBus.intro=intro;
                        EventBus.getDefault().post(userUpdateItroBus);
                    }
                    // As with the nickname, the screen closes whether or not an event was posted.
                    finish();
                }
            }).bind();
        }
        if (mEditState == Edit_Sex) {

            cardEditName.setVisibility(View.GONE);
            cardEditIntro.setVisibility(View.GONE);
            cardEditSex.setVisibility(View.VISIBLE);
            // The list always holds ids 1, 2 and 0 in that order, with the entry whose id matches
            // orignData selected. With no original value, id 1 is preselected. A non-empty value
            // other than "1", "2" or "0" adds nothing and leaves the list empty.
            ArrayList<SexSelectBean> sexSelectBeans = new ArrayList<>();
            if (!TextUtils.isEmpty(orignData)) {
                if (orignData.equals("1")) {
                    sexSelectBeans.add(new SexSelectBean(true, 1,"男"));
                    sexSelectBeans.add(new SexSelectBean(false, 2,"女"));
                    sexSelectBeans.add(new SexSelectBean(false, 0,"保密"));
                }
                if (orignData.equals("2")) {
                    sexSelectBeans.add(new SexSelectBean(false, 1,"男"));
                    sexSelectBeans.add(new SexSelectBean(true, 2,"女"));
                    sexSelectBeans.add(new SexSelectBean(false, 0,"保密"));
                }
                if (orignData.equals("0")) {
                    sexSelectBeans.add(new SexSelectBean(false, 1,"男"));
                    sexSelectBeans.add(new SexSelectBean(false, 2,"女"));
                    sexSelectBeans.add(new SexSelectBean(true, 0,"保密"));
                }
            } else {
                sexSelectBeans.add(new SexSelectBean(true,1, "男"));
                sexSelectBeans.add(new SexSelectBean(false, 2,"女"));
                sexSelectBeans.add(new SexSelectBean(false, 0,"保密"));
            }
            SexSelectAdapter sexSelectAdapter = new SexSelectAdapter(R.layout.item_select_sex, sexSelectBeans);
            sexSelectAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                // Keeps a single selection: the tapped row becomes selected, every other row is
                // cleared, and the whole list is redrawn.
                @Override public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    for (int i=0;i< sexSelectBeans.size();i++){
                         if (i== position){
                             sexSelectBeans.get(i).isSelect=true;
                         }else {
                             sexSelectBeans.get(i).isSelect=false;
                         }
                    }
                    sexSelectAdapter.notifyDataSetChanged();

                }
            });
            rvSex.setLayoutManager(new LinearLayoutManager(mContext));
            rvSex.setAdapter(sexSelectAdapter);

            ToolbarBuilder.with(this).setTitle("性别选择").setRightText("确认", new ToolbarRightlistener() {
                @Override public void rightClick() {
                    // Posts one event for each selected entry. Each prepared list starts with
                    // exactly one selected entry and a tap keeps it that way, so one event is
                    // posted. With an empty list nothing is posted before finish.
                    for (int i=0;i< sexSelectBeans.size();i++){
                         SexSelectBean sexSelectBean =sexSelectBeans.get(i);
                         if(sexSelectBean.isSelect){
                             UserUpdateSexBus userUpdateSexBus=new UserUpdateSexBus();
                             userUpdateSexBus.sexSelectBean=sexSelectBean;
                             EventBus.getDefault().post(userUpdateSexBus);
                         }

                    }
                    finish();
                }
            }).bind();

        }

    }
    /**
     * Returning "" drops the whole inserted text when any of its characters is in the class, and
     * returning null accepts it unchanged. Typing or pasting "ab!c" therefore inserts nothing, not
     * "abc".
     */
    InputFilter specialCharFilter =new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            String speChat="[`~～!@#$%％^&*()+=|{}':;',\\[\\].<>/?~！@#￥%……&*（）——+|{}【】‘；：”“’。，、？]";//要设置不能输入的特殊字符在此添加
            Pattern pattern=Pattern.compile(speChat);
            Matcher matcher=pattern.matcher(source.toString());
            if(matcher.find())return "";
            else return null;
        }
    };


    /**
     * Posted on every destroy, including after a confirm that posted nothing, so subscribers
     * reload user info whichever path closed the screen.
     */
    @Override protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().post(new RefreashUserInfoBus());
    }
}
