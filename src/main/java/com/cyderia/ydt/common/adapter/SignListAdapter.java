package com.cyderia.ydt.common.adapter;

import com.chad.library.adapter.base.b_2;
import com.chad.library.adapter.base.c_2;
import com.cyderia.data.module.SignListBean;
import com.jyt.wlhy_client.R;

import java.util.List;

public class SignListAdapter extends b_2<SignListBean, c_2> {

    public SignListAdapter(int layoutResId, List<SignListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void a(c_2 helper, SignListBean signListBean) {

        if (signListBean == null) {

            return;
        }


        // Status "1" (unreviewed) and "3" (reviewed) offer 查看, and "4" (refused) offers 重签. Any
        // other status, "2" included, takes no branch.
        if (com.blankj.utilcode.util.h.a("1", signListBean.getStatus())) {

            helper.a(R.id.tv_sign_status, "未审核");
            helper.a(R.id.tv_look, "查看");
        } else if (com.blankj.utilcode.util.h.a("3", signListBean.getStatus())) {

            helper.a(R.id.tv_sign_status, "已审核");
            helper.a(R.id.tv_look, "查看");
        } else if (com.blankj.utilcode.util.h.a("4", signListBean.getStatus())) {
            helper.a(R.id.tv_sign_status, "已拒绝");
            helper.a(R.id.tv_look, "重签");
        }

        // The company name is shown for every status.
        helper.a(R.id.tv_sign_company, signListBean.getCompanyName());

    }
}
