/*
 * Wraps the reward answer: getData returns the single DataBean, whose fields all arrive as
 * strings.
 */
package com.calvomex.topnews.model;

/**
 * Answer of /v3/addIncome: the reading reward.
 */
public class AddIncomeModel extends BaseModel {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        //奖励说明
        private String intro;
        //奖励金币
        private String fen;
        private String addincometype;

        public String getIntro() {
            return intro;
        }

        /**
         * intro is the only field with a setter, so a caller may replace the shown text while fen
         * and addincometype keep their received values.
         */
        public void setIntro(String intro) {
            this.intro = intro;
        }

        public String getFen() {
            return fen;
        }

        public String getAddincometype() {
            return addincometype;
        }
    }
}
