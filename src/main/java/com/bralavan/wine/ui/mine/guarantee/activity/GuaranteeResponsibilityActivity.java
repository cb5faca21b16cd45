/*
 * Shows a guarantee document as a PDF inside a WebView and lets the user confirm it. The "type"
 * extra picks both which PDF init fetches and which request the commit card sends, tested in the
 * same order in both places. Types "0" and "1" show the general PDF and post ensureStatus "1" to
 * the UNI02 or OMYO endpoint; type "2" shows the signing PDF and sends its URL back on commit.
 * Load failures toast the server message and close the screen, and a successful confirmation
 * closes it too.
 */
package com.bralavan.wine.ui.mine.guarantee.activity;

import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bralavan.wine.R;
import com.bralavan.wine.base.BaseActivity;
import com.bralavan.wine.base.BasePresenter;
import com.bralavan.wine.bean.ChooseGuaranteeRequestBody;
import com.bralavan.wine.bean.ChooseGuaranteeResultBean;
import com.bralavan.wine.bean.GetPDFResuleBean;
import com.bralavan.wine.bean.UNI02AgreeSignBean;
import com.bralavan.wine.bean.UNI02GetSignPDFBean;
import com.bralavan.wine.net.RetrofitHelper;
import com.bralavan.wine.subscriber.MyNewListener;
import com.bralavan.wine.subscriber.MyNewSubscriber;
import com.bralavan.wine.utils.ClickUtil;
import com.bralavan.wine.utils.DkToastUtils;

public class GuaranteeResponsibilityActivity extends BaseActivity {
    @BindView(R.id.ll_toolbar_left)
    LinearLayout llToolbarLeft;
    @BindView(R.id.iv_toolbar_left)
    ImageView ivToolbarLeft;
    @BindView(R.id.tv_toolbar_left)
    TextView tvToolbarLeft;

    @BindView(R.id.tv_toolbar_center)
    TextView tvToolbarCenter;
    @BindView(R.id.ll_toolbar_right)
    LinearLayout llToolbarRight;
    @BindView(R.id.tv_toolbar_right)
    TextView tvToolbarRight;
    @BindView(R.id.iv_toolbar_right)
    ImageView ivToolbarRight;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.tv_qianzi)
    TextView tvQianzi;
    @BindView(R.id.cd_commit)
    CardView cdCommit;
    @BindView(R.id.pdf_webview)
    WebView pdfWebview;

    /**
     * Member the guarantee belongs to, taken from the "memeberName" extra and sent with the agree
     * requests.
     */
    private String mMemeberName;
    /**
     * Must be present in the intent, since contains is called on it in init and onClick.
     */
    private String mType;
    /**
     * Assigned only after getUNI02SignPDF succeeds; uni02AgreeSign sends it back to name the
     * signed file.
     */
    private String mSignUrl;

    @Override
    protected int setLayout() {
        return R.layout.activity_guarantee_responsibility;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitleBg();
        toolbar.setBackgroundColor(getResources().getColor(R.color.main_color2));
        tvToolbarCenter.setText("书面文件");
        mMemeberName = getIntent().getStringExtra("memeberName");
        mType = getIntent().getStringExtra("type");
        // Substring tests are checked in order, so a value holding several digits takes the first
        // branch that matches; for example "10" runs the "0" branch.
        if (mType.contains("0")) {
            //UNI02通用担保 0
            getPDF();
        } else if (mType.contains("1")) {
            //欧买欧通用担保 1
            getPDF();
        } else if (mType.contains("2")) {
            //UNI02签署协议 2
            getUNI02SignPDF();
        } else if (mType.contains("3")) {
            //欧买欧chain确权 3
            getChainThingPDF();
        }

    }


    @OnClick({R.id.ll_toolbar_left, R.id.cd_commit})
    public void onClick(View v) {
        if (ClickUtil.isFastClick(500)) {
            Log.d("TAG", "onClick: 拦截连点");
            return;
        }
        switch (v.getId()) {
            case R.id.ll_toolbar_left:
                finish();
                break;
            case R.id.cd_commit:
                // Mirrors the branch order in init so the action sent matches the PDF that was
                // shown.
                if (mType.contains("0")) {
                    //UNI02通用担保 0
                    chooseUNI02Guarantee(mMemeberName);
                } else if (mType.contains("1")) {
                    //欧买欧通用担保 1
                    chooseOMYOGuarantee(mMemeberName);
                } else if (mType.contains("2")) {
                    //UNI02签署协议 2
                    uni02AgreeSign();
                } else if (mType.contains("3")) {
                    //欧买欧chain确权 3
                    chooseChainThingGuarantee(mMemeberName);
                }
                break;
        }
    }

    public void getPDF() {
        RetrofitHelper.getInstance().getApiService()
                .getPDF()
                .compose(BasePresenter.getTransformer())
                .subscribe(new MyNewSubscriber<GetPDFResuleBean>(this, true, new MyNewListener<GetPDFResuleBean>() {
                    @Override
                    public void onComplete(GetPDFResuleBean getPDFResuleBean) {
                        // Without a document there is nothing to confirm, so any code but 200
                        // shows the message and closes the screen.
                        if (getPDFResuleBean.code == 200) {
                            showPDF(getPDFResuleBean.body.data);
                        } else {
                            DkToastUtils.showToast(getPDFResuleBean.msg);
                            finish();
                        }
                    }
                }));
    }


    public void getChainThingPDF() {

    }

    public void getUNI02SignPDF() {
        RetrofitHelper.getInstance().getApiService()
                .getUNI02SignPDF()
                .compose(BasePresenter.getTransformer())
                .subscribe(new MyNewSubscriber<UNI02GetSignPDFBean>(this, true, new MyNewListener<UNI02GetSignPDFBean>() {
                    @Override
                    public void onComplete(UNI02GetSignPDFBean getSignPDFBean) {
                        if (getSignPDFBean.code == 200) {
                            // Saved before display because the agree call later needs this exact
                            // URL.
                            mSignUrl = getSignPDFBean.body.data;
                            showPDF(getSignPDFBean.body.data);
                        } else {
                            DkToastUtils.showToast(getSignPDFBean.msg);
                            finish();
                        }
                    }
                }));
    }

    public void showPDF(String PDFUrl) {
        WebSettings webSettings = pdfWebview.getSettings();
        webSettings.setJavaScriptEnabled(true);                 //允许使用js
        webSettings.setAllowFileAccess(true);                   //允许系统对文件进行访问
        webSettings.setAllowFileAccessFromFileURLs(true);       //允许本地页面的js访问其他本地文件
        webSettings.setAllowUniversalAccessFromFileURLs(true);  //允许本地页面的js访问任意来源
        pdfWebview.loadUrl("file:///android_asset/pdfjs/web/viewer.html?file=" + Uri.encode(PDFUrl));
    }


    public void chooseUNI02Guarantee(String memberName) {
        ChooseGuaranteeRequestBody requestBody = new ChooseGuaranteeRequestBody();
        requestBody.memberName = memberName;
        // "1" marks agreement; GuaranteeActivity sends "3" to the same UNI02 endpoint for a
        // refusal.
        requestBody.ensureStatus = "1";
        RetrofitHelper.getInstance().getApiService().chooseGuaranteeUNI02(requestBody)
                .compose(BasePresenter.getTransformer())
                .subscribe(new MyNewSubscriber<ChooseGuaranteeResultBean>(this, true, new MyNewListener<ChooseGuaranteeResultBean>() {
                    @Override
                    public void onComplete(ChooseGuaranteeResultBean chooseGuaranteeResultBean) {
                        // On any other code no message is shown and the screen stays open, so
                        // commit can be pressed again.
                        if (chooseGuaranteeResultBean.code == 200) {
                            DkToastUtils.showToast("您已同意担保");
                            finish();
                        }
                    }
                }));
    }

    public void chooseOMYOGuarantee(String memberName) {
        ChooseGuaranteeRequestBody requestBody = new ChooseGuaranteeRequestBody();
        requestBody.memberName = memberName;
        // Same body as the UNI02 path; only the endpoint differs.
        requestBody.ensureStatus = "1";
        RetrofitHelper.getInstance().getApiService().chooseGuaranteeOMYO(requestBody)
                .compose(BasePresenter.getTransformer())
                .subscribe(new MyNewSubscriber<ChooseGuaranteeResultBean>(this, true, new MyNewListener<ChooseGuaranteeResultBean>() {
                    @Override
                    public void onComplete(ChooseGuaranteeResultBean chooseGuaranteeResultBean) {
                        if (chooseGuaranteeResultBean.code == 200) {
                            DkToastUtils.showToast("您已同意担保");
                            finish();
                        }
                    }
                }));
    }

    public void chooseChainThingGuarantee(String memberName) {

    }

    public void uni02AgreeSign() {
        RetrofitHelper.getInstance().getApiService().agreeUNI02SignPDF(mSignUrl)
                .compose(BasePresenter.getTransformer())
                .subscribe(new MyNewSubscriber<UNI02AgreeSignBean>(this, true, new MyNewListener<UNI02AgreeSignBean>() {
                    @Override
                    public void onComplete(UNI02AgreeSignBean uni02AgreeSignBean) {
                        // The server message is shown whether or not signing succeeded; only code
                        // 200 closes the screen.
                        DkToastUtils.showToast(uni02AgreeSignBean.msg);
                        if (uni02AgreeSignBean.code == 200) {
                            finish();
                        }
                    }
                }));
    }
}
