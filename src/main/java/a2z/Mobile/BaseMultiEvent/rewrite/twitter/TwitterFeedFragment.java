/*
 * Fragment that shows tweets for the event hashtag: when its view is created it binds the list and
 * refresh layout, sets the hashtag as toolbar subtitle, builds the timeline adapter on a new
 * thread and installs it on the main thread. The adapter reports tweet action results to
 * timelineCallback, which offers a login snackbar on authentication failures and a toast
 * otherwise. The single subscription and the view bindings both end in onDestroyView, in that
 * order.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.twitter;

import a2z.Mobile.BaseMultiEvent.util.SubscriptionUtils;
import a2z.Mobile.BaseMultiEvent.rewrite.base.activity.AbsDrawerActivity;
import a2z.Mobile.BaseMultiEvent.rewrite.data.database.AppSettingsManager;
import a2z.Mobile.BaseMultiEvent.rewrite.data.database.LocalizedStrings;
import a2z.Mobile.Event4261.R;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.twitter.sdk.android.core.TwitterAuthException;
import com.twitter.sdk.android.core.TwitterException;
import com.twitter.sdk.android.core.models.Tweet;
import com.twitter.sdk.android.core.Result;

import rx.Observable;
import rx.Subscription;
import rx.schedulers.Schedulers;

public class TwitterFeedFragment extends Fragment {

    /**
     * Set by ButterKnife.bind in onCreateView and nulled by unbind in onDestroyView, so these are
     * valid only between the two.
     */
    @BindView(R.id.twitter_list) ListView twitterList;
    @BindView(R.id.twitter_swipe_refresh) SwipeRefreshLayout twitterSwipeRefresh;

    private Unbinder unbinder;
    Subscription subscription;
    /**
     * The event id is stored in the arguments under the key chirpeevent; fragment arguments
     * survive recreation, unlike constructor parameters.
     */
    public static TwitterFeedFragment newInstance(String eventId) {
        final TwitterFeedFragment fragment = new TwitterFeedFragment();
        final Bundle args = new Bundle();
        args.putString("chirpeevent", eventId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_list_twitter, container, false);
        unbinder = ButterKnife.bind(this, view);
        setHasOptionsMenu(true);
        return view;
    }

    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);
        loadTimeline();
    }

    private void loadTimeline() {
        String hashTag = AppSettingsManager.getInstance().getSetting("EventTwitterHashTag");
        setSubtitle2(hashTag);
        // Observable.just emits the hashtag once; the map builds the adapter on a new thread, and
        // the adapter or any error is delivered on the main thread.
        subscription = Observable.just(hashTag)
                .map(BuildTimelineAdapterFunc.create(this, hashTag))
                .subscribeOn(Schedulers.newThread())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(SetAdapterAction.create(this), PrintStackTraceAction.getInstance());
    }

    /**
     * Held as a field created with the fragment, so BuildTimelineAdapterFunc can hand this same
     * callback to the adapter it builds.
     */
    final com.twitter.sdk.android.core.Callback<Tweet> timelineCallback =
            new com.twitter.sdk.android.core.Callback<Tweet>() {

                @Override
                public void success(Result<Tweet> result) {
                }

                @Override
                public void failure(TwitterException e) {
                    // An authentication failure gets an indefinite snackbar whose action opens the
                    // login screen; any other failure only shows its message in a short toast.
                    // Both paths call getContext or getActivity, so they need the fragment to
                    // still be attached.
                    if (e instanceof TwitterAuthException) {
                        Snackbar.make(twitterSwipeRefresh,LocalizedStrings.getInstance(getContext())
                                .getLocalizedText(6494), Snackbar.LENGTH_INDEFINITE)
                                .setActionTextColor(android.support.v4.content.ContextCompat.getColor(getContext(), R.color.light_blue_500))
                                .setAction(LocalizedStrings.getInstance(getContext())
                                        .getLocalizedText(6493), new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        Intent intent = new Intent(getActivity(), TwitterLoginActivity.class);
                                        startActivity(intent);
                                        getActivity().overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                                    }
                                }).show();
                    } else {
                        Toast.makeText(getActivity(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }
            };

    /**
     * Opens the Twitter sign-in screen; the action of the snackbar shown when Twitter refuses the
     * timeline for want of a login.
     */
    void openTwitterLogin(View view) {
        startActivity(new Intent(getActivity(), TwitterLoginActivity.class));
        getActivity().overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    /**
     * Sets the subtitle only when the fragment is attached to an AbsDrawerActivity that has a
     * toolbar; otherwise the call does nothing.
     */
    void setSubtitle2(String subtitle) {
        if (getActivity() != null &&  getActivity() instanceof AbsDrawerActivity
                && ((AbsDrawerActivity) getActivity()).getToolbar() != null) {
            ((AbsDrawerActivity) getActivity()).getToolbar().setSubtitle(subtitle);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unsubscribing before unbind stops a pending SetAdapterAction from reaching twitterList
        // after unbind nulls it.
        SubscriptionUtils.unsubscribeSafely(subscription);
        unbinder.unbind();
    }
}
