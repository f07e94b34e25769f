package com.cyderia.data.module;

import java.io.Serializable;

/**
 * 双拖信息中的一条
 */
public class SearchPushMessageItem implements Serializable {
}
