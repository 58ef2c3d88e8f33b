/*
 * Declares the Retrofit endpoints the analytics tracker calls. Each returns an RxJava Observable
 * of the raw response string: one posts an event as query parameters, one looks up a user ID for a
 * device, and one requests a session ID.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.analytics;

import java.util.HashMap;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import rx.Observable;

public interface A2ZAnalyticsService {

  @POST("track")
  Observable<String> track(@QueryMap HashMap<String, String> map);

  @GET("User/GetID/{device_id}")
  Observable<String> getUserID(@Path("device_id") String device_id);

  @GET("User/GetSessionID")
  Observable<String> getSessionID(
      @Query("userID") String userID,
      @Query("applicationID") String applicationID,
      @Query("userAgent") String userAgent,
      @Query("eventID") String eventID,
      @Query("platformID") String platformID,
      @Query("ip") String ip);

}
