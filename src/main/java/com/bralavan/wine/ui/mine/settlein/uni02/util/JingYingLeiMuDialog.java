/*
 * Lets the user walk a three-level category tree fetched from the server, one level at a time,
 * inside a single dialog. A tap at level one or two records that level's name and id in
 * uni02TypeCallBackBean, advances level and fetches the tapped category's children. A tap at level
 * three completes the path and hands it to GetTypeCallBack. The tv_quanxuan button, visible at
 * level three, instead hands every entry of the current list to GetTypeListCallBack as separate
 * paths. Either ending resets level to 0 and dismisses the dialog.
 */
package com.bralavan.wine.ui.mine.settlein.uni02.util;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bralavan.wine.R;
import com.bralavan.wine.base.BasePresenter;
import com.bralavan.wine.bean.UNI02JingYingLeiMuBean;
import com.bralavan.wine.bean.UNI02TypeCallBackBean;
import com.bralavan.wine.net.RetrofitHelper;
import com.bralavan.wine.subscriber.MyNewListener;
import com.bralavan.wine.subscriber.MyNewSubscriber;
import com.bralavan.wine.ui.mine.settlein.uni02.adapter.UNI02JingYingLeiMuAdapter;

import java.util.ArrayList;
import java.util.List;

public class JingYingLeiMuDialog extends Dialog {
    private Context mContext;

    /**
     * Shown only while the third-level list is on screen.
     */
    @BindView(R.id.tv_quanxuan)
    TextView tvQuanxuan;
    @BindView(R.id.tl_jingyingleimu)
    TextView tlJingyingleimu;
    @BindView(R.id.rv_jingyingleimu_1)
    RecyclerView rvJingyingleimu1;

    /**
     * The tier of the list on screen: 0, 1 or 2 for the first, second and third level.
     */
    private int level = 0;
    /**
     * Both callbacks stay null until the setters run; while null, a finished pick is dropped
     * without notice.
     */
    private GetTypeCallBack mGetTypeCallBack = null;
    private GetTypeListCallBack mGetTypeListCallBack = null;

    /**
     * One instance is kept for the dialog's life and filled level by level as the user taps.
     */
    private UNI02TypeCallBackBean uni02TypeCallBackBean = new UNI02TypeCallBackBean();

    public JingYingLeiMuDialog(@NonNull Context context) {
        // The default theme is DialogTheme; the other constructors take the theme or cancel
        // settings from the caller.
        super(context, R.style.DialogTheme);
        mContext = context;

    }

    public JingYingLeiMuDialog(Context context, int themeResId) {
        super(context, themeResId);
        mContext = context;
    }

    protected JingYingLeiMuDialog(Context context, boolean cancelable,
                                  DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks up the annotated views in
        // the dialog's window.
        setContentView(R.layout.item_jingyingleimu_dialog);

        ButterKnife.bind(this);
        tlJingyingleimu.setText("一级分类");
        // Loads with id 0 while level is 0, so the first list shown fills level one.
        getTypeData(0);
    }

    /**
     * Fetches the children of categoryId and, on code 200, rebuilds the list through
     * initRecycleView. The response is read under whatever level is current when it arrives, so
     * callers set level to the tier being fetched before calling.
     */
    @SuppressLint("CheckResult")
    public void getTypeData(int categoryId) {
        RetrofitHelper.getInstance().getApiService()
                .getJingYinLeiMu(categoryId)
                .compose(BasePresenter.getTransformer())
                .subscribe(new MyNewSubscriber(mContext, true, new MyNewListener<UNI02JingYingLeiMuBean>() {
                    @Override
                    public void onComplete(UNI02JingYingLeiMuBean uni02JingYingLeiMuBean) {
                        // Any other code keeps the current list and steps the level back to
                        // match it, with no message.
                        if (uni02JingYingLeiMuBean.getCode() == 200) {
                            initRecycleView(uni02JingYingLeiMuBean);

                        } else if (level > 0) {
                            level--;
                            // After the step back, level is 0 or 1, naming the tier of the
                            // unchanged list. For example, a tap at level 1 sets level to 2; if
                            // the fetch fails, level returns to 1 and the title reads 二级分类.
                            tlJingyingleimu.setText(level == 0 ? "一级分类" : "二级分类");
                            // Hidden because level is now below 2, and the select-all button
                            // belongs only to the third tier.
                            tvQuanxuan.setVisibility(View.INVISIBLE);
                        }
                    }
                }));
    }

    /**
     * Each load builds a fresh adapter and fresh listeners over this response's body. Click
     * positions therefore index into the same list the user sees.
     */
    public void initRecycleView(UNI02JingYingLeiMuBean uni02JingYingLeiMuBean) {
        List<UNI02JingYingLeiMuBean.BodyBean> body = uni02JingYingLeiMuBean.getBody();

        UNI02JingYingLeiMuAdapter categoryAdapter = new UNI02JingYingLeiMuAdapter(body, mContext);
        rvJingyingleimu1.setLayoutManager(new LinearLayoutManager(mContext));
        rvJingyingleimu1.setAdapter(categoryAdapter);
        categoryAdapter.notifyDataSetChanged();
        categoryAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Levels one and two advance level and fall through to fetch the tapped entry's
                // children. tv_quanxuan is shown only while level is 2.
                if (level == 0) {
                    // position indexes getBody(), the same list passed to the adapter, so the
                    // entry read is the one tapped.
                    uni02TypeCallBackBean.categoryName1 = uni02JingYingLeiMuBean.getBody().get(position).getCategoryName();
                    uni02TypeCallBackBean.categoryId1 = uni02JingYingLeiMuBean.getBody().get(position).getCategoryId();
                    tlJingyingleimu.setText("二级分类");
                    tvQuanxuan.setVisibility(View.INVISIBLE);
                    level = 1;
                } else if (level == 1) {
                    uni02TypeCallBackBean.categoryName2 = uni02JingYingLeiMuBean.getBody().get(position).getCategoryName();
                    uni02TypeCallBackBean.categoryId2 = uni02JingYingLeiMuBean.getBody().get(position).getCategoryId();
                    tlJingyingleimu.setText("三级分类");
                    tvQuanxuan.setVisibility(View.VISIBLE);
                    level = 2;
                } else if (level == 2) {
                    uni02TypeCallBackBean.categoryName3 = uni02JingYingLeiMuBean.getBody().get(position).getCategoryName();
                    uni02TypeCallBackBean.categoryId3 = uni02JingYingLeiMuBean.getBody().get(position).getCategoryId();
                    // level goes back to 0 before the dialog closes.
                    level = 0;
                    tlJingyingleimu.setText("一级分类");
                    tvQuanxuan.setVisibility(View.INVISIBLE);
                    // The same uni02TypeCallBackBean instance is passed on every completed pick.
                    if (mGetTypeCallBack != null) {
                        mGetTypeCallBack.getTypeData(uni02TypeCallBackBean);
                    }
                    dismiss();
                    return;
                }
                // Reached only for levels 0 and 1, after level has advanced. For example, tapping
                // an entry with id 12 at level 0 sets level to 1 and calls getTypeData(12).
                getTypeData(uni02JingYingLeiMuBean.getBody().get(position).getCategoryId());
            }
        });
        // The listener is replaced on every load, so it always reads the latest body. Because the
        // button is visible only at level 2, that body is a third-level list.
        tvQuanxuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<UNI02TypeCallBackBean> allPicks = new ArrayList<>();
                // Builds one path per entry of the shown list, with the stored first and second
                // levels. For example, two entries give two beans that share categoryId1 and
                // categoryId2 but differ in the third. An empty body yields an empty list.
                for (int i = 0; i <body.size() ; i++) {
                    UNI02TypeCallBackBean pick = new UNI02TypeCallBackBean();
                    pick.categoryId1 = uni02TypeCallBackBean.categoryId1;
                    pick.categoryId2 = uni02TypeCallBackBean.categoryId2;
                    pick.categoryId3 = uni02JingYingLeiMuBean.getBody().get(i).getCategoryId();
                    pick.categoryName1 = uni02TypeCallBackBean.categoryName1;
                    pick.categoryName2 = uni02TypeCallBackBean.categoryName2;
                    pick.categoryName3 = uni02JingYingLeiMuBean.getBody().get(i).getCategoryName();
                    allPicks.add(pick);
                }
                // Resets to the first tier so the dialog starts over if it is shown again.
                level = 0;
                tlJingyingleimu.setText("一级分类");
                if (mGetTypeListCallBack != null) {
                    mGetTypeListCallBack.getTypeDataList(allPicks);
                }
                dismiss();
            }
        });
    }

    /**
     * Despite its name, this only stores the callback used for a single third-level pick.
     */
    public void getTypeDataString(GetTypeCallBack getTypeCallBack) {
        this.mGetTypeCallBack = getTypeCallBack;
    }

    /**
     * Stores the callback that receives every path from the select-all button.
     */
    public void getTypeDataList(GetTypeListCallBack getTypeListCallBack) {
        this.mGetTypeListCallBack = getTypeListCallBack;
    }

    public interface GetTypeCallBack {
        void getTypeData(UNI02TypeCallBackBean uni02TypeCallBackBean);
    }

    public interface GetTypeListCallBack {
        void getTypeDataList(List<UNI02TypeCallBackBean> uni02TypeCallBackBean);
    }
}
