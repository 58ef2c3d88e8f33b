/*
 * The constructor finds each view of the profile layout by id under a source view and stores it in
 * a field of the target activity. For a clickable view it also keeps the view in a private field
 * of its own and attaches a listener that forwards the click to a method of the target. unbind
 * reverses both steps: it nulls the target's fields, then detaches every listener and drops the
 * kept views. Some handlers are shared: email, phone and website all call onClick, and map it,
 * notes, meeting and visited each have an activity_main icon and a tb view calling one method.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.exhibitor.detail;

import a2z.Mobile.BaseMultiEvent.widget.DetailWebView2;
import a2z.Mobile.Event4261.R;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mikepenz.iconics.view.IconicsTextView;

/**
 * Binds the exhibitor profile's views and click handlers, in the form ButterKnife generates.
 */
public class ExhibitorProfileActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, and that null is how a second unbind is
   * detected.
   */
  private ExhibitorProfileActivity target;

  /**
   * Each clickable view is kept here because unbind must still reach it to remove its listener,
   * even after the target's own field for it has been cleared.
   */
  private View companyEmailView;

  private View companyPhoneView;

  private View companyWebsiteView;

  private View fabExhibitorFavView;

  /**
   * The mapit icon and the tb_mapit view have no field in the target, so these private fields are
   * the only references kept for unbinding.
   */
  private View activityMainMapitIconView;

  private View tbMapitView;

  private View activityMainNotesIconView;

  private View tbNotesView;

  private View activityMainCalendarIconView;

  private View tbAddMeetingView;

  private View activityMainVisitedIconView;

  private View tbVisitedView;

  /**
   * Searches the window's decor view, so the ids are looked up across the whole activity window;
   * the layout must already be inflated there, or the first required lookup fails.
   */
  public ExhibitorProfileActivity_ViewBinding(ExhibitorProfileActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every findRequired call fails with an exception if its id is missing or its view has another
   * type; the quoted text names the field or method in that error.
   */
  public ExhibitorProfileActivity_ViewBinding(final ExhibitorProfileActivity target, View source) {
    this.target = target;

    // Reused for each clickable id, so the listener is set on the view just found before the next
    // lookup replaces it.
    View view;
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appBarLayout'", AppBarLayout.class);
    target.calendarIcon = Utils.findRequiredViewAsType(source, R.id.calendar_icon, "field 'calendarIcon'", ImageView.class);
    target.calendarSvLabel = Utils.findRequiredViewAsType(source, R.id.calendar_sv_label, "field 'calendarSvLabel'", TextView.class);
    // Found and cast in two steps because this view is both a target field and a click source, and
    // the uncast view is the one kept for unbinding.
    view = Utils.findRequiredView(source, R.id.company_email, "field 'companyEmail' and method 'onClick'");
    target.companyEmail = Utils.castView(view, R.id.company_email, "field 'companyEmail'", TextView.class);
    companyEmailView = view;
    // A debouncing listener stops quick repeated taps from running the handler more than once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so the single onClick handler can tell the email, phone
        // and website rows apart.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.company_phone, "field 'companyPhone' and method 'onClick'");
    target.companyPhone = Utils.castView(view, R.id.company_phone, "field 'companyPhone'", TextView.class);
    companyPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.company_website, "field 'companyWebsite' and method 'onClick'");
    target.companyWebsite = Utils.castView(view, R.id.company_website, "field 'companyWebsite'", TextView.class);
    companyWebsiteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.detailBody = Utils.findRequiredViewAsType(source, R.id.exhibitor_detail_body, "field 'detailBody'", DetailWebView2.class);
    target.exhibitorActions = Utils.findRequiredViewAsType(source, R.id.exhibitor_actions, "field 'exhibitorActions'", LinearLayout.class);
    target.exhibitorActionsToolbar = Utils.findRequiredViewAsType(source, R.id.exhibitor_actions_toolbar, "field 'exhibitorActionsToolbar'", FrameLayout.class);
    target.exhibitorContactCard = Utils.findRequiredViewAsType(source, R.id.exhibitor_contact_card, "field 'exhibitorContactCard'", CardView.class);
    target.exhibitorLogo = Utils.findRequiredViewAsType(source, R.id.exhibitor_logo, "field 'exhibitorLogo'", ImageView.class);
    target.exhibitorLogoCard = Utils.findRequiredViewAsType(source, R.id.exhibitor_logo_card, "field 'exhibitorLogoCard'", CardView.class);
    target.expandedTitlebar = Utils.findRequiredViewAsType(source, R.id.expanded_titlebar, "field 'expandedTitlebar'", LinearLayout.class);
    // The favourite button's handler takes no argument, unlike onClick above.
    view = Utils.findRequiredView(source, R.id.fab_exhibitor_fav, "field 'fab' and method 'onExhibitorFabClick'");
    target.fab = Utils.castView(view, R.id.fab_exhibitor_fav, "field 'fab'", FloatingActionButton.class);
    fabExhibitorFavView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Only this one call is made; the handler receives nothing about the clicked view.
        target.onExhibitorFabClick();
      }
    });
    target.mainContent = Utils.findRequiredViewAsType(source, R.id.main_content, "field 'mainContent'", CoordinatorLayout.class);
    target.mapItIcon = Utils.findRequiredViewAsType(source, R.id.mapit_icon, "field 'mapItIcon'", ImageView.class);
    target.mapItSvLabel = Utils.findRequiredViewAsType(source, R.id.map_it_sv_label, "field 'mapItSvLabel'", TextView.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nested_scroll, "field 'nestedScrollView'", NestedScrollView.class);
    target.notesIcon = Utils.findRequiredViewAsType(source, R.id.notes_icon, "field 'notesIcon'", ImageView.class);
    target.notesSvLabel = Utils.findRequiredViewAsType(source, R.id.notes_sv_label, "field 'notesSvLabel'", TextView.class);
    target.subtitle = Utils.findRequiredViewAsType(source, R.id.exhibitor_subtitle, "field 'subtitle'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.exhibitor_name, "field 'title'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.visitedIcon = Utils.findRequiredViewAsType(source, R.id.visited_icon, "field 'visitedIcon'", ImageView.class);
    target.visitedIconToolbar = Utils.findRequiredViewAsType(source, R.id.visited_icon_tb, "field 'visitedIconToolbar'", IconicsTextView.class);
    target.visitedSvLabel = Utils.findRequiredViewAsType(source, R.id.visited_sv_label, "field 'visitedSvLabel'", TextView.class);
    // Bound only for its click; the target has no field for this id.
    view = Utils.findRequiredView(source, R.id.activity_main_mapit_icon, "method 'onMapItClick'");
    activityMainMapitIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMapItClick();
      }
    });
    // A second view for the same handler; either one triggers onMapItClick.
    view = Utils.findRequiredView(source, R.id.tb_mapit, "method 'onMapItClick'");
    tbMapitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMapItClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_main_notes_icon, "method 'onNotesClick'");
    activityMainNotesIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNotesClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tb_notes, "method 'onNotesClick'");
    tbNotesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNotesClick();
      }
    });
    // The activity_main calendar icon and tb_add_meeting both lead to onMeetingClick.
    view = Utils.findRequiredView(source, R.id.activity_main_calendar_icon, "method 'onMeetingClick'");
    activityMainCalendarIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMeetingClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tb_add_meeting, "method 'onMeetingClick'");
    tbAddMeetingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMeetingClick();
      }
    });
    // The activity_main visited icon and tb_visited both lead to onVisitedClick.
    view = Utils.findRequiredView(source, R.id.activity_main_visited_icon, "method 'onVisitedClick'");
    activityMainVisitedIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onVisitedClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tb_visited, "method 'onVisitedClick'");
    tbVisitedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onVisitedClick();
      }
    });
  }

  /**
   * Must be called at most once, after the constructor has bound every view.
   */
  @Override
  public void unbind() {
    ExhibitorProfileActivity target = this.target;
    // A second call finds target already null and throws rather than clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field work, so even if a later step throws, a repeat call still hits the
    // guard above.
    this.target = null;

    // Nulls exactly the fields the constructor assigned, so the activity no longer holds these
    // views after unbinding.
    target.appBarLayout = null;
    target.calendarIcon = null;
    target.calendarSvLabel = null;
    target.companyEmail = null;
    target.companyPhone = null;
    target.companyWebsite = null;
    target.detailBody = null;
    target.exhibitorActions = null;
    target.exhibitorActionsToolbar = null;
    target.exhibitorContactCard = null;
    target.exhibitorLogo = null;
    target.exhibitorLogoCard = null;
    target.expandedTitlebar = null;
    target.fab = null;
    target.mainContent = null;
    target.mapItIcon = null;
    target.mapItSvLabel = null;
    target.nestedScrollView = null;
    target.notesIcon = null;
    target.notesSvLabel = null;
    target.subtitle = null;
    target.title = null;
    target.toolbar = null;
    target.visitedIcon = null;
    target.visitedIconToolbar = null;
    target.visitedSvLabel = null;

    // Each anonymous listener refers to the target, so removing it breaks the link from the view
    // back to the activity.
    companyEmailView.setOnClickListener(null);
    companyEmailView = null;
    companyPhoneView.setOnClickListener(null);
    companyPhoneView = null;
    companyWebsiteView.setOnClickListener(null);
    companyWebsiteView = null;
    fabExhibitorFavView.setOnClickListener(null);
    fabExhibitorFavView = null;
    activityMainMapitIconView.setOnClickListener(null);
    activityMainMapitIconView = null;
    tbMapitView.setOnClickListener(null);
    tbMapitView = null;
    activityMainNotesIconView.setOnClickListener(null);
    activityMainNotesIconView = null;
    tbNotesView.setOnClickListener(null);
    tbNotesView = null;
    activityMainCalendarIconView.setOnClickListener(null);
    activityMainCalendarIconView = null;
    tbAddMeetingView.setOnClickListener(null);
    tbAddMeetingView = null;
    activityMainVisitedIconView.setOnClickListener(null);
    activityMainVisitedIconView = null;
    // Last of the click views; after this the binding holds no views and no target.
    tbVisitedView.setOnClickListener(null);
    tbVisitedView = null;
  }
}
