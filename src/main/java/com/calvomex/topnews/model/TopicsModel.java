package com.calvomex.topnews.model;

import java.util.List;

/**
 * Answer of /v3/getDayTopics: the day's topics for a voice post.
 */
public class TopicsModel extends BaseModel {

    private List<String> topics;

    public List<String> getTopics() {
        return topics;
    }
}
