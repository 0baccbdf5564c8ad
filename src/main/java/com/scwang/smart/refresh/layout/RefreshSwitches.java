package com.scwang.smart.refresh.layout;

/**
 * Reads SmartRefreshLayout's refresh and load-more switches, which it keeps in protected fields
 * with no getter; this class sits in the layout's package to reach them.
 */
public final class RefreshSwitches {

    private RefreshSwitches() {
    }

    public static boolean isEnableRefresh(SmartRefreshLayout layout) {
        return layout.mEnableRefresh;
    }

    public static boolean isEnableLoadMore(SmartRefreshLayout layout) {
        return layout.mEnableLoadMore;
    }
}
