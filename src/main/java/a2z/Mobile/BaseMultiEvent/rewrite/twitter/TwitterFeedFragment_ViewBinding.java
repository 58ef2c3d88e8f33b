/*
 * Binds the Twitter fragment's tweet list and swipe refresh layout from its inflated view, and
 * nulls both again on unbind.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.twitter;

import a2z.Mobile.Event4261.R;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class TwitterFeedFragment_ViewBinding implements Unbinder {
  private TwitterFeedFragment target;

  public TwitterFeedFragment_ViewBinding(TwitterFeedFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is of a different type, naming the field
    // in the message.
    target.twitterList = Utils.findRequiredViewAsType(source, R.id.twitter_list, "field 'twitterList'", ListView.class);
    target.twitterSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.twitter_swipe_refresh, "field 'twitterSwipeRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    TwitterFeedFragment target = this.target;
    // A second unbind throws, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.twitterList = null;
    target.twitterSwipeRefresh = null;
  }
}
