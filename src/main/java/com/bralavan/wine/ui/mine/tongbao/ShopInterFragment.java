/*
 * Shows a five-column grid of shortcut tiles, each an icon with a label, and opens a screen chosen
 * by the label of the tapped tile. The tile list is built in init and read by position in the
 * click handler. Some labels open native activities. The others go through toH5, which wraps the
 * page in a settoken URL and shows it either in PlayActivity or in an outside browser, and two of
 * those need a login first.
 */
package com.bralavan.wine.ui.mine.tongbao;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bralavan.wine.BuildConfig;
import com.bralavan.wine.R;
import com.bralavan.wine.base.BaseFragment;
import com.bralavan.wine.bean.ShopInnerBean;
import com.bralavan.wine.net.NetConstant;
import com.bralavan.wine.ui.im.ConversionActivity;
import com.bralavan.wine.ui.main.furniture.FurnitureActivity;
import com.bralavan.wine.ui.main.home.CategoryActivity;
import com.bralavan.wine.ui.web.PlayActivity;
import com.bralavan.wine.ui.web.WebActivity;
import com.bralavan.wine.utils.DataUtils;
import com.bralavan.wine.utils.DkLogUtils;
import com.bralavan.wine.utils.DkSPUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 筒宝页面的子Fragment
 */
public class ShopInterFragment extends BaseFragment {
    /**
     * Set in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;

    @BindView(R.id.recycler)
    RecyclerView recycler;


    @Override
    protected int setLayout() {
        return R.layout.layout_home_shop_pager;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // The order here is the grid order. The click handler maps a position back to this same
        // list, so the adapter and the handler must share it.
        ArrayList<ShopInnerBean> list = new ArrayList<>();
        list.add(new ShopInnerBean(R.mipmap.shop_inner1, "分类"));
        list.add(new ShopInnerBean(R.mipmap.shop_inner2, "都有Bar"));
        list.add(new ShopInnerBean(R.mipmap.shop_inner5, "家居云仓"));
        list.add(new ShopInnerBean(R.mipmap.shop_inner4, "吱吱"));
        list.add(new ShopInnerBean(R.mipmap.shop_inner3, "1819"));

        IterAdapter adapter = new IterAdapter(R.layout.item_inner_shop, list);
        // Branches match by exact label string, so renaming a tile's label without updating its
        // branch here leaves that tile with no action.
        adapter.setOnItemClickListener((adapter1, view, position) -> {

            ShopInnerBean bean = list.get(position);

            if (bean.name.equals("小游戏")) {
                PlayActivity.startThis(mContext, "http://game.example/flight/", bean.name);
            }
            if (bean.name.equals("都有Bar")) {
                toH5(NetConstant.H5HostUrl.Companion.getV_m() + "/sale/2018/wenhg/index.aspx", bean.name, false);
            }

            if (bean.name.equals("签到")) {
                PlayActivity.startThis(mContext, "http://m.shop.example/VGold/SignIn.aspx", bean.name);
            }

            if (bean.name.equals("1819")) {
                // When checkLogin returns false, the tap is dropped and nothing opens.
                if (!DataUtils.checkLogin(mContext, true)) return;
                // Passing true sends this page to an outside browser instead of PlayActivity.
                toH5(NetConstant.H5HostUrl.Companion.getV_shop() + "/Project/indexby1819mobile", bean.name, true);
            }
            if (bean.name.equals("吱吱")) {
                if (!DataUtils.checkLogin(mContext, true)) return;
                toH5(NetConstant.H5HostUrl.Companion.getV_m() + "/v/fanli/#/", bean.name, false);
            }

            if (bean.name.equals("分类")) {
                startActivity(new Intent(mContext, CategoryActivity.class));
            }

            if (bean.name.equals("数据流量")) {
                String detail = String.format("/package?&token=%s",
                        DkSPUtils.getString("token", ""));
                WebActivity.startUrlThis(mContext, detail);
            }

            if (bean.name.equals("V消息")) {
                startActivity(new Intent(mContext, ConversionActivity.class));
            }
            if (bean.name.equals("家居云仓")) {
                startActivity(new Intent(mContext, FurnitureActivity.class));
            }

        });

        // Five columns fit the five tiles in one row.
        recycler.setLayoutManager(new GridLayoutManager(mContext, 5));
        recycler.setAdapter(adapter);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The Unbinder returned by this call is the one onDestroyView releases.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    private void toH5(String webUrl, String title, boolean isbrowser) {
        // The token defaults to an empty string, and that value goes into the URL as it is.
        String token_bralavan = DkSPUtils.getString("token_bralavan", "");
        // Wraps the target page in a settoken call. For example, base B, token T and page W give
        // "B/api/settoken?token=T&url=W", with W percent-encoded. The token is empty when none is stored.
        String url = String.format("%s/api/settoken?token=%s&url=%s", NetConstant.H5HostUrl.Companion.getBaseUrl(), token_bralavan, Uri.encode(webUrl));

        DkLogUtils.d("url",webUrl);
        DkLogUtils.d("BuildConfig.DEBUG",BuildConfig.DEBUG);
        // The browser path starts an ACTION_VIEW intent with FLAG_ACTIVITY_NEW_TASK, so whichever
        // app handles the URL opens it in its own task. The other path keeps the page inside the
        // app.
        if (isbrowser) {
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } else {
            PlayActivity.startThis(mContext, url, title);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the views bound in onCreateView, which must have run first, or unbinder is
        // still null.
        unbinder.unbind();
    }

    /**
     * Draws each tile from its drawable id and label, always using item_inner_shop as the item
     * layout.
     */
    public static class IterAdapter extends BaseQuickAdapter<ShopInnerBean, BaseViewHolder> {

        public IterAdapter(int layoutResId, List<ShopInnerBean> data) {
            super(R.layout.item_inner_shop, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, ShopInnerBean item) {
            // picSrc is a resource id, and it is resolved to a drawable through the context's
            // resources on every bind.
            helper.setImageDrawable(R.id.iv, mContext.getResources().getDrawable(item.picSrc));
            helper.setText(R.id.tv, item.name);
        }
    }

}
