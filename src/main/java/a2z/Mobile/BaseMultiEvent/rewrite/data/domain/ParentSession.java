package a2z.Mobile.BaseMultiEvent.rewrite.data.domain;

import android.os.Parcel;
import android.os.Parcelable;

import com.bignerdranch.expandablerecyclerview.model.Parent;

import java.util.ArrayList;
import java.util.List;

/**
 * A top-level session with the sessions that have it as parent; the session lists expand it to
 * show them.
 */
public final class ParentSession implements Parent<Session>, Parcelable {
    private final Session session;
    private final List<Session> children;
    private final boolean includeChildren;

    private ParentSession(Session session, List<Session> children, boolean includeChildren) {
        // The session is required. The children list is taken as given, so it is null only if the
        // builder was handed null.
        if (session == null) {
            throw new NullPointerException("Null session");
        }
        this.session = session;
        this.children = children;
        this.includeChildren = includeChildren;
    }

    public static Builder builder() {
        return new Builder();
    }

    public Session getSession() {
        return session;
    }

    /**
     * get, getSession and getDetails all return the same session.
     */
    public Session get() {
        return session;
    }

    /**
     * The session whose date and time place this entry in the itinerary.
     */
    public Session getDetails() {
        return session;
    }

    /**
     * The child sessions; the list is the one the builder was given, so callers may replace items.
     */
    public List<Session> getChildSessions() {
        return children;
    }

    /**
     * getChildren, getChildSessions and getChildList return the same list object.
     */
    public List<Session> getChildren() {
        return children;
    }

    /**
     * Whether the children are shown expanded at first.
     */
    public boolean isExpanded() {
        return includeChildren;
    }

    public boolean isFavorite() {
        return session.isStarred();
    }

    @Override
    public List<Session> getChildList() {
        return children;
    }

    @Override
    public boolean isInitiallyExpanded() {
        return includeChildren;
    }

    public static final Parcelable.Creator<ParentSession> CREATOR = new Parcelable.Creator<ParentSession>() {
        @Override
        public ParentSession createFromParcel(Parcel in) {
            // The parts are read in the order writeToParcel writes them: session, children, flag.
            // The children land in a new ArrayList, so an unparceled entry no longer shares the
            // builder's list.
            Session session = in.readParcelable(Session.class.getClassLoader());
            List<Session> children = new ArrayList<>();
            in.readList(children, Session.class.getClassLoader());
            return new ParentSession(session, children, in.readInt() == 1);
        }

        @Override
        public ParentSession[] newArray(int size) {
            return new ParentSession[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(session, flags);
        dest.writeList(children);
        // The flag travels as an int. Only 1 reads back as true.
        dest.writeInt(includeChildren ? 1 : 0);
    }

    /**
     * Collects the parent session and its children; with no children given the list is empty.
     */
    public static final class Builder {
        private Session session;
        private List<Session> children = new ArrayList<>();
        private boolean includeChildren;

        Builder() {
        }

        public Builder session(Session session) {
            this.session = session;
            return this;
        }

        /**
         * parent and session set the same field, so whichever is called last wins.
         */
        public Builder parent(Session parent) {
            return session(parent);
        }

        /**
         * The list is kept as passed, not copied. Later changes by the caller show through
         * getChildren.
         */
        public Builder children(List<Session> children) {
            this.children = children;
            return this;
        }

        public Builder includeChildren(boolean includeChildren) {
            this.includeChildren = includeChildren;
            return this;
        }

        public ParentSession build() {
            return new ParentSession(session, children, includeChildren);
        }
    }
}
