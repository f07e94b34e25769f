/*
 * Holder for a list of appraisal records. Each record is a DsBean with a receipt id, a star level,
 * free-text content, five further int ratings, an anonymity flag and a creation time. The outer
 * class only wraps ds, which stays null until setDs is called. setDs keeps the reference it is
 * given, so later changes to that list show through getDs.
 */
package com.cyderia.data.module;

import java.util.List;

public class ReceiptAppraiseModel {

    private List<DsBean> ds;

    public List<DsBean> getDs() {
        return ds;
    }

    public void setDs(List<DsBean> ds) {
        this.ds = ds;
    }

    /**
     * One appraisal entry. Every field is an int or a String with a plain getter and setter, so
     * unset ints read as 0 and unset Strings read as null.
     */
    public static class DsBean {

        private String receiptId;
        private int starLevel;
        private String appraiseContent;
        private int xyLevel;
        private int zsgzLevel;
        private int tdLevel;
        private int zsdcLevel;
        private int aqLevel;
        /**
         * isAnonymous is an int here, not a boolean, and this class gives its values no meaning.
         */
        private int isAnonymous;
        /**
         * createTime is kept as a String, and this class does no parsing or format check on it.
         */
        private String createTime;

        public String getReceiptId() {
            return receiptId;
        }

        public void setReceiptId(String receiptId) {
            this.receiptId = receiptId;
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

        public int getXyLevel() {
            return xyLevel;
        }

        public void setXyLevel(int xyLevel) {
            this.xyLevel = xyLevel;
        }

        public int getZsgzLevel() {
            return zsgzLevel;
        }

        public void setZsgzLevel(int zsgzLevel) {
            this.zsgzLevel = zsgzLevel;
        }

        public int getTdLevel() {
            return tdLevel;
        }

        public void setTdLevel(int tdLevel) {
            this.tdLevel = tdLevel;
        }

        public int getZsdcLevel() {
            return zsdcLevel;
        }

        public void setZsdcLevel(int zsdcLevel) {
            this.zsdcLevel = zsdcLevel;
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
