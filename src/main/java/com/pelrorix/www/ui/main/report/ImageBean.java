/*
 * Carries one entry of the report image grid: a deletion flag, a filename, a resource id, a photo
 * type and a local path. Each is read and written through plain accessors, and the constructors
 * build either an empty entry or one with only its resource id set.
 */
package com.pelrorix.www.ui.main.report;

public class ImageBean {
    public boolean isDel() {
        return isDel;
    }

    public void setDel(boolean del) {
        isDel = del;
    }

    private boolean isDel;

    public ImageBean() {

    }

    private String filename;//文件地址

    public String getFilename() {
        return filename;
    }

    public void setFilename(String filename) {
        this.filename = filename;
    }

    private String resourceid;
    private String photo_type;
    private String bdpath;

    public String getResourceid() {
        return resourceid;
    }

    public void setResourceid(String resourceid) {
        this.resourceid = resourceid;
    }

    public String getPhoto_type() {
        return photo_type;
    }

    public void setPhoto_type(String photo_type) {
        this.photo_type = photo_type;
    }

    public String getBdpath() {
        return bdpath;
    }

    public void setBdpath(String bdpath) {
        this.bdpath = bdpath;
    }

    public ImageBean(String resourceid) {
        this.resourceid = resourceid;
    }


}
