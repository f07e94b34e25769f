/*
 * Holds the parameters of one search as public mutable fields, and offers a copy through clone and
 * a full text dump through toString. String fields start as empty strings rather than null, and
 * every numeric field starts at 0.
 */
package com.cyderia.data.module;

import java.io.Serializable;

public class SearchCondition implements Serializable, Cloneable {
    /**
     * These are plain int constants, not an enum, and nothing in this class checks searchMode or
     * source against them.
     */
    public static final int SEARCH_MODE_FUZZY = 1;//按location搜
    public static final int SEARCH_MODE_ACCURATE = 2;//按key搜
    public static final int SEARCH_MODE_ROUTE = 3;//按线路搜
    public static final int SEARCH_MODE_EX = 4;//新版按location搜

    public static final int SOURCE_ALL = 0; // 运单
    public static final int SOURCE_CAR = 1; // 车源
    public static final int SOURCE_GOODS = 2;// 货源

    /**
     * A fixed value lets Java serialization read back instances written before compatible field
     * changes.
     */
    private static final long serialVersionUID = -5320412406137415834L;

    public int searchMode;// 搜索方式
    public int source;// 搜索的数据源
    public int fromRadius;
    public int toRadius;
    public String key = "";
    public int radius;
    public String cityIds = "";
    public int site;
    public String city = "";// 包括全国和定位两个
    public int exactTo;
    public int exactFrom;
    public int from;
    public int to;
    public String froms = "";
    public String tos = "";

    @Override
    public SearchCondition clone() {
        // Object.clone makes a field-by-field copy; because every field is a primitive or an
        // immutable String, the copy shares no mutable state with the original. The class
        // implements Cloneable, so Object.clone does not throw here; the catch path would return
        // null.
        SearchCondition newSearchCondition = null;
        try {
            newSearchCondition = (SearchCondition) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return newSearchCondition;
    }

    @Override
    public String toString() {
        // Lists all fifteen instance fields, in an order that differs from declaration: fromRadius
        // and toRadius come after to.
        StringBuilder builder = new StringBuilder();
        builder.append("SearchCondition [searchMode=");
        builder.append(searchMode);
        builder.append(", source=");
        builder.append(source);
        builder.append(", key=");
        builder.append(key);
        builder.append(", site=");
        builder.append(site);
        builder.append(", radius=");
        builder.append(radius);
        builder.append(", cityIds=");
        builder.append(cityIds);
        builder.append(", city=");
        builder.append(city);
        builder.append(", exactTo=");
        builder.append(exactTo);
        builder.append(", exactFrom=");
        builder.append(exactFrom);
        builder.append(", from=");
        builder.append(from);
        builder.append(", to=");
        builder.append(to);
        builder.append(", fromRadius=");
        builder.append(fromRadius);
        builder.append(", toRadius=");
        builder.append(toRadius);
        builder.append(", froms=");
        builder.append(froms);
        builder.append(", tos=");
        builder.append(tos);
        builder.append("]");
        return builder.toString();
    }

}
