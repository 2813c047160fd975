package com.us150804.youlife.mine.mvp.model.entity;

/**
 * Gson entity for one help entry: its title and the answer text. Field names are the JSON keys.
 */
public class HelpAndFeedbackListEntity {
    private String title;
    private String content;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
