/*
 * Handles a tap on one banner ad. At tap time it reads the ad at its stored position from the
 * adapter and opens the exhibitor profile for a booth ad or the content page for a link ad. It
 * then records a SponsorClickThru analytics row. A booth ID takes precedence over an ad URL, and
 * an ad with neither opens nothing but is still logged with an empty item id.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.ads;

import a2z.Mobile.BaseMultiEvent.rewrite.analytics.AnalyticsEventBuilder;
import a2z.Mobile.BaseMultiEvent.rewrite.analytics.AnalyticsTracker;
import a2z.Mobile.BaseMultiEvent.rewrite.data.api.model.A2zXMLRootAdNode;
import a2z.Mobile.BaseMultiEvent.rewrite.data.database.AppSettingsManager;
import a2z.Mobile.BaseMultiEvent.rewrite.exhibitor.detail.ExhibitorProfileActivity;
import a2z.Mobile.BaseMultiEvent.rewrite.web.ContentPageActivity;
import a2z.Mobile.Event4261.R;

import android.content.Context;
import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

final class AdClickListener implements View.OnClickListener{

  private final AdAdapter adapter;
  private final int position;
  private final Context context;

  private AdClickListener(AdAdapter adapter, int position, Context context) {
    this.adapter = adapter;
    this.position = position;
    this.context = context;
  }

  public static View.OnClickListener create(AdAdapter adapter, int position, Context context) {
    return new AdClickListener(adapter, position, context);
  }

  @Override
  public void onClick(View v) {
    Intent intent;
    String id = "";
    A2zXMLRootAdNode.Ad ad = (A2zXMLRootAdNode.Ad) adapter.getItem(position);
    if(!TextUtils.isEmpty(ad.getBoothID())) {
      // The booth ID must parse as an int; it reaches the profile screen as the "boothid" extra.
      int boothId = Integer.valueOf(ad.getBoothID());
      id = String.valueOf(boothId);
      intent = new Intent(context, ExhibitorProfileActivity.class);
      intent.putExtra("boothid", boothId);

      intent.putExtra("animate_exit", true);
      context.startActivity(intent);
      if(context instanceof AppCompatActivity) {
        ((AppCompatActivity)context).overridePendingTransition(R.anim.activity_open_enter, R.anim.activity_open_exit);
      }
    } else if(!TextUtils.isEmpty(ad.getAdURL())) {

      id = ad.getBannerID();
      String url = ad.getAdURL();
      // Only the banner ID "-1" gets its placeholders filled: {event_id} becomes the EventId
      // setting and {event_name} the URL-encoded AppName, so "My App" becomes "My+App".
      if(id.equals("-1")) {
        try {
          // Encoding runs first, so if it throws, neither placeholder is replaced and the URL is
          // opened as given.
          String appName = URLEncoder.encode(AppSettingsManager.getInstance().getSetting("AppName"), "utf-8");
          url = url.replace("{event_id}", AppSettingsManager.getInstance().getSetting("EventId"));
          url = url.replace("{event_name}", appName);
        } catch (UnsupportedEncodingException e) {

          e.printStackTrace();
        }
      }
      intent = new Intent(context, ContentPageActivity.class);
      intent.putExtra("url", url);

      intent.putExtra("animate_exit", true);
      context.startActivity(intent);
      if(context instanceof AppCompatActivity) {
        ((AppCompatActivity)context).overridePendingTransition(R.anim.activity_open_enter, R.anim.activity_open_exit);
      }
    }

    // The item id is the booth ID, the banner ID, or empty, depending on which branch above ran.
    AnalyticsTracker.getInstance(context).insertRow(AnalyticsEventBuilder.builder()
        .action("SponsorClickThru").category("BannerAd")
        .screen(AnalyticsTracker.getInstance(context).getCurrentScreen())
        .label("BannerAd")
        .itemId(id).build());
  }
}
