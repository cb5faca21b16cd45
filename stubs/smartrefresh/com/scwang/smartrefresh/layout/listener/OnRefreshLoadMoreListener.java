// Stand-in for SmartRefreshLayout 1.x listener.OnRefreshLoadMoreListener: pull-down and pull-up
// callbacks that receive the 1.x RefreshLayout.
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnRefreshLoadMoreListener {
    void onRefresh(RefreshLayout refreshLayout);

    void onLoadMore(RefreshLayout refreshLayout);
}
