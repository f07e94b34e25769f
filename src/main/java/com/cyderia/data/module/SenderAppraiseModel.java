/*
 * Models a list of appraisal entries, each a nested DsBean with text, a sender id, several int
 * ratings, an int flag for anonymity and a creation time as text. The outer class only stores and
 * returns the list; entries are plain mutable beans with no validation.
 */
package com.cyderia.data.module;

import java.util.List;

public class SenderAppraiseModel {

    private List<DsBean> ds;

    public List<DsBean> getDs() {
        return ds;
    }

    public void setDs(List<DsBean> ds) {
        this.ds = ds;
    }

    /**
     * Static nested, so instances exist without any outer SenderAppraiseModel and can be created
     * on their own.
     */
    public static class DsBean {

        private String appraiseContent;
        private String sendId;
        /**
         * The rating fields are ints with no range check and read 0 until set, so 0 cannot be told
         * apart from a value that was never filled.
         */
        private int sqapLevel;
        private int tdLevel;
        private int xyLevel;
        private int aqLevel;
        /**
         * An int rather than a boolean; this class gives no mapping of its values to meanings.
         */
        private int isAnonymous;
        private String createTime;
        private int starLevel;

        public String getSendId() {
            return sendId;
        }

        public void setSendId(String sendId) {
            this.sendId = sendId;
        }

        public int getStarLevel() {
            return starLevel;
        }

        public void setStarLevel(int starLevel) {
            this.starLevel = starLevel;
        }

        public String getAppraiseContent() {
            return appraiseContent;
        }

        public void setAppraiseContent(String appraiseContent) {
            this.appraiseContent = appraiseContent;
        }

        public int getSqapLevel() {
            return sqapLevel;
        }

        public void setSqapLevel(int sqapLevel) {
            this.sqapLevel = sqapLevel;
        }

        public int getTdLevel() {
            return tdLevel;
        }

        public void setTdLevel(int tdLevel) {
            this.tdLevel = tdLevel;
        }

        public int getXyLevel() {
            return xyLevel;
        }

        public void setXyLevel(int xyLevel) {
            this.xyLevel = xyLevel;
        }

        public int getAqLevel() {
            return aqLevel;
        }

        public void setAqLevel(int aqLevel) {
            this.aqLevel = aqLevel;
        }

        public int getIsAnonymous() {
            return isAnonymous;
        }

        public void setIsAnonymous(int isAnonymous) {
            this.isAnonymous = isAnonymous;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }
    }
}
