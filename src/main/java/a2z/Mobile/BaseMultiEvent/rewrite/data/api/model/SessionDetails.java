/*
 * Gson model tying a session id to its associations, speakers, tracks and super tracks, each kept
 * as an untyped list.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.data.api.model;

import java.util.ArrayList;
import java.util.List;

public class SessionDetails {
  @com.google.gson.annotations.SerializedName(value = "SessionID")
  @com.google.gson.annotations.Expose
  public Integer sessionId;
  /**
   * All four lists start empty, so a reply that leaves one out gives an empty list rather than
   * null.
   */
  @com.google.gson.annotations.SerializedName(value = "Associations")
  @com.google.gson.annotations.Expose
  public List<Object> associations = new ArrayList<>();
  @com.google.gson.annotations.SerializedName(value = "Speakers")
  @com.google.gson.annotations.Expose
  public List<Object> speakers = new ArrayList<>();
  @com.google.gson.annotations.SerializedName(value = "Tracks")
  @com.google.gson.annotations.Expose
  public List<Object> tracks = new ArrayList<>();
  @com.google.gson.annotations.SerializedName(value = "SuperTracks")
  @com.google.gson.annotations.Expose
  public List<Object> superTracks = new ArrayList<>();

  public SessionDetails() {}
}
