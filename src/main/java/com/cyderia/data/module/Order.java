/*
 * Holds one order with public fields and derives display values from TGrade; getGradeDescribe and
 * getGradeImage must map the same grades so that text and icon stay in step.
 */
package com.cyderia.data.module;

import com.cyderia.data.AppResources;

import java.io.Serializable;

public class Order implements Serializable {
    public String AddTime;
    public int TAmount;
    public String TContent;
    public int TGrade;
    public String TGradeAddTime;
    public int TGradeState;
    public String TNumber;
    public String TRemarks;
    public int TState;
    public int TType;
    public String TUniKeyTo;
    public String TUserNameTo;

    /**
     * Returns true only when TNumber is null; an empty TNumber still counts as set.
     */
    public boolean isTip() {
        return this.TNumber == null;
    }

    public String getGradeDescribe() {
        String describe = "好评";
        // Grades 1, 2 and 3 each pick their own text; any other value, such as 0, keeps the
        // initial value, which is the same text as grade 3.
        switch (TGrade) {
            case 1:
                describe = "差评";
                break;
            case 2:
                describe = "中评";
                break;
            case 3:
                describe = "好评";
                break;
        }
        return describe;
    }

    public int getGradeImage() {
        int res = AppResources.Drawables.icon_evaluate_good;
        switch (TGrade) {
            case 1:
                res = AppResources.Drawables.icon_evaluate_bad;
                break;
            case 2:
                res = AppResources.Drawables.icon_evaluate_ok;
                break;
            case 3:
                res = AppResources.Drawables.icon_evaluate_good;
                break;
        }
        return res;
    }
}
