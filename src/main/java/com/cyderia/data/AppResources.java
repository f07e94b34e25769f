/*
 * Re-exports drawable ids from the application's generated R class so data classes can use them.
 */
package com.cyderia.data;

import com.jyt.wlhy_client.R;

/**
 * 数据层用到的应用资源。
 */
public class AppResources {

    /**
     * 评价图标：好评、中评、差评
     */
    public static class Drawables {
        public static final int icon_evaluate_good = R.drawable.icon_evaluate_good;
        public static final int icon_evaluate_ok = R.drawable.icon_evaluate_ok;
        public static final int icon_evaluate_bad = R.drawable.icon_evaluate_bad;
    }
}
