/*
 * Feeds parent sessions and their child sessions to an expandable RecyclerView and supplies sticky
 * day headers for it. Parent and child rows are inflated from separate layouts and bound with the
 * same callbacks, settings and shared sectionTitles map. For headers, each flat position gets the
 * start time in milliseconds of its session, taken from the parent's own session for parent rows.
 * The header text formats that time as weekday and date. The other methods forward to the
 * expandable adapter's parent-list, expansion and saved-state calls.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.session.list;

import a2z.Mobile.BaseMultiEvent.rewrite.data.database.AppSettingsManager;
import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.ParentSession;
import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.Session;
import a2z.Mobile.Event4261.R;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.HashMap;
import java.util.List;

public class SessionListAdapter extends com.bignerdranch.expandablerecyclerview.ExpandableRecyclerAdapter<ParentSession, Session,
    ParentSessionViewHolder, ChildSessionViewHolder> implements com.stickyheaders.decoration.StickyHeaderAdapter<RecyclerView.ViewHolder> {

  private final SessionAdapterCallbacks callbacks;
  /**
   * The same map instance goes to every parent and child bind; this adapter never writes to it.
   */
  private final HashMap<Integer, String> sectionTitles = new HashMap<>();
  private AppSettingsManager settings;
  /**
   * Passed only to parent view holders.
   */
  private final String sessionListDisplay;

  public SessionListAdapter(List<ParentSession> data, SessionAdapterCallbacks callbacks, AppSettingsManager settings, String sessionListDisplay) {
    super(data);
    this.callbacks = callbacks;
    this.settings = settings;
    this.sessionListDisplay = sessionListDisplay;
  }

  @Override
  public ParentSessionViewHolder onCreateParentViewHolder(ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(parent.getContext())
                              .inflate(R.layout.parent_session_item, parent, false);
    return new ParentSessionViewHolder(view, callbacks, settings, sessionListDisplay);
  }

  @Override
  public ChildSessionViewHolder onCreateChildViewHolder(ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(parent.getContext())
                              .inflate(R.layout.session_list_item2, parent, false);
    return new ChildSessionViewHolder(view, callbacks, settings);
  }

  @Override
  public void onBindParentViewHolder(ParentSessionViewHolder holder, int position, ParentSession data) {
    holder.bind(data, holder.itemView.getContext(), sectionTitles);
  }

  @Override
  public void onBindChildViewHolder(ChildSessionViewHolder holder, int position, int parentPosition, Session data) {
    holder.bind(data, holder.itemView.getContext(), sectionTitles);
  }

  public void updateSessions(List<ParentSession> sessions) {
    // Replaces the whole parent list.
    setParentList(sessions, false);
  }

  /**
   * The parent rows now shown; callers replace an item and then notify its position.
   */
  public List<ParentSession> getParentSessions() {
    return getParentList();
  }

  /**
   * Returns the same list as getParentSessions.
   */
  public List<ParentSession> getSessions() {
    return getParentList();
  }

  public void notifyGroupChanged(int parentPosition) {
    notifyParentChanged(parentPosition);
  }

  public void expandAll() {
    expandAllParents();
  }

  public void collapseAll() {
    collapseAllParents();
  }

  /**
   * Keeps which parents are expanded across recreation.
   */
  public void saveState(Bundle outState) {
    onSaveInstanceState(outState);
  }

  /**
   * A null bundle (nothing saved) leaves the rows as they are.
   */
  public void restoreState(Bundle savedState) {
    if (savedState != null) {
      onRestoreInstanceState(savedState);
    }
  }

	@Override
	public long getHeaderId(int position) {
  	// Falls back to searching the child sessions when the direct lookup is out of range
		try {return parentItemId(position);}
		catch (IndexOutOfBoundsException ignored) {return findChildItemId(position);}
	}

	/**
	 * View type 0 is read as a parent row and uses the start time of the parent's own session; any
	 * other type uses the child's start time.
	 */
	private long parentItemId(int position) {
		return getItemViewType(position) == 0 ?
						mFlatItemList.get(position).getParent().getSession().getStartMillis() :
						mFlatItemList.get(position).getChild().getStartMillis();
	}

	/**
	 * Counts positions as if every parent were expanded: count reaches each parent's index, and
	 * when that parent's children would cover position, it returns child position - count - 1.
	 * Take a flat list of P0 (2 children) and P1 (3 children) at position 4: count is 2 after P0,
	 * then 3 at P1, and 3 + 3 >= 4, so it returns P1's child 0.
	 */
	private long findChildItemId(int position) {
  	int count = -1;

  	for (int i = 0; i < mFlatItemList.size(); i++) {
  		count++;
  		if (mFlatItemList.get(i).isParent()) {
  			if (mFlatItemList.get(i).getParent().getChildSessions().size() + count >= position) {
  				return mFlatItemList.get(i).getParent().getChildSessions().get(position - count - 1).getStartMillis();
				} else {
				  // We haven't found it yet, so keep searching
  				count = count + mFlatItemList.get(i).getParent().getChildSessions().size();
				}
			}
		}
		// If no parent's children reach position, it falls back to the row just before it.
		return parentItemId(position - 1);
	}

  @Override
  public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
    View view = LayoutInflater.from(parent.getContext())
                              .inflate(R.layout.section_header, parent, false);
    // An anonymous subclass is needed because RecyclerView.ViewHolder is abstract.
    return new RecyclerView.ViewHolder(view){};
  }

  /**
   * Binds the given Day to the given ViewHOlder.
   * @param viewHolder The ViewHolder to bind the Day to.
   * @param i The desired position.
   */
  @Override
  public void onBindHeaderViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
    TextView textView = (TextView) viewHolder.itemView.findViewById(R.id.header_text);
    // The header id is a start time in milliseconds, so the same value is shown as a date with its
    // weekday.
    textView.setText(DateUtils.formatDateTime(viewHolder.itemView.getContext(),
                                              getHeaderId(i),
                                              DateUtils.FORMAT_SHOW_DATE |
                                              DateUtils.FORMAT_SHOW_WEEKDAY));
  }



  /**
   * Row events that the adapter's view holders report back to the screen, by parent and child
   * position.
   */
  public interface SessionAdapterCallbacks {
    void onGroupToggle(int groupPosition, boolean expanded);
    void onGroupClick(int groupPosition);
    void onChildClick(int parentPosition, int childPosition);
    void onChildSelected(int groupPosition, int childPosition, boolean selected);
  }
}
