package bd.com.robi.myairtellite.model;

import com.google.gson.annotations.SerializedName;

/**
 * The latest and the forced version codes the server announces; either may be null.
 */
public final class AppVersionModel {

  @SerializedName("latest")
  private String latest;

  @SerializedName("forced")
  private String forced;

  public String getLatest() {
    return latest;
  }

  public String getForced() {
    return forced;
  }
}
