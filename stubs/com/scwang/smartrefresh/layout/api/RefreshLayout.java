/*
 * Stand-in for the SmartRefreshLayout 1 library (not served by any registry here): only the
 * members this app calls, written from its callers.
 */
package com.scwang.smartrefresh.layout.api;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/** The refresh container as its listeners see it. */
public interface RefreshLayout {

    RefreshLayout setOnRefreshListener(OnRefreshListener listener);

    RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener);

    RefreshLayout setEnableRefresh(boolean enabled);

    /** Allows (false) or stops (true) further load-more. */
    RefreshLayout setNoMoreData(boolean noMoreData);

    RefreshLayout finishRefresh();

    RefreshLayout finishLoadMore();

    /** Ends the current load-more and marks that there is no more data. */
    RefreshLayout finishLoadMoreWithNoMoreData();

    /** Starts a refresh as if the user had pulled down; returns false if one cannot start now. */
    boolean autoRefresh();

    /** Starts a load-more as if the user had pulled up; returns false if one cannot start now. */
    boolean autoLoadMore();
}
