/*
 * Maps a successful login reply. content is kept as raw text, and the _links object goes into this
 * package's Links, whose self entry carries the href.
 */
package bd.com.robi.myairtellite.model.login.createotp;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public final class SuccessLoginModel {
  
  @Expose
  @SerializedName("content")
  private String content;
  
  @Expose
  @SerializedName("_links")
  private Links links;

  public String getContent() {
    return content;
  }
  
  public Links getLinks() {
    return links;
  }
  
  public void setContent(String value) {
    content = value;
  }
  
  public void setLinks(Links value) {
    links = value;
  }
}
