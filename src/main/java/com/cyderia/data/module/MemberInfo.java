/*
 * Pairs a member tip string with an int memberType, which reads 0 until set because it is
 * primitive.
 */
package com.cyderia.data.module;

public class MemberInfo {

    private String memberTip;
    private int memberType;

    public String getMemberTip() {
        return memberTip;
    }

    public void setMemberTip(String memberTip) {
        this.memberTip = memberTip;
    }

    public int getMemberType() {
        return memberType;
    }

    public void setMemberType(int memberType) {
        this.memberType = memberType;
    }
}
