/*
 * Holds one page of system notices. Each ResultBean implements MultiItemEntity from
 * BaseRecyclerViewAdapterHelper, so a multi-type adapter from that library can pick a row layout
 * through getItemType. Beyond that, the classes have only getters and setters.
 */
package com.pelrorix.www.ui.main.information.notice;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * A page of system notices (id = cursor of the next page): official messages, audits and penalties with the item they concern.
 */
public class SystemNoticeBean {
    /**
     * Null when never set.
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

    public static class ResultBean implements MultiItemEntity {
        /**
         * itemType is separate from type and subtype and is not derived from them; it stays 0
         * until setItemType runs, so every row reads as item type 0 unless it is set.
         */
        private int itemType;
        /**
         * type and subtype are int codes with no constants declared here.
         */
        private int type;
        private int subtype;
        private String title;
        private String content;
        private String createTime;
        /**
         * Kept as a string and null when never set.
         */
        private String sourceId;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getSubtype() {
            return subtype;
        }

        public void setSubtype(int subtype) {
            this.subtype = subtype;
        }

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

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getSourceId() {
            return sourceId;
        }

        public void setSourceId(String sourceId) {
            this.sourceId = sourceId;
        }

        /**
         * Returns the stored itemType as it is, with no mapping from type or subtype.
         */
        @Override
        public int getItemType() {
            return itemType;
        }

        public void setItemType(int itemType) {
            this.itemType = itemType;
        }
    }
}
