package com.calvomex.topnews.model;

/**
 * Answer of login and registration: the member.
 */
public class MemberInfoModel extends BaseModel {

    private MemberinfoBean data;

    public MemberinfoBean getData() {
        return data;
    }
}
