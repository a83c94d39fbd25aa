/*
 * Holds one page of order notices as a boxed page id and a list of ResultBean entries; there is no
 * logic beyond getters and setters.
 */
package com.pelrorix.www.ui.main.information.notice;

import java.util.List;

/**
 * A page of order notices (id = cursor of the next page).
 */
public class OrderNoticeBean {
    /**
     * Boxed, so it is null when never set.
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
        /**
         * type is an int code with no constants declared here, and it defaults to 0 when unset.
         */
        private int type;
        private String content;
        /**
         * Kept as an unparsed string.
         */
        private String createTime;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }
    }
}
