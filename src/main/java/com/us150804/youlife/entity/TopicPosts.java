/*
 * Pairs one Rstate value with a list of TopicPostEntity values through plain getters and setters.
 * Both fields stay null until their setters are called.
 */
package com.us150804.youlife.entity;

import java.util.List;

public class TopicPosts {

    private Rstate rstate;
    private List<TopicPostEntity> topicPostList;

    public Rstate getRstate() {
        return rstate;
    }

    public void setRstate(Rstate rstate) {
        this.rstate = rstate;
    }

    public List<TopicPostEntity> getTopicPostList() {
        return topicPostList;
    }

    public void setTopicPostList(List<TopicPostEntity> topicPostList) {
        this.topicPostList = topicPostList;
    }


}
