package com.cyderia.ydt.common.view;

import android.content.Context;

import com.scwang.smart.refresh.footer.ClassicsFooter;

/**
 * The app's load-more view for SmartRefreshLayout lists. Despite the name it is the footer: the
 * screens set a MaterialHeader as the pull-down header and then this, the view shown while
 * pulling up for the next page. It is the classic footer with the app's Chinese texts, whatever
 * the device language.
 */
public class AppRefreshHeader extends ClassicsFooter {

    public AppRefreshHeader(Context context) {
        super(context);
        mTextPulling = "上拉加载更多";
        mTextRelease = "释放立即加载";
        mTextLoading = "正在加载…";
        mTextRefreshing = "等待头部刷新完成…";
        mTextFinish = "加载完成";
        mTextFailed = "加载失败";
        mTextNothing = "没有更多数据了";
        mTitleText.setText(mTextPulling);
    }
}
