/*
 * Connects a SessionDetailActivity to its inflated layout. The constructor looks up each required
 * view in source by resource id, casts it and stores it in the activity's fields. It also wires
 * nine clickable views to the activity's handler methods. unbind reverses this by clearing the
 * fields and detaching the listeners. It may run only once after construction, because a second
 * call throws. The activity instance is held in target between those two calls.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.session.detail;

import a2z.Mobile.BaseMultiEvent.widget.DetailWebView2;
import a2z.Mobile.Event4261.R;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SessionDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null here to detect a repeated call.
   */
  private SessionDetailActivity target;

  /**
   * Each clickable view is kept only so unbind can remove the listener it was given, since that
   * listener holds a reference to target.
   */
  private View mapItSvView;
  private View mapItTbView;
  private View notesSvView;
  private View notesTbView;
  private View calendarSvView;
  private View calendarTbView;
  private View fabSessionView;
  private View sessionQnAView;
  private View rateThisSessionView;

  /**
   * Every lookup is required: if a view is missing from source, the Utils call throws, and the
   * quoted string naming the field and handler goes into the message. The layout must therefore
   * contain all these ids. Lookups run in order, so a failure leaves the earlier fields of target
   * already assigned.
   */
  public SessionDetailActivity_ViewBinding(final SessionDetailActivity target, View source) {
    this.target = target;

    target.mapItSvLabel = Utils.findRequiredViewAsType(source, R.id.map_it_sv_label, "field 'mapItSvLabel'", TextView.class);
    target.calendarSvLabel = Utils.findRequiredViewAsType(source, R.id.calendar_sv_label, "field 'calendarSvLabel'", TextView.class);
    target.notesSvLabel = Utils.findRequiredViewAsType(source, R.id.notes_sv_label, "field 'notesSvLabel'", TextView.class);
    target.mainContent = Utils.findRequiredViewAsType(source, R.id.main_content, "field 'mainContent'", CoordinatorLayout.class);
    target.expandedTitlebar = Utils.findRequiredViewAsType(source, R.id.expanded_titlebar, "field 'expandedTitlebar'", LinearLayout.class);
    target.sessionActionsToolbar = Utils.findRequiredViewAsType(source, R.id.session_actions_toolbar, "field 'sessionActionsToolbar'", FrameLayout.class);
    target.sessionTitle = Utils.findRequiredViewAsType(source, R.id.session_title, "field 'sessionTitle'", TextView.class);
    target.sessionSubTitle = Utils.findRequiredViewAsType(source, R.id.session_subtitle, "field 'sessionSubTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appBarLayout'", AppBarLayout.class);
    View view;
    // findRequiredView followed by castView is used so that the same untyped View can be both
    // saved for unbind and given the listener. castView throws if the view is not a LinearLayout.
    view = Utils.findRequiredView(source, R.id.map_it_sv, "field 'mapItScrollView' and method 'showMap'");
    target.mapItScrollView = Utils.castView(view, R.id.map_it_sv, "field 'mapItScrollView'", LinearLayout.class);
    mapItSvView = view;
    // DebouncingOnClickListener suppresses repeat taps that arrive before the next frame, so a
    // quick double tap does not call showMap twice.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showMap();
      }
    });
    // The toolbar copy of the map button runs the same handler as the scroll-view copy, and the
    // notes and calendar pairs below follow the same pattern.
    view = Utils.findRequiredView(source, R.id.map_it_tb, "field 'mapItToolbar' and method 'showMap'");
    target.mapItToolbar = Utils.castView(view, R.id.map_it_tb, "field 'mapItToolbar'", LinearLayout.class);
    mapItTbView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showMap();
      }
    });
    view = Utils.findRequiredView(source, R.id.notes_sv, "field 'notesScrollView' and method 'showNotes'");
    target.notesScrollView = Utils.castView(view, R.id.notes_sv, "field 'notesScrollView'", LinearLayout.class);
    notesSvView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showNotes();
      }
    });
    view = Utils.findRequiredView(source, R.id.notes_tb, "field 'notesToolbar' and method 'showNotes'");
    target.notesToolbar = Utils.castView(view, R.id.notes_tb, "field 'notesToolbar'", LinearLayout.class);
    notesTbView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showNotes();
      }
    });
    view = Utils.findRequiredView(source, R.id.calendar_sv, "field 'calendarScrollView' and method 'showCalendar'");
    target.calendarScrollView = Utils.castView(view, R.id.calendar_sv, "field 'calendarScrollView'", LinearLayout.class);
    calendarSvView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showCalendar();
      }
    });
    view = Utils.findRequiredView(source, R.id.calendar_tb, "field 'calendarToolbar' and method 'showCalendar'");
    target.calendarToolbar = Utils.castView(view, R.id.calendar_tb, "field 'calendarToolbar'", LinearLayout.class);
    calendarTbView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showCalendar();
      }
    });
    // The favorite button must be a FloatingActionButton, and the Q&A and rating buttons below
    // must be AppCompatButtons. Each cast fails if the layout uses another type.
    view = Utils.findRequiredView(source, R.id.fab_session_fav, "field 'fabSession' and method 'onFabSessionClick'");
    target.fabSession = Utils.castView(view, R.id.fab_session_fav, "field 'fabSession'", FloatingActionButton.class);
    fabSessionView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFabSessionClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.session_qna, "field 'sessionQnA' and method 'sessionQnAClick'");
    target.sessionQnA = Utils.castView(view, R.id.session_qna, "field 'sessionQnA'", AppCompatButton.class);
    sessionQnAView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sessionQnAClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.rate_this_session, "field 'rateThisSession' and method 'rateButtonClick'");
    target.rateThisSession = Utils.castView(view, R.id.rate_this_session, "field 'rateThisSession'", AppCompatButton.class);
    rateThisSessionView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rateButtonClick();
      }
    });
    // These icons and the web body are bound without listeners, so they have no saved View field
    // to clear in unbind.
    target.mapItIcon = Utils.findRequiredViewAsType(source, R.id.mapit_icon, "field 'mapItIcon'", ImageView.class);
    target.calendarIcon = Utils.findRequiredViewAsType(source, R.id.calendar_icon, "field 'calendarIcon'", ImageView.class);
    target.notesIcon = Utils.findRequiredViewAsType(source, R.id.notes_icon, "field 'notesIcon'", ImageView.class);
    target.detailBody = Utils.findRequiredViewAsType(source, R.id.session_detail_body, "field 'detailBody'", DetailWebView2.class);
  }

  @Override
  public void unbind() {
    SessionDetailActivity target = this.target;
    // Failing fast on a second call keeps the code below from calling setOnClickListener on
    // already-nulled fields, which would throw NullPointerException instead.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding drops its reference to the activity before anything else runs, so the reference
    // is gone even if a later step throws.
    this.target = null;

    // Nulling the activity's fields means the activity no longer holds references to the bound
    // views after unbind.
    target.mapItSvLabel = null;
    target.calendarSvLabel = null;
    target.notesSvLabel = null;
    target.mainContent = null;
    target.expandedTitlebar = null;
    target.sessionActionsToolbar = null;
    target.sessionTitle = null;
    target.sessionSubTitle = null;
    target.toolbar = null;
    target.appBarLayout = null;
    target.mapItScrollView = null;
    target.mapItToolbar = null;
    target.notesScrollView = null;
    target.notesToolbar = null;
    target.calendarScrollView = null;
    target.calendarToolbar = null;
    target.fabSession = null;
    target.sessionQnA = null;
    target.rateThisSession = null;
    target.mapItIcon = null;
    target.calendarIcon = null;
    target.notesIcon = null;
    target.detailBody = null;

    // Removing each listener drops the anonymous class that captured target, so a view that
    // outlives the binding no longer reaches the activity.
    mapItSvView.setOnClickListener(null);
    mapItSvView = null;
    mapItTbView.setOnClickListener(null);
    mapItTbView = null;
    notesSvView.setOnClickListener(null);
    notesSvView = null;
    notesTbView.setOnClickListener(null);
    notesTbView = null;
    calendarSvView.setOnClickListener(null);
    calendarSvView = null;
    calendarTbView.setOnClickListener(null);
    calendarTbView = null;
    fabSessionView.setOnClickListener(null);
    fabSessionView = null;
    sessionQnAView.setOnClickListener(null);
    sessionQnAView = null;
    rateThisSessionView.setOnClickListener(null);
    rateThisSessionView = null;
  }
}
