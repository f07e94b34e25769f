/*
 * Holds the Context shared by service subclasses; stop() nulls it, so it must not be used
 * afterwards.
 */
package com.cyderia.ydt.common.server;

import android.content.Context;

public class BaseService {
    protected Context context;

    public BaseService(Context context) {
        this.context = context;
    }

    public void stop() {
        context = null;
    }
}
