/*
 * Builds placeholder views for empty lists and pages. Each method inflates a layout with no parent
 * and fills in its text, image or click listener. It returns a new detached view for the caller to
 * attach.
 */
package com.bralavan.wine.utils;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bralavan.wine.R;

public class EmptyViewUtils {

    /**
     * An img of 0 means no image: the ImageView is set to GONE so it takes no space. Otherwise the
     * resource is applied as the background, not the image source.
     */
    public static View getListEmptyViewWrap(Context context, String text, int img) {
        View empty = View.inflate(context, R.layout.layout_list_empty_view2, null);
        TextView tv = empty.findViewById(R.id.tv_content);
        tv.setText(text);
        ImageView iv = empty.findViewById(R.id.iv);
        if (img != 0) {
            iv.setBackgroundResource(img);
        } else {
            iv.setVisibility(View.GONE);
        }

        return empty;
    }

    /**
     * Same text and image rules as getListEmptyViewWrap, applied to the fixed-layout variant.
     */
    public static View getListEmptyViewWrapFixed(Context context, String text, int img) {
        View empty = View.inflate(context, R.layout.layout_list_empty_view_fixed, null);
        TextView tv = empty.findViewById(R.id.tv_content);
        tv.setText(text);
        ImageView iv = empty.findViewById(R.id.iv);
        if (img != 0) {
            iv.setBackgroundResource(img);
        } else {
            iv.setVisibility(View.GONE);
        }
        return empty;
    }

    public static View getListEmptyViewCenter(Context context, String text) {
        View empty = View.inflate(context, R.layout.layout_empty_list, null);
        TextView tv = empty.findViewById(R.id.tv);
        tv.setText(text);
        ImageView iv = empty.findViewById(R.id.iv);
        // INVISIBLE, not GONE, keeps the image's space so the text stays in the position it would
        // have beside an image.
        iv.setVisibility(View.INVISIBLE);
        return empty;
    }

    public static View getCartEmptyview(Context context, View.OnClickListener listener) {
        View inflate = View.inflate(context, R.layout.layout_empty_cart, null);
        View tvToLook = inflate.findViewById(R.id.tv_to_look);
        // The listener is attached only to the tv_to_look view, not to the whole placeholder.
        tvToLook.setOnClickListener(listener);
        return inflate;
    }


    /**
     * Returns the layout as inflated, with nothing filled in.
     */
    public static View getNormalEmptyview(Context context) {
        return View.inflate(context, R.layout.layout_empty_normal, null);
    }

    /**
     * 通用空页面
     * @param context
     * @param resId
     * @param title
     * @param subTitle
     * @return
     */
    public static View getCommonEmptyView(Context context, int resId, String title, String subTitle) {
        View view = View.inflate(context, R.layout.layout_empty_order, null);
        ImageView iv = view.findViewById(R.id.iv);
        // resId must name a real drawable, since Resources.getDrawable throws
        // Resources.NotFoundException for an unknown id such as 0.
        iv.setBackground(context.getResources().getDrawable(resId));
        TextView tv_title = view.findViewById(R.id.tv_title);
        tv_title.setText(title);
        TextView tv_sub_title = view.findViewById(R.id.tv_sub_title);
        tv_sub_title.setText(subTitle);
        return view;
    }
}
