// Stand-in for roughike BottomBar's com.roughike.bottombar.BottomBar (com.roughike:bottom-bar 2.3.1, not
// on Maven Central): a row of tabs built from an XML resource.
package com.roughike.bottombar;

import android.content.Context;
import android.content.res.XmlResourceParser;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * A horizontal bar of tabs. The layout names the tabs with {@code app:bb_tabXmlResource}, an XML
 * resource of {@code <tabs><tab id="@+id/.." icon="@drawable/.." title=".."/></tabs>}; each tab's
 * view gets the tab's id. The first tab starts selected.
 */
public class BottomBar extends LinearLayout {
    private static final String ATTR_TAB_XML = "bb_tabXmlResource";
    private static final float INACTIVE_ALPHA = 0.6f;

    private final List<TextView> tabs = new ArrayList<>();
    private int currentPosition;
    private OnTabSelectListener onTabSelectListener;
    private OnTabReselectListener onTabReselectListener;

    public BottomBar(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
    }

    public BottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        // Only bb_tabXmlResource is read, from any namespace; the library's other layout
        // attributes, such as bb_activeTabColor or bb_inActiveTabColor, have no effect in this
        // stub.
        int index = attributeIndex(attrs, ATTR_TAB_XML);
        int tabXml = index < 0 ? 0 : attrs.getAttributeResourceValue(index, 0);
        if (tabXml != 0) {
            setItems(tabXml);
        }
    }

    /** Replaces the tabs with those of the XML resource and selects the first. */
    public void setItems(int xmlRes) {
        removeAllViews();
        tabs.clear();
        try (XmlResourceParser parser = getResources().getXml(xmlRes)) {
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG && "tab".equals(parser.getName())) {
                    addTab(parser);
                }
            }
        } catch (XmlPullParserException | IOException e) {
            throw new IllegalStateException("Cannot read the tabs of BottomBar", e);
        }
        currentPosition = 0;
        updateTabs();
    }

    /**
     * Only id, icon and title are read; other per-tab attributes the library honours, such as
     * activeColor, inActiveColor or barColorWhenSelected, are ignored here.
     */
    private void addTab(XmlResourceParser parser) {
        int idIndex = attributeIndex(parser, "id");
        int iconIndex = attributeIndex(parser, "icon");
        int titleIndex = attributeIndex(parser, "title");
        TextView tab = new TextView(getContext());
        tab.setId(idIndex < 0 ? NO_ID : parser.getAttributeResourceValue(idIndex, NO_ID));
        if (titleIndex >= 0) {
            int titleRes = parser.getAttributeResourceValue(titleIndex, 0);
            tab.setText(titleRes != 0 ? getResources().getText(titleRes) : parser.getAttributeValue(titleIndex));
        }
        int icon = iconIndex < 0 ? 0 : parser.getAttributeResourceValue(iconIndex, 0);
        tab.setCompoundDrawablesWithIntrinsicBounds(0, icon, 0, 0);
        tab.setGravity(Gravity.CENTER);
        tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        int padding = Math.round(8 * getResources().getDisplayMetrics().density);
        tab.setPadding(padding, padding, padding, padding);
        final int position = tabs.size();
        tab.setOnClickListener(v -> onTabClicked(position));
        tabs.add(tab);
        addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
    }

    private void onTabClicked(int position) {
        if (position == currentPosition) {
            if (onTabReselectListener != null) {
                onTabReselectListener.onTabReSelected(getCurrentTabId());
            }
            return;
        }
        currentPosition = position;
        updateTabs();
        if (onTabSelectListener != null) {
            onTabSelectListener.onTabSelected(getCurrentTabId());
        }
    }

    private void updateTabs() {
        for (int i = 0; i < tabs.size(); i++) {
            TextView tab = tabs.get(i);
            // Selection here only sets the selected state and alpha; the library also animates the
            // change and tints the selected tab with its active colour.
            tab.setSelected(i == currentPosition);
            tab.setAlpha(i == currentPosition ? 1f : INACTIVE_ALPHA);
        }
    }

    /** Sets the listener and tells it at once of the tab now selected. */
    public void setOnTabSelectListener(OnTabSelectListener listener) {
        onTabSelectListener = listener;
        if (listener != null && !tabs.isEmpty()) {
            listener.onTabSelected(getCurrentTabId());
        }
    }

    public void setOnTabReselectListener(OnTabReselectListener listener) {
        onTabReselectListener = listener;
    }

    public int getTabCount() {
        return tabs.size();
    }

    public int getCurrentTabPosition() {
        return currentPosition;
    }

    /** The id of the selected tab, or NO_ID if there are no tabs. */
    public int getCurrentTabId() {
        return tabs.isEmpty() ? NO_ID : tabs.get(currentPosition).getId();
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        Bundle state = new Bundle();
        state.putParcelable("superState", super.onSaveInstanceState());
        state.putInt("currentPosition", currentPosition);
        return state;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        if (!(state instanceof Bundle)) {
            super.onRestoreInstanceState(state);
            return;
        }
        Bundle bundle = (Bundle) state;
        super.onRestoreInstanceState(bundle.getParcelable("superState"));
        int position = bundle.getInt("currentPosition");
        if (position >= 0 && position < tabs.size()) {
            currentPosition = position;
            updateTabs();
        }
    }

    /** Index of the attribute with this name (any namespace), or -1. */
    private static int attributeIndex(AttributeSet attrs, String name) {
        if (attrs == null) {
            return -1;
        }
        for (int i = 0; i < attrs.getAttributeCount(); i++) {
            if (name.equals(attrs.getAttributeName(i))) {
                return i;
            }
        }
        return -1;
    }
}
