/*
 * Extends BaseModel with a list of AudioBean entries and adds nothing else.
 */
package com.calvomex.topnews.model;

import java.util.List;

public class AudioModel extends BaseModel{


    private List<AudioBean> content;

    public List<AudioBean> getContent() {
        return content;
    }

    public void setContent(List<AudioBean> content) {
        this.content = content;
    }

    @Override
    public String toString() {
        // The output covers only the list, labelled data; the BaseModel fields do not appear in
        // it.
        super.toString();
        return "AudioModel{" +
                "data=" + content +
                '}';
    }
}
