/*
 * Holds the data of a version-check response: the APK download path, the update mode
 * (AboutUsFragment treats 0 as optional and 1 as forced) and a version string.
 */
package com.pelrorix.www.ui.main.mine.aboutus;

public class UpdateApkBean {
    private String path;
    private int updateMode;
    private String version;


    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public int getUpdateMode() {
        return updateMode;
    }

    public void setUpdateMode(int updateMode) {
        this.updateMode = updateMode;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
