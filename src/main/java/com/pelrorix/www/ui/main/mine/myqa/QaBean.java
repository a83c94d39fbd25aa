/*
 * Carries one page of a user's answers. The outer object holds the paging value and the list. Each
 * ResultBean row keeps the question text, the answer text and the two ids that link it back to its
 * dynamic and comment. There are only getters and setters, and nothing is derived.
 */
package com.pelrorix.www.ui.main.mine.myqa;

import java.util.List;

/**
 * A page of a user's answers (id = cursor of the next page): the question, the answer, and the dynamic and comment they belong to.
 */
public class QaBean {
    /**
     * This is a boxed Integer, so it is null when unset and must be checked before it is unboxed.
     */
    private Integer id;
    private List<ResultBean> list;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public List<ResultBean> getList() {
        return list;
    }

    public void setList(List<ResultBean> list) {
        this.list = list;
    }

    public static class ResultBean {
        private String content;
        private String replyContent;
        /**
         * Both link ids are primitive longs, so a row that never had them set reads 0 instead of
         * null.
         */
        private long dynamicId;
        private long commentId;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getReplyContent() {
            return replyContent;
        }

        public void setReplyContent(String replyContent) {
            this.replyContent = replyContent;
        }

        public long getDynamicId() {
            return dynamicId;
        }

        public void setDynamicId(long dynamicId) {
            this.dynamicId = dynamicId;
        }

        public long getCommentId() {
            return commentId;
        }

        public void setCommentId(long commentId) {
            this.commentId = commentId;
        }
    }
}
