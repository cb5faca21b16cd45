package com.bralavan.wine.ui.order;

import android.content.Context;
import android.content.Intent;

/**
 * 发表评价 from the order detail: the detail's order (OrderDetailOuterBean.OrderDetailBean as JSON,
 * whose fields the list's order entity shares) is reviewed as on CommentOrderListActivity.
 */
public class CommentOrderActivity extends CommentOrderListActivity {

    public static void startThis(Context mContext, String orderDetailStr) {
        Intent it = new Intent(mContext, CommentOrderActivity.class);
        it.putExtra("data", orderDetailStr);
        mContext.startActivity(it);
    }
}
