package com.base.app.data;

/**
 * 一篇文章, parsed with Gson from the asset "text" + id.
 */
public class ArticleData {

    private int id;
    private String title;
    private String content;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
