/*
 * Holds the detail of one series, with field names matching the keys of the sample below and plain
 * getters and setters. CatalogueFragment reads the title and play count as text and passes both
 * picture fields to the image loader. The sample shows the picture and audio values as relative
 * paths, and those are handed on unchanged. The boxed Integer fields stay null when their keys are
 * missing or null, and the sample gives id as null.
 */
package com.pelrorix.www.ui.main.home.second.catalogue;

public class SeriesPlayDetailBean {


  /**
   * id : null
   * title : 系列标题1
   * subtitle : 系列副标题1
   * listPicture : /catalogue/system/7fd7f16a-16e1-45a7-b1d1-153e3fb79154.jpg
   * largePicture : /catalogue/system/7fd7f16a-16e1-45a7-b1d1-153e3fb79154.jpg
   * playCount : 0
   * backgroundPicture : /background/system/4df386a9-2758-4517-bf55-e11232997ee0b.jpg
   * audioPath : /audio/system/5541aa65-093e-4982-abdb-bc4439898b40.mp3
   */

  private String listPicture;
  private String title;
  private String largePicture;
  /**
   * Boxed, so it is null when absent. It is passed to NumberUtils.conversion unchecked.
   */
  private Integer playCount;
  private String backgroundPicture;
  private String audioPath;
  /**
   * An Integer, so the null id shown in the sample can be held without failing.
   */
  private Integer id;
  private String subtitle;

  public String getListPicture() {
    return listPicture;
  }

  public void setListPicture(String listPicture) {
    this.listPicture = listPicture;
  }

  public String getTitle() {
    return title;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  public String getLargePicture() {
    return largePicture;
  }

  public void setLargePicture(String largePicture) {
    this.largePicture = largePicture;
  }

  public Integer getPlayCount() {
    return playCount;
  }

  public void setPlayCount(Integer playCount) {
    this.playCount = playCount;
  }

  public String getBackgroundPicture() {
    return backgroundPicture;
  }

  public void setBackgroundPicture(String backgroundPicture) {
    this.backgroundPicture = backgroundPicture;
  }

  public String getAudioPath() {
    return audioPath;
  }

  public void setAudioPath(String audioPath) {
    this.audioPath = audioPath;
  }

  public Integer getId() {
    return id;
  }

  public void setId(Integer id) {
    this.id = id;
  }

  public String getSubtitle() {
    return subtitle;
  }

  public void setSubtitle(String subtitle) {
    this.subtitle = subtitle;
  }
}
