/*
 * Describes a route search between lists of origin and destination locations, with a keyword list,
 * a tag, a boolean flag and an unread counter, and renders the route as readable text.
 */
package com.cyderia.data.module;

import java.io.Serializable;
import java.util.List;

public class RouteCondition implements Serializable {

    private List<LocationItem> fromList;
    private List<LocationItem> toList;
    private boolean isListener;//是否开启
    private int unread;//未读数目

    public RouteCondition() {

    }

    /**
     * Sets the lists, keywords and tag together; isListener stays false and unread stays 0 until
     * their setters run. The lists are stored by reference, so later changes by the caller show
     * through.
     */
    public RouteCondition(List<LocationItem> fromList,
                          List<LocationItem> toList, List<String> keyList, String tag) {
        this.fromList = fromList;
        this.toList = toList;
        this.keyList = keyList;
        this.tag = tag;
    }


    public void setFromList(List<LocationItem> from) {
        this.fromList = from;
    }

    public List<LocationItem> getFromList() {
        return fromList;
    }

    public void setToList(List<LocationItem> to) {
        this.toList = to;
    }

    public List<LocationItem> getToList() {
        return toList;
    }


    /**
     * 格式化成“广东到杭州”
     */
    public String formatLocation() {
        // Both lists must be non-null before this call, or a NullPointerException follows, as it
        // does for any LocationItem whose name is null. Every 省 and 市 in a name is removed and
        // names join with commas: origins 广东省 and 福建省 with destination 杭州市 give 广东,福建到杭州; two
        // empty lists give just 到.
        StringBuilder sb = new StringBuilder();
        //处理出发地
        for (int i = 0; i < fromList.size(); i++) {
            sb.append(fromList.get(i).name.replace("省", "").replace("市", ""));
            if (i != fromList.size() - 1) {
                sb.append(",");
            }
        }
        sb.append("到");
        //处理目的地
        for (int i = 0; i < toList.size(); i++) {
            sb.append(toList.get(i).name.replace("省", "").replace("市", ""));
            if (i != toList.size() - 1) {
                sb.append(",");
            }
        }
        return sb.toString();
    }

    private List<String> keyList;

    public void setKeyList(List<String> keyList) {
        this.keyList = keyList;
    }

    public List<String> getKeyList() {
        return keyList;
    }

    // 搜索条件分类
    private String tag;

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getTag() {
        return tag;
    }

    public int getUnread() {
        return unread;
    }

    public void setUnread(int unread) {
        this.unread = unread;
    }

    public boolean isListener() {
        return isListener;
    }

    public void setListener(boolean isListener) {
        this.isListener = isListener;
    }
}
