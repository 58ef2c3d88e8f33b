/*
 * Declares the Retrofit REST endpoints as RxJava 1 Observables; Retrofit generates the
 * implementation, and each request is built from the annotated path with the @Path arguments
 * filled in. Nearly every method takes a session id as its first path segment and returns the
 * parsed reply inside A2zRootWrapper, with the payload type given by the generic argument.
 * getAllChirpeEvents and savePushNotificationTokenRx send no session id in the path, and
 * getSessionRx takes a database id and device ids in its place. databaseUpdateAvailable is the
 * only call whose reply is a bare String rather than a wrapper.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.data.api;

import a2z.Mobile.BaseMultiEvent.rewrite.data.api.model.Buzz;
import a2z.Mobile.BaseMultiEvent.rewrite.data.api.model.A2zRootWrapper;
import a2z.Mobile.BaseMultiEvent.rewrite.data.api.model.AddContactRequest;
import a2z.Mobile.BaseMultiEvent.rewrite.data.api.model.BoothInfo;
import a2z.Mobile.BaseMultiEvent.rewrite.data.api.model.ContactName;
import a2z.Mobile.BaseMultiEvent.rewrite.data.api.model.LoginRequest;
import a2z.Mobile.BaseMultiEvent.rewrite.data.api.model.SessionDetails;
import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.Appointment;
import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.ChirpeEvent;
import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.ItineraryBuilder;
import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.PushNotificationToken;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

import rx.Observable;

public interface A2ZExpoService {

    /**
     * The two session placeholders are distinct: the first takes the caller's session, the last
     * takes the itinerary entry to drop, so swapping the arguments removes the wrong item or
     * fails.
     */
    @GET("removeFromItinerary/{session_id}/{contact_id}/{session_id_to_remove}")
    Observable<A2zRootWrapper<String>> removeFromItineraryRx(@Path("session_id") String sessionID, @Path("contact_id") String attendeeContactID, @Path("session_id_to_remove") String sessionIDToRemove);

    /**
     * The segments "0/0/null/null" are literal text sent unchanged on every call; only the three
     * braced placeholders vary.
     */
    @GET("getMyItinerary/{session_id}/{event_id}/0/0/null/null/{contact_id}")
    Observable<A2zRootWrapper<List<SessionDetails>>> getMyItineraryRx(@Path("session_id") String sessionID, @Path("event_id") String eventID, @Path("contact_id") String contactID);

    @GET("getBuzzForEvent/{chirpe_event_id}")
    Observable<A2zRootWrapper<List<Buzz>>> getBuzzForEventRx(@Path("chirpe_event_id") String chirpeEventID);

    /**
     * Only the first three segments vary; the eight trailing values, including the literal word
     * "null", are fixed and sent as typed.
     */
    @GET("getMyExpoPlan/{session_id}/{event_id}/{contact_id}/0/1/null/null/null/0/null/0/null")
    Observable<A2zRootWrapper<List<BoothInfo>>> getMyExpoPlanRx(@Path("session_id") String sessionID, @Path("event_id") String eventID, @Path("contact_id") String contact_id);

    @GET("getP2PURL/{session_id}/{event_id}/{contact_id}")
    Observable<A2zRootWrapper<String>> getP2PURLRx(@Path("session_id") String sessionID, @Path("event_id") String eventID, @Path("contact_id") String contactID);

    @GET("getcontactdetails/{session_id}/{contact_id}")
    Observable<A2zRootWrapper<ContactName>> getContactDetailsRx(@Path("session_id") String sessionID, @Path("contact_id") String contactID);

    @GET("getLeaderboardURL/{session_id}/{event_id}/{contact_id}")
    Observable<A2zRootWrapper<String>> getLeaderboardURLRx(@Path("session_id") String sessionID, @Path("event_id") String eventID, @Path("contact_id") String contactID);

    @GET("getMyRegisteredSessions/{session_id}/{event_id}/0/0/null/null/{contact_id}")
    Observable<A2zRootWrapper<List<SessionDetails>>> getMyRegisteredSessionsRx(@Path("session_id") String sessionID, @Path("event_id") String eventID, @Path("contact_id") String contactID);

    /**
     * The request object is sent as the POST body, serialized by the converter configured on the
     * Retrofit instance, while the session id stays in the path.
     */
    @POST("addContact/{session_id}")
    Observable<A2zRootWrapper<Integer>> addContactRx(@Path("session_id") String sessionID, @Body AddContactRequest addContactRequest);

    @GET("ForgotPassword/{session_id}/{email}/{eventid}")
    Observable<A2zRootWrapper<String>> forgotPasswordRx(@Path("session_id") String sessionID, @Path("email") String email, @Path("eventid") String eventID);

    /**
     * "IntegrationName" is a fixed literal segment, not a placeholder, so only the session, event
     * and ecode values change.
     */
    @GET("doLoginWithBadgeID/{session_id}/{event_id}/IntegrationName/{ecode}")
    Observable<A2zRootWrapper<String>> doLoginWithBadgeIDRx(@Path("session_id") String sessionID, @Path("event_id") String eventID, @Path("ecode") String eCode);

    /**
     * Takes no arguments, so it can be called before any session id exists.
     */
    @GET("getallchirpeevents")
    Observable<A2zRootWrapper<List<ChirpeEvent>>> getAllChirpeEvents();

    @GET("addToItinerary/{session_id}/{contact_id}/{session_id_to_add}")
    Observable<A2zRootWrapper<String>> addToItineraryRx(@Path("session_id") String sessionID, @Path("contact_id") String attendeeContactID, @Path("session_id_to_add") String sessionIDToAdd);

    /**
     * contact_id is a long here, unlike the String contact ids elsewhere; Retrofit turns it into
     * decimal text for the path.
     */
    @GET("GetAttendeeAppointments/{session_id}/{device_identifier}/{event_id}/{contact_id}")
    Observable<A2zRootWrapper<List<Appointment>>> getAttendeeAppointmentsRx(@Path("session_id") String sessionID, @Path("device_identifier") String deviceIdentifier, @Path("event_id") String eventID, @Path("contact_id") long attendeeContactID);

    /**
     * Shares its path shape with getAttendeeAppointmentsRx but POSTs an ItineraryBuilder body and
     * returns a single Appointment instead of a list.
     */
    @POST("SaveAttendeeAppointment/{session_id}/{device_identifier}/{event_id}/{contact_id}")
    Observable<A2zRootWrapper<Appointment>> saveAttendeeAppointmentRx(@Path("session_id") String sessionID, @Path("device_identifier") String deviceIdentifier, @Path("event_id") String eventID, @Path("contact_id") long attendeeContactID, @Body ItineraryBuilder body);

    @GET("addToExpoPlan/{session_id}/{event_id}/{contact_id}/{booth_id_to_add}")
    Observable<A2zRootWrapper<String>> addToExpoPlanRx(@Path("session_id") String sessionID, @Path("event_id") String eventID, @Path("contact_id") String contactID, @Path("booth_id_to_add") String boothID);

    @GET("removeFromExpoPlan/{session_id}/{event_id}/{contact_id}/{booth_id_to_remove}")
    Observable<A2zRootWrapper<String>> removeFromExpoPlanRx(@Path("session_id") String sessionID, @Path("event_id") String eventID, @Path("contact_id") String contactID, @Path("booth_id_to_remove") String boothID);

    /**
     * Takes no session id; its three path values are a database id and two device identifiers.
     */
    @GET("getSession/{dbguid}/{android_id}/{android_contact_id}")
    Observable<A2zRootWrapper<String>> getSessionRx(@Path("dbguid") String dbuid, @Path("android_id") String deviceAndroidId, @Path("android_contact_id") String deviceContactId);

    @POST("performLogin/{session_id}")
    Observable<A2zRootWrapper<String>> performLoginRx(@Path("session_id") String sessionID, @Body LoginRequest loginRequest);

    /**
     * The trailing slash is part of the relative URL and is kept when Retrofit resolves it against
     * the base URL.
     */
    @POST("savePushNotificationToken/")
    Observable<A2zRootWrapper<String>> savePushNotificationTokenRx(@Body PushNotificationToken pushNotificationToken);

    /**
     * Emits the raw response text with no A2zRootWrapper, and lastSync is inserted into the path
     * as given.
     */
    @GET("databaseUpdateAvailable/{chirpe_event_id}/{last_sync}")
    Observable<String> databaseUpdateAvailable(@Path("chirpe_event_id") String chirpeEventID, @Path("last_sync") String lastSync);
}
