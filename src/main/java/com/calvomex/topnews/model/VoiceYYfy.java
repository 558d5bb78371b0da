/*
 * Pairs a VoiceYYCommentBean payload in yycontent with an int hfzan; toString nests the payload's
 * own toString and prints null when none is set.
 */
package com.calvomex.topnews.model;

public class VoiceYYfy {
    private VoiceYYCommentBean yycontent;
    private int hfzan;

    public VoiceYYCommentBean getYycontent() {
        return yycontent;
    }

    public void setYycontent(VoiceYYCommentBean yycontent) {
        this.yycontent = yycontent;
    }

    public int getHfzan() {
        return hfzan;
    }

    public void setHfzan(int hfzan) {
        this.hfzan = hfzan;
    }

    @Override
    public String toString() {
        return "VoiceYYfy{" +
                "yycontent=" + yycontent +
                ", hfzan=" + hfzan +
                '}';
    }
}
