/*
 * Wraps another RecyclerView adapter and inserts full-width header rows before chosen items in a
 * grid. Each Section names the wrapped position its header precedes, and setSections converts that
 * to an outer position. Every other outer position maps back to a wrapped position by subtracting
 * the number of headers at or before it. Header rows use view type 0 and are bound here; wrapped
 * rows have their view types shifted up by one and are created and bound by the wrapped adapter.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.recycler;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.Arrays;
import java.util.Comparator;

public class SectionedRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

  private LayoutInflater inflater;
  /**
   * Keyed by each header's outer position, in ascending order after setSections.
   */
  private SparseArray<Section> sections = new SparseArray<>();

  private RecyclerView.Adapter wrappedAdapter;
  /**
   * When false, the whole list reports zero rows, which hides headers along with items.
   */
  private boolean hasItems = true;
  private int headerLayoutId, headerTextId;
  private final Context context;
  private RecyclerView recyclerView;


  public SectionedRecyclerAdapter(Context context, int headerLayoutId, int headerTextId, RecyclerView recyclerView,
                                  RecyclerView.Adapter wrappedAdapter) {
    inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    this.headerLayoutId = headerLayoutId;
    this.headerTextId = headerTextId;
    this.wrappedAdapter = wrappedAdapter;
    this.context = context;
    this.recyclerView = recyclerView;
    // Each callback refreshes hasItems from the wrapped count before forwarding the change, so an
    // emptied list also drops its headers.
    this.wrappedAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
      @Override
      public void onChanged() {
        hasItems = wrappedAdapter.getItemCount() > 0;
        notifyDataSetChanged();
      }

      @Override
      public void onItemRangeChanged(int positionStart, int itemCount) {
        hasItems = wrappedAdapter.getItemCount() > 0;
        notifyItemRangeChanged(positionStart, itemCount);
      }

      @Override
      public void onItemRangeInserted(int positionStart, int itemCount) {
        hasItems = wrappedAdapter.getItemCount() > 0;
        notifyItemRangeInserted(positionStart, itemCount);
      }

      @Override
      public void onItemRangeRemoved(int positionStart, int itemCount) {
        hasItems = wrappedAdapter.getItemCount() > 0;
        notifyItemRangeRemoved(positionStart, itemCount);
      }
    });
    // Need to cast here because LayoutManager. LinearLayoutManager doesn't have getSpanCount.
    final GridLayoutManager layoutManager = (GridLayoutManager) this.recyclerView.getLayoutManager();
    // The RecyclerView must already have a GridLayoutManager; headers take every span so they
    // always start a new row.
    layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
      @Override
      public int getSpanSize(int position) {
        return isSectionHeader(position) ? layoutManager.getSpanCount() : 1;
      }
    });
  }

  @Override
  public RecyclerView.ViewHolder
  onCreateViewHolder(ViewGroup parent, int viewType) {
    RecyclerView.ViewHolder holder;
    if (viewType == 0) {
      View view = LayoutInflater.from(context)
          .inflate(headerLayoutId, parent, false);
      holder = new HeaderViewHolder(view, headerTextId);
    } else {
      // Subtracting one undoes the shift from getItemViewType and gives the wrapped adapter its
      // own view type back.
      holder = wrappedAdapter.onCreateViewHolder(parent, viewType - 1);
    }
    return holder;
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    if (isSectionHeader(position)) {
      ((HeaderViewHolder) holder).headerText.setText(sections.get(position).title);
    } else {
      wrappedAdapter.onBindViewHolder(holder, getWrappedPosition(position));
    }
  }

  @Override
  public int getItemViewType(int position) {
    return isSectionHeader(position) ? 0
        : wrappedAdapter.getItemViewType(getWrappedPosition(position)) + 1;
  }

  public static class HeaderViewHolder extends RecyclerView.ViewHolder {
    public TextView headerText;

    public HeaderViewHolder(View itemView, int headerTextId) {
      super(itemView);
      headerText = (TextView) itemView.findViewById(headerTextId);
    }
  }

  public void clearSections() {
    sections.clear();
    notifyDataSetChanged();
  }

  public void setSections(Section[] sects) {
    sections.clear();

    // The sort works in place on the caller's array; it is needed because each header's offset
    // counts only the headers placed before it.
    Arrays.sort(sects, new Comparator<Section>() {
      @Override
      public int compare(Section first, Section second) {
        return compareSections(first, second);
      }

      public int compareSections(Section first, Section second) {

        return (first.firstPosition == second.firstPosition)
            ? 0
            : ((first.firstPosition < second.firstPosition) ? -1 : 1);
      }
    });

    int offset = 0;
    for (Section section : sects) {
      // For example, sections at wrapped positions 0 and 3 get outer positions 0 and 4.
      section.sectionPosition = section.firstPosition + offset;
      sections.append(section.sectionPosition, section);
      offset++;
    }

    notifyDataSetChanged();
  }

  public int getWrappedPosition(int position) {
    return isSectionHeader(position) ? -1
        : position + getRowOffset(position);
  }

  /**
   * Returns minus the number of headers at or before the position. With headers at 0 and 4, outer
   * position 5 gives -2 and maps to wrapped position 3, while outer position 1 gives -1 and maps
   * to 0.
   */
  private int getRowOffset(int position) {
    int offset = 0;
    for (int i = 0; i < sections.size(); i++) {
      if (sections.valueAt(i).sectionPosition > position) {
        break;
      }
      --offset;
    }
    return offset;
  }

  public boolean isSectionHeader(int position) {
    return sections.get(position) != null;
  }

  @Override
  public long getItemId(int position) {
    // Header ids count down from Integer.MAX_VALUE by header index: 2147483647 for the first
    // header and 2147483646 for the second.
    return isSectionHeader(position)
        ? Integer.MAX_VALUE - sections.indexOfKey(position)
        : wrappedAdapter.getItemId(getWrappedPosition(position));
  }

  @Override
  public int getItemCount() {
    return (hasItems
        ? wrappedAdapter.getItemCount() + sections.size() : 0);
  }

  public static class Section {
    int firstPosition;
    int sectionPosition;
    CharSequence title;

    public Section(int firstPosition, CharSequence title) {
      this.firstPosition = firstPosition;
      this.title = title;
    }
  }

}
