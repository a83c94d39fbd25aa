/*
 * Wraps one list of file path strings. The list is null until it is set.
 */
package com.pelrorix.www.ui.main.mine.personaldata;

import java.util.List;

/**
 * 文件上传结果：每个上传文件的地址，顺序与上传顺序一致
 */
public class UploadFildBean {
    private List<String> pathList;

    public List<String> getPathList() {
        return pathList;
    }

    public void setPathList(List<String> pathList) {
        this.pathList = pathList;
    }
}
