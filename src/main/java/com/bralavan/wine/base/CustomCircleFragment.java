/*
 * Adds a long-press menu to a preview image for saving the image or reading a QR code from it. The
 * menu's position calls getBitmap, which downloads the image's URL to a timestamped PNG in the
 * cache directory. On success the file is decoded on the UI thread and then either saved through
 * PhotoUtil or passed to CodeUtils. If the decoded text carries a data query parameter, the whole
 * text goes to a server decode call, and the returned body is handed to IntentActivityUtils to
 * route. handlerQR maps a URI host to store, invite-registration, product or table actions.
 */
package com.bralavan.wine.base;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.previewlibrary.view.BasePhotoFragment;
import com.bralavan.wine.bean.ScanResultBean;
import com.bralavan.wine.bean.ebbean.InviteRegisterBus;
import com.bralavan.wine.bean.updatebean.DecodeECBForNetBean;
import com.bralavan.wine.net.RetrofitHelper;
import com.bralavan.wine.subscriber.MyNewListener;
import com.bralavan.wine.subscriber.MyNewSubscriber;
import com.bralavan.wine.ui.register.RegisterActivity;
import com.bralavan.wine.ui.web.WebActivity;
import com.bralavan.wine.utils.DataUtils;
import com.bralavan.wine.utils.DkLogUtils;
import com.bralavan.wine.utils.DkSPUtils;
import com.bralavan.wine.utils.DkToastUtils;
import com.bralavan.wine.utils.DownloadPDFUtil;
import com.bralavan.wine.utils.IntentActivityUtils;
import com.bralavan.wine.utils.PhotoUtil;
import com.bralavan.wine.view.dialog.BottomListDialog;
import com.bralavan.wine.view.lib_zxing.activity.CodeUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 图片查看页，长按可保存图片或识别图中二维码
 */
public class CustomCircleFragment extends BasePhotoFragment {


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        imageView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Returning false leaves the long press unconsumed, so other handlers on the view
                // may still receive it.
                showListDialog();
                return false;
            }
        });
    }

    public void getBitmap(boolean isScan) {
        // The millisecond timestamp gives each download its own name, such as /temp followed by
        // the current millis and .png, so repeated saves or scans do not share one file.
        String fileName = String.format("/temp%s.png", System.currentTimeMillis());
        DownloadPDFUtil.download(getBeanViewInfo().getUrl(), requireActivity().getCacheDir() + fileName, new DownloadPDFUtil.OnDownloadListener() {

            @Override
            public void onDownloadSuccess(String path) {
                Log.d("MainActivity", "onDownloadSuccess: " + path);
                onSuccess(path, isScan);
            }

            @Override
            public void onDownloading(int progress) {
                Log.d("MainActivity", "onDownloading: " + progress);
            }

            @Override
            public void onDownloadFailed(String msg) {
                // Only a scan request tells the user it failed; a failed save is just logged.
                if (isScan) {
                    DkToastUtils.showToast("无法识别二维码");
                }
                Log.d("MainActivity", "onDownloadFailed: " + msg);
            }
        });
    }

    private void onSuccess(String path, final boolean isScan) {
        final Activity activity = getActivity();
        // The download callback can arrive after the fragment is detached, its activity is
        // finishing, or it is hidden. In that case nothing is decoded, and only a scan shows a
        // failure toast.
        if (activity == null || activity.isFinishing() || isHidden()) {
            if (isScan) {
                DkToastUtils.showToast("无法识别二维码");
                DkLogUtils.e("无法识别二维码","无法识别二维码11");
            }
            return;
        }
        // Decoding and saving run on the UI thread. BitmapFactory.decodeFile returns null when the
        // file cannot be decoded as an image.
        activity.runOnUiThread(() -> {
            File file = new File(path);
            Bitmap bitmap = BitmapFactory.decodeFile(file.getPath());
            if (isScan) {
                scanCode(bitmap);
            } else {
                PhotoUtil.saveViewPic(activity, bitmap, true);
            }
        });

    }

    private void showListDialog() {
        List<String> stringList = new ArrayList<>();
        stringList.add("保存图片");
        stringList.add("识别图中二维码");
        BottomListDialog dialog = new BottomListDialog(getActivity(), mDialogClick, stringList);
        dialog.show(requireActivity().getFragmentManager(), "common_confirm_dialog");
    }

    /**
     * Positions match the order of the list built in showListDialog: 0 saves and 1 scans. Any
     * other position does nothing.
     */
    private final BottomListDialog.DialogClick mDialogClick = position -> {
        switch (position) {
            case 0:
                getBitmap(false);
                break;
            case 1://识别图中二维码
                getBitmap(true);
                break;
            default:
                break;
        }
    };

    private void scanCode(Bitmap mBitmap) {
        // Only the decoded text from the callback is used; the bitmap it passes back is ignored.
        CodeUtils.analyzePhoto(mBitmap, new CodeUtils.AnalyzeCallback() {
            @Override
            public void onAnalyzeSuccess(Bitmap mBitmap, String result) {
                initQRCode(result);
            }

            @Override
            public void onAnalyzeFailed() {
                DkToastUtils.showToast("无法识别二维码");
                DkLogUtils.e("无法识别二维码","无法识别二维码22");
            }
        });

    }

    public void initQRCode(String result) {
        if (!TextUtils.isEmpty(result)) {
            try {
                Uri uri = Uri.parse(result);
                String data = uri.getQueryParameter("data");
                DkLogUtils.e(data);
                if (!TextUtils.isEmpty(data)) {
                    //网络解码
                    doNetEes3DecodeECB(result);
                } else {
                    DkToastUtils.showToast("二维码内容无效");
                }
            } catch (Exception e) {
                DkToastUtils.showToast("未检测到有效的二维码");
            }
        } else {
            DkToastUtils.showToast("未检测到有效的二维码");
        }
    }

    /**
     * 网络解析二维码
     */
    private void doNetEes3DecodeECB(String url){
        // The subscriber is created with false as its second argument. On success the response
        // body is passed with the activity to IntentActivityUtils. On error the base handling runs
        // first and then the invalid-content toast is shown.
        RetrofitHelper.getInstance()
                .getApiService()
                .ees3DecodeECBForNet(url)
                .compose(BasePresenter.getTransformer())
                .subscribe(new MyNewSubscriber(getActivity(), false, new MyNewListener<DecodeECBForNetBean>() {
                    @Override
                    public void onComplete(DecodeECBForNetBean result) {
                        String str=result.getBody();
                       IntentActivityUtils.ScanCodeIntentManage(getActivity(),str);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        DkToastUtils.showToast("二维码内容无效");
                    }
                }));
    }

    /**
     * The host picks the action. The vStore host always finishes the activity, showing a toast
     * first when vstoreId is missing. Any other host while checkLogin returns false is treated as
     * an invite: inviteName and inviteId must both be present. The pair is then posted as a sticky
     * event so it stays readable after RegisterActivity starts, and this activity finishes.
     */
    private void handlerQR(Uri uri, String host) {
        if ("vStore".equals(host)) {//商家二维码
            String vstoreId = uri.getQueryParameter("vstoreId");
            if (TextUtils.isEmpty(vstoreId)) {
                DkToastUtils.showToast("对方暂未开通数字店");
            }
            requireActivity().finish();
        } else if (!DataUtils.checkLogin(getActivity(), false)) {//邀请好友注册
            String name = uri.getQueryParameter("inviteName");
            String id = uri.getQueryParameter("inviteId");
            if (TextUtils.isEmpty(name) || TextUtils.isEmpty(id)) {
                return;
            }
            ScanResultBean scanResultBean = new ScanResultBean();
            scanResultBean.id = "" + id;
            scanResultBean.name = "" + name;
            InviteRegisterBus inviteRegisterBus = new InviteRegisterBus();
            inviteRegisterBus.scanResultBean = scanResultBean;
            EventBus.getDefault().postSticky(inviteRegisterBus);
            startActivity(new Intent(getActivity(), RegisterActivity.class));
            requireActivity().finish();
        } else {
            // When logged in, the register host finishes the activity only when vstoreId is
            // missing.
            if ("register".equals(host)) {
                String vstoreId = uri.getQueryParameter("vstoreId");
                if (TextUtils.isEmpty(vstoreId)) {
                    DkToastUtils.showToast("对方暂未开通数字店");
                    requireActivity().finish();
                }
            } else if ("omyopay".equals(host)) {
                String name = uri.getQueryParameter("name");
                String id = uri.getQueryParameter("id");
            } else if ("goods-detail".equals(host)) {//商品详情
                int commonId = 0;
                int inviteId = 0;
                // A missing or non-numeric commonId leaves both ids at 0. A bad inviteId after a
                // valid commonId also resets commonId to 0; for example, commonId=12 with
                // inviteId=abc opens WebActivity with 0 and 0.
                try {
                    commonId = Integer.parseInt(uri.getQueryParameter("commonId"));
                    inviteId = Integer.parseInt(uri.getQueryParameter("inviteId"));
                } catch (Exception e) {
                    commonId = 0;
                }
                WebActivity.startCommonIdThis(getActivity(), commonId, inviteId);
            } else if ("store-detail".equals(host)) {
                String storeId = uri.getQueryParameter("storeId");
                String shareFor = uri.getQueryParameter("shareFor");
                shareFor.contains("1");
            } else if ("omyo-table".equals(host)) {
                String tableId = (uri.getQueryParameter("tableId"));
                // The scanned table id is saved through DkSPUtils under the TableID key.
                DkSPUtils.saveString("TableID", tableId);
            } else if ("omyo-merchant".equals(host)) {
                String refer = uri.getQueryParameter("refer");
                if (refer.contains("oldOmyo")) {

                } else {
                }
            } else if ("omyoFoodsGoods-detail".equals(host)) {
            } else if ("share-article".equals(host)) {//分享文章

            } else if ("chain-merchant".equals(host)) {

            }
        }
    }
}
