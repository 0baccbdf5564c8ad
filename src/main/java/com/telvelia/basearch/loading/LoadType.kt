package com.telvelia.basearch.loading

/**
 * 页面加载状态类型
 */
enum class LoadType {
    //首屏数据
    INIT,
    //刷新
    REFRESH,
    //加载更多
    LOAD_MORE
}
