/*
 * A message that pairs an Event tag with optional payloads: an int, a second int, a String, a
 * catid and an Object. Each constructor fills only the payloads it takes, so unused ints read 0
 * and unused references read null, and a receiver must know from the tag which payload to read.
 * Only object can be changed after construction.
 */
package com.calvomex.topnews.model;

public class MessageEvent {
    private Event mEvent;
    private int mInteger;
    private String mString;
    private Object object;
    private int catid;
    private int expandInteger;

    public enum Event {
        SHOW_MAIYA_LUNCHER_IMAGE,
        SELECT_PAGE,
        ACTIVE2REFRESH_NEW,
        ACTIVE2REFRESH_VIDEO,
        COMMENTISSUMBIT, // 评论提交成功
        LOGIN, // 登录
        LOGOUT, // 登出
        CHANNEL_CHANGED, // 栏目变化
        JUMP_MAINUI,
        JUMP_MINE,
        REFRESH_USERPIC,
        CLAER_ACTION,
        REFRESH_USERINFO,
        ADD_COMMENTNUM,
        CHANGE_FONT_SZIE,
        SHAR2HZB,
        CONFIG_ISREQUEST, // 修改配置
        SHOW_24RECOMMEND_TIP,
        AUDIO_PAGE_REFRESH,
        SELECT_AUDIO_PAGE,
        YYID,
        REFRESH_AUDIO_ICON
    }

    public MessageEvent(Event mEvent) {
        this.mEvent = mEvent;
    }

    /**
     * Overload choice matters here. A literal null as the second argument picks the String
     * constructor, because String is more specific than Object. A boxed Integer picks this Object
     * constructor over the int one, because unboxing is only tried after matching by subtype
     * fails.
     */
    public MessageEvent(Event mEvent, Object object) {
        this.mEvent = mEvent;
        this.object = object;
    }

    public MessageEvent(Event mEvent, int mInteger) {
        this.mEvent = mEvent;
        this.mInteger = mInteger;
    }

    public MessageEvent(Event mEvent, String mString) {
        this.mEvent = mEvent;
        this.mString = mString;
    }

    public MessageEvent(Event mEvent, int mInteger, String mString) {
        this.mEvent = mEvent;
        this.mInteger = mInteger;
        this.mString = mString;
    }

    public MessageEvent(Event mEvent, int mInteger, int expandInteger) {
        this.mEvent = mEvent;
        this.mInteger = mInteger;
        this.expandInteger = expandInteger;
    }

    /**
     * The only constructor that sets catid; every other one leaves it 0.
     */
    public MessageEvent(Event mEvent, int mInteger, String mString, int catid, int expandInteger) {
        this.catid = catid;
        this.expandInteger = expandInteger;
        this.mEvent = mEvent;
        this.mInteger = mInteger;
        this.mString = mString;
    }


    public Event getmEvent() {
        return mEvent;
    }

    public int getmInteger() {
        return mInteger;
    }

    public String getmString() {
        return mString;
    }

    public Object getObject() {
        return object;
    }

    public void setObject(Object object) {
        this.object = object;
    }

    public int getExpandInteger() {
        return expandInteger;
    }

    public int getCatid() {
        return catid;
    }

}
