/*
 * Declares photo booth HTTP calls whose target URL is passed in at call time through @Url, so each
 * caller supplies the endpoint rather than relying on a fixed relative path. Replies are parsed
 * into XML model types or returned as plain String.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.data.api;

import a2z.Mobile.BaseMultiEvent.rewrite.data.api.model.A2zXMLRootAdNode;
import a2z.Mobile.BaseMultiEvent.rewrite.data.api.model.A2zXMLRootNode;
import a2z.Mobile.BaseMultiEvent.rewrite.data.api.model.ThumbnailList;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Url;

import rx.Observable;

public interface PhotoBoothService {

    @GET
    @Headers("Cache-Control: no-cache")
    Observable<A2zXMLRootNode> getChirpEPhotoBoothSettingsXML(@Url String url);

    @GET
    Observable<ThumbnailList> getThumbnailList(@Url String url);

    @GET
    Observable<A2zXMLRootAdNode> getAdsXML(@Url String url);

    @POST
    Observable<String> uploadPhoto(@Url String url, @Body RequestBody requestBody);

    @POST
    Observable<String> sendEmail(@Url String url);
}
