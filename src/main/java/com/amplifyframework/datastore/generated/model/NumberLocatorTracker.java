/*
 * Holds one immutable record for the DataStore model layer: a required user name, an optional
 * tracking flag, latitude and longitude kept as strings, two string lists and a token, plus
 * read-only creation and update times. New records come from a staged builder that demands the
 * user name before any other setter or build, and build fills in a random UUID when no id was
 * given. Existing records are changed through copyOfBuilder, which seeds a builder with the
 * current values so that build yields a new instance with the same id. Equality, hashing and the
 * string form cover every field, the two timestamps included.
 */
package com.amplifyframework.datastore.generated.model;

import static com.amplifyframework.core.model.query.predicate.QueryField.field;

import com.amplifyframework.core.model.Model;
import com.amplifyframework.core.model.annotations.ModelConfig;
import com.amplifyframework.core.model.annotations.ModelField;
import com.amplifyframework.core.model.query.predicate.QueryField;
import com.amplifyframework.core.model.temporal.Temporal;

import java.util.List;
import java.util.Objects;
import java.util.UUID;

/** This is an auto generated class representing the NumberLocatorTracker type in your schema. */
@ModelConfig(pluralName = "NumberLocatorTrackers", type = Model.Type.USER, version = 1)
public final class NumberLocatorTracker implements Model {
  /**
   * Each constant pairs the model name with one field's name for use in query predicates.
   */
  public static final QueryField ID = field("NumberLocatorTracker", "id");
  public static final QueryField USER_NAME = field("NumberLocatorTracker", "userName");
  public static final QueryField ALLOW_TO_TRACK = field("NumberLocatorTracker", "allowToTrack");
  public static final QueryField LATITUDE = field("NumberLocatorTracker", "latitude");
  public static final QueryField LONGITUDE = field("NumberLocatorTracker", "longitude");
  public static final QueryField TRACKING_LIST = field("NumberLocatorTracker", "trackingList");
  public static final QueryField TRACKERS_LIST = field("NumberLocatorTracker", "trackersList");
  public static final QueryField FCM_TOKEN = field("NumberLocatorTracker", "fcmToken");
  /**
   * These are not final, and nothing in this class assigns the two timestamps, so instances built
   * here carry null for both.
   */
  @ModelField(targetType="AWSDateTime", isReadOnly = true) private Temporal.DateTime createdAt;
  @ModelField(targetType="AWSDateTime", isReadOnly = true) private Temporal.DateTime updatedAt;
  private final @ModelField(targetType="ID", isRequired = true) String id;
  private final @ModelField(targetType="String", isRequired = true) String userName;
  private final @ModelField(targetType="Boolean") Boolean allowToTrack;
  private final @ModelField(targetType="String") String latitude;
  private final @ModelField(targetType="String") String longitude;
  /**
   * Holds the caller's list reference; neither the constructor nor the builder copies it, so later
   * changes to the passed list show through.
   */
  private final @ModelField(targetType="String") List<String> trackingList;
  private final @ModelField(targetType="String") List<String> trackersList;
  private final @ModelField(targetType="String") String fcmToken;
  public String resolveIdentifier() {
    return id;
  }
  
  public Boolean getAllowToTrack() {
      return allowToTrack;
  }
  
  public Temporal.DateTime getCreatedAt() {
      return createdAt;
  }
  
  public String getFcmToken() {
      return fcmToken;
  }
  
  public String getId() {
      return id;
  }
  
  public String getLatitude() {
      return latitude;
  }
  
  public String getLongitude() {
      return longitude;
  }
  
  public List<String> getTrackersList() {
      return trackersList;
  }
  
  public List<String> getTrackingList() {
      return trackingList;
  }
  
  public Temporal.DateTime getUpdatedAt() {
      return updatedAt;
  }
  
  public String getUserName() {
      return userName;
  }
  
  /**
   * Private, so instances come only from the builder, justId or copyOfBuilder. It does no
   * validation, so the user-name check lives only in the builder.
   */
  private NumberLocatorTracker(String id,
                               String userName,
                               Boolean allowToTrack,
                               String latitude,
                               String longitude,
                               List<String> trackingList,
                               List<String> trackersList,
                               String fcmToken) {
    this.id = id;
    this.userName = userName;
    this.allowToTrack = allowToTrack;
    this.latitude = latitude;
    this.longitude = longitude;
    this.trackingList = trackingList;
    this.trackersList = trackersList;
    this.fcmToken = fcmToken;
  }
  
  @Override
   public boolean equals(Object obj) {
      if (this == obj) {
        return true;
      } else if(obj == null || getClass() != obj.getClass()) {
        return false;
      } else {
      NumberLocatorTracker numberLocatorTracker = (NumberLocatorTracker) obj;
      // Every field is compared with null-safe equality, timestamps included, so two copies of one
      // record with different update times are unequal.
      return Objects.equals(getId(), numberLocatorTracker.getId()) &&
              Objects.equals(getUserName(), numberLocatorTracker.getUserName()) &&
              Objects.equals(getAllowToTrack(), numberLocatorTracker.getAllowToTrack()) &&
              Objects.equals(getLatitude(), numberLocatorTracker.getLatitude()) &&
              Objects.equals(getLongitude(), numberLocatorTracker.getLongitude()) &&
              Objects.equals(getTrackingList(), numberLocatorTracker.getTrackingList()) &&
              Objects.equals(getTrackersList(), numberLocatorTracker.getTrackersList()) &&
              Objects.equals(getFcmToken(), numberLocatorTracker.getFcmToken()) &&
              Objects.equals(getCreatedAt(), numberLocatorTracker.getCreatedAt()) &&
              Objects.equals(getUpdatedAt(), numberLocatorTracker.getUpdatedAt());
      }
   }
   
  @Override
   public int hashCode() {
    // Hashes the concatenated string forms of all fields, with null appended as the text null. For
    // example, id ab with user name c and id a with user name bc produce the same string and so
    // the same hash, which is allowed for unequal objects.
    return new StringBuilder()
      .append(getId())
      .append(getUserName())
      .append(getAllowToTrack())
      .append(getLatitude())
      .append(getLongitude())
      .append(getTrackingList())
      .append(getTrackersList())
      .append(getFcmToken())
      .append(getCreatedAt())
      .append(getUpdatedAt())
      .toString()
      .hashCode();
   }
   
  @Override
   public String toString() {
    return new StringBuilder()
      .append("NumberLocatorTracker {")
      .append("id=" + String.valueOf(getId()) + ", ")
      .append("userName=" + String.valueOf(getUserName()) + ", ")
      .append("allowToTrack=" + String.valueOf(getAllowToTrack()) + ", ")
      .append("latitude=" + String.valueOf(getLatitude()) + ", ")
      .append("longitude=" + String.valueOf(getLongitude()) + ", ")
      .append("trackingList=" + String.valueOf(getTrackingList()) + ", ")
      .append("trackersList=" + String.valueOf(getTrackersList()) + ", ")
      .append("fcmToken=" + String.valueOf(getFcmToken()) + ", ")
      .append("createdAt=" + String.valueOf(getCreatedAt()) + ", ")
      .append("updatedAt=" + String.valueOf(getUpdatedAt()))
      .append("}")
      .toString();
  }
  
  /**
   * The returned stage exposes only userName, so a chain that skips the user name cannot reach
   * build.
   */
  public static UserNameStep builder() {
      return new Builder();
  }
  
  /** 
   * Returns an instance of this model with only its ID populated.
   * @param id the id of the existing item this instance will represent
   * @return an instance of this model with only ID populated
   */
  public static NumberLocatorTracker justId(String id) {
    // Calls the private constructor directly, which skips the builder's null check and leaves
    // every field but id null, including the required user name.
    return new NumberLocatorTracker(
      id,
      null,
      null,
      null,
      null,
      null,
      null,
      null
    );
  }
  
  /**
   * Passes every current value except the timestamps into a new builder. Its constructor routes
   * userName through the null check, so calling this on an instance from justId throws
   * NullPointerException.
   */
  public CopyOfBuilder copyOfBuilder() {
    return new CopyOfBuilder(id,
      userName,
      allowToTrack,
      latitude,
      longitude,
      trackingList,
      trackersList,
      fcmToken);
  }
  public interface UserNameStep {
    BuildStep userName(String userName);
  }
  

  /**
   * Second stage: the optional setters and build, each returning the stage so they chain in any
   * order.
   */
  public interface BuildStep {
    NumberLocatorTracker build();
    BuildStep id(String id);
    BuildStep allowToTrack(Boolean allowToTrack);
    BuildStep latitude(String latitude);
    BuildStep longitude(String longitude);
    BuildStep trackingList(List<String> trackingList);
    BuildStep trackersList(List<String> trackersList);
    BuildStep fcmToken(String fcmToken);
  }
  

  /**
   * One mutable builder implements both stages, so each stage method returns this. It can be built
   * more than once, and each build without an id draws a new UUID.
   */
  public static class Builder implements UserNameStep, BuildStep {
    private String id;
    private String userName;
    private Boolean allowToTrack;
    private String latitude;
    private String longitude;
    private List<String> trackingList;
    private List<String> trackersList;
    private String fcmToken;
    @Override
     public NumberLocatorTracker build() {
        // A null id, whether never set or set to null, gets a random UUID string, so the result
        // always has a non-null id.
        String id = this.id != null ? this.id : UUID.randomUUID().toString();
        
        return new NumberLocatorTracker(
          id,
          userName,
          allowToTrack,
          latitude,
          longitude,
          trackingList,
          trackersList,
          fcmToken);
    }
    
    @Override
     public BuildStep userName(String userName) {
        // Throws NullPointerException for a null user name.
        Objects.requireNonNull(userName);
        this.userName = userName;
        return this;
    }
    
    @Override
     public BuildStep allowToTrack(Boolean allowToTrack) {
        this.allowToTrack = allowToTrack;
        return this;
    }
    
    @Override
     public BuildStep latitude(String latitude) {
        this.latitude = latitude;
        return this;
    }
    
    @Override
     public BuildStep longitude(String longitude) {
        this.longitude = longitude;
        return this;
    }
    
    @Override
     public BuildStep trackingList(List<String> trackingList) {
        this.trackingList = trackingList;
        return this;
    }
    
    @Override
     public BuildStep trackersList(List<String> trackersList) {
        this.trackersList = trackersList;
        return this;
    }
    
    @Override
     public BuildStep fcmToken(String fcmToken) {
        this.fcmToken = fcmToken;
        return this;
    }
    
    /** 
     * @param id id
     * @return Current Builder instance, for fluent method chaining
     */
    public BuildStep id(String id) {
        this.id = id;
        return this;
    }
  }
  

  /**
   * An inner, non-static class with a private constructor, so it is created only through
   * copyOfBuilder on an existing instance.
   */
  public final class CopyOfBuilder extends Builder {
    private CopyOfBuilder(String id,
                          String userName,
                          Boolean allowToTrack,
                          String latitude,
                          String longitude,
                          List<String> trackingList,
                          List<String> trackersList,
                          String fcmToken) {
      // The id is set first and kept, so build here returns a record with the original id unless
      // id is called again.
      super.id(id);
      super.userName(userName)
        .allowToTrack(allowToTrack)
        .latitude(latitude)
        .longitude(longitude)
        .trackingList(trackingList)
        .trackersList(trackersList)
        .fcmToken(fcmToken);
    }
    
    /**
     * Each override casts what the Builder method returns, which is this, so chained calls keep
     * the CopyOfBuilder type. id is not overridden and still returns BuildStep.
     */
    @Override
     public CopyOfBuilder userName(String userName) {
      return (CopyOfBuilder) super.userName(userName);
    }
    
    @Override
     public CopyOfBuilder allowToTrack(Boolean allowToTrack) {
      return (CopyOfBuilder) super.allowToTrack(allowToTrack);
    }
    
    @Override
     public CopyOfBuilder latitude(String latitude) {
      return (CopyOfBuilder) super.latitude(latitude);
    }
    
    @Override
     public CopyOfBuilder longitude(String longitude) {
      return (CopyOfBuilder) super.longitude(longitude);
    }
    
    @Override
     public CopyOfBuilder trackingList(List<String> trackingList) {
      return (CopyOfBuilder) super.trackingList(trackingList);
    }
    
    @Override
     public CopyOfBuilder trackersList(List<String> trackersList) {
      return (CopyOfBuilder) super.trackersList(trackersList);
    }
    
    @Override
     public CopyOfBuilder fcmToken(String fcmToken) {
      return (CopyOfBuilder) super.fcmToken(fcmToken);
    }
  }
  
}
