/*
 * Immutable value object for one event, holding two int ids, twelve required strings, two flags, a
 * nullable Calendar and a keywords string. The constructor rejects null for every reference field
 * except lastLaunch, so the getters only return null from getLastLaunch(). The getters hand back
 * the stored fields unchanged, and toString() prints them under the same capitalised key names
 * that the JSON adapter in the subclass reads and writes.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.data.domain;

import java.util.Calendar;

abstract class $$AutoValue_ChirpeEvent extends ChirpeEvent {

  private final int eventId;
  private final int externalEventId;
  private final String name;
  private final String alias;
  private final String location;
  private final String description;
  private final String industry;
  private final String city;
  private final String state;
  private final String country;
  private final String startDate;
  private final String endDate;
  private final String url;
  private final String iconUrl;
  private final boolean favorited;
  /**
   * The only reference field that can hold null; every other String field is guaranteed non-null
   * once construction succeeds.
   */
  private final Calendar lastLaunch;
  private final boolean downloaded;
  private final String keywords;

  /**
   * Checks each String in parameter order and throws at the first null, with a message naming that
   * field. For example, if both name and city are null, the message is "Null Name" because name is
   * checked first. Callers that build from partial JSON hit this when a key is absent.
   */
  $$AutoValue_ChirpeEvent(
      int eventId,
      int externalEventId,
      String name,
      String alias,
      String location,
      String description,
      String industry,
      String city,
      String state,
      String country,
      String startDate,
      String endDate,
      String url,
      String iconUrl,
      boolean favorited,
      Calendar lastLaunch,
      boolean downloaded,
      String keywords) {
    // The ints and booleans are primitives, so they need no null check and are stored as given.
    this.eventId = eventId;
    this.externalEventId = externalEventId;
    if (name == null) {
      throw new NullPointerException("Null Name");
    }
    this.name = name;
    if (alias == null) {
      throw new NullPointerException("Null Alias");
    }
    this.alias = alias;
    if (location == null) {
      throw new NullPointerException("Null Location");
    }
    this.location = location;
    if (description == null) {
      throw new NullPointerException("Null Description");
    }
    this.description = description;
    if (industry == null) {
      throw new NullPointerException("Null Industry");
    }
    this.industry = industry;
    if (city == null) {
      throw new NullPointerException("Null City");
    }
    this.city = city;
    if (state == null) {
      throw new NullPointerException("Null State");
    }
    this.state = state;
    if (country == null) {
      throw new NullPointerException("Null Country");
    }
    this.country = country;
    if (startDate == null) {
      throw new NullPointerException("Null StartDate");
    }
    this.startDate = startDate;
    if (endDate == null) {
      throw new NullPointerException("Null EndDate");
    }
    this.endDate = endDate;
    if (url == null) {
      throw new NullPointerException("Null URL");
    }
    this.url = url;
    if (iconUrl == null) {
      throw new NullPointerException("Null IconURL");
    }
    this.iconUrl = iconUrl;
    this.favorited = favorited;
    // lastLaunch is the only reference field allowed to be null. The parcel code handles its null
    // case.
    this.lastLaunch = lastLaunch;
    this.downloaded = downloaded;
    if (keywords == null) {
      throw new NullPointerException("Null Keywords");
    }
    this.keywords = keywords;
  }

  @Override
  public int getEventId() {
    return eventId;
  }

  @Override
  public int getExternalEventId() {
    return externalEventId;
  }

  @Override
  public String getName() {
    return name;
  }

  @Override
  public String getAlias() {
    return alias;
  }

  @Override
  public String getLocation() {
    return location;
  }

  @Override
  public String getDescription() {
    return description;
  }

  @Override
  public String getIndustry() {
    return industry;
  }

  @Override
  public String getCity() {
    return city;
  }

  @Override
  public String getState() {
    return state;
  }

  @Override
  public String getCountry() {
    return country;
  }

  @Override
  public String getStartDate() {
    return startDate;
  }

  @Override
  public String getEndDate() {
    return endDate;
  }

  @Override
  public String getUrl() {
    return url;
  }

  @Override
  public String getIconUrl() {
    return iconUrl;
  }

  @Override
  public boolean isFavorited() {
    return favorited;
  }

  /**
   * Returns the stored Calendar reference itself, which may be null; callers must handle that case
   * before reading it.
   */
  @Override
  public Calendar getLastLaunch() {
    return lastLaunch;
  }

  @Override
  public boolean isDownloaded() {
    return downloaded;
  }

  @Override
  public String getKeywords() {
    return keywords;
  }

  @Override
  public String toString() {
    // Fields appear in constructor order. A null lastLaunch prints as "LastLaunch=null", and
    // Calendar prints through its own toString().
    return "ChirpeEvent{"
        + "EventID=" + eventId
        + ", ExternalEventID=" + externalEventId
        + ", Name=" + name
        + ", Alias=" + alias
        + ", Location=" + location
        + ", Description=" + description
        + ", Industry=" + industry
        + ", City=" + city
        + ", State=" + state
        + ", Country=" + country
        + ", StartDate=" + startDate
        + ", EndDate=" + endDate
        + ", URL=" + url
        + ", IconURL=" + iconUrl
        + ", Favorited=" + favorited
        + ", LastLaunch=" + lastLaunch
        + ", Downloaded=" + downloaded
        + ", Keywords=" + keywords
        + "}";
  }

}
