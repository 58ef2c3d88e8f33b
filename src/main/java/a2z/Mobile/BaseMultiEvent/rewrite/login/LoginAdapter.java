/*
 * Fills the login screen's RecyclerView with MapData login options. Position 0 can be a
 * description header, and every other row is a card whose one or two text fields report edits,
 * focus and keyboard Done actions to a LoginActionListener. The view types are the layout resource
 * ids themselves, so onCreateViewHolder inflates the type directly and onBindViewHolder switches
 * on it. Rows come from the inherited items list: setItems replaces the whole list, while
 * updateItem swaps one entry and takes the payload path of onBindViewHolder, which refreshes only
 * that card's error messages.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.login;

import a2z.Mobile.BaseMultiEvent.rewrite.recycler.BaseRecyclerAdapter;
import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.MapData;
import a2z.Mobile.Event4261.R;

import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

class LoginAdapter extends BaseRecyclerAdapter<RecyclerView.ViewHolder, MapData>
        implements View.OnFocusChangeListener {

    /**
     * Receives credential edits, focus changes and submit actions from every card.
     */
    LoginActionListener listener;
    /**
     * When true, position 0 is the header and the first card moves to position 1. The header still
     * reads its MapData from items, so the list must also hold an entry for it.
     */
    private boolean hasDescription;

    LoginAdapter(LoginActionListener listener, boolean hasDescription) {
        this.listener = listener;
        this.hasDescription = hasDescription;
    }

    @Override
    public int getItemViewType(int position) {
        // Example: with hasDescription true, positions 0, 1 and 2 get login_description_item,
        // login_item and login_item; with false, all three get login_item.
        return (position == 0 && hasDescription) ? R.layout.login_description_item : R.layout.login_item;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
        RecyclerView.ViewHolder holder;
        // Listeners are attached once per created holder, not on each bind, so they find the
        // current item through getAdapterPosition when they fire.
        if (viewType == R.layout.login_item) {
            final LoginCardViewHolder cardHolder = new LoginCardViewHolder(view);
            holder = cardHolder;

            // Both fields share the adapter as focus listener; onFocusChange reads the MapData tag
            // set in onBindViewHolder.
            cardHolder.inputOne.setOnFocusChangeListener(this);
            cardHolder.inputTwo.setOnFocusChangeListener(this);

            cardHolder.inputOne.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                    // Typing clears a shown error at once, before validation reports a new one.
                    if (cardHolder.layoutOne.getError() != null) {
                        cardHolder.layoutOne.setError(null);
                    }
                }

                @Override
                public void afterTextChanged(Editable editable) {
                    // Reports the full pair, the edited first field plus the current text of the
                    // second, so the listener always sees both credentials together.
                    listener.onCredentialsChanged(items.get(cardHolder.getAdapterPosition()),
                            editable.toString(), cardHolder.inputTwo.getText().toString());
                }
            });
            cardHolder.inputTwo.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                    if (cardHolder.layoutTwo.getError() != null) {
                        cardHolder.layoutTwo.setError(null);
                    }
                }

                @Override
                public void afterTextChanged(Editable editable) {
                    // Mirror of the first watcher: the current first-field text with the edited
                    // second field.
                    listener.onCredentialsChanged(items.get(cardHolder.getAdapterPosition()),
                            cardHolder.inputOne.getText().toString(), editable.toString());
                }
            });
        } else {
            // Description header
            holder = new ViewHolder(view);
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        // With no payload a full bind runs. A MapData payload, sent by updateItem, only reapplies
        // the two error messages and leaves input types, hints and expanded state as they are.
        if (payloads == null || payloads.size() == 0) {
            onBindViewHolder(holder, position);
        } else {
            if (holder.getItemViewType() == R.layout.login_item) {
                // Only a single MapData payload is applied; any other payload list leaves the card
                // unchanged.
                if (payloads.size() == 1 && payloads.get(0) instanceof MapData) {
                    MapData mapData = (MapData) payloads.get(0);
                    LoginCardViewHolder cardViewHolder = (LoginCardViewHolder) holder;
                    cardViewHolder.layoutOne.setError(mapData.getErrorOne());
                    cardViewHolder.layoutTwo.setError(mapData.getErrorTwo());
                }
            }

        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The header row also reads its MapData from items and shows that item's title as the
        // description text.
        final MapData item = items.get(position);
        switch (holder.getItemViewType()) {
            case R.layout.login_description_item:
                ((ViewHolder) holder).description.setText(item.getTitle());
                break;
            case R.layout.login_item: {
                final LoginCardViewHolder cardHolder = (LoginCardViewHolder) holder;
                cardHolder.itemTitle.setText(item.getTitle());
                cardHolder.layoutOne.setHint(item.getHint());
                // The tags let onFocusChange find the option behind a focused field without
                // looking up a position.
                cardHolder.inputOne.setTag(item);
                cardHolder.inputTwo.setTag(item);
                // Example: a map name of "Email" or "EMAIL-ECODE" gets the email keyboard because
                // the comparison ignores case; any other name gets plain text.
                if (item.getMapName().equalsIgnoreCase("email") || item.getMapName().equalsIgnoreCase("email-ecode")) {
                    cardHolder.inputOne.setInputType(InputType.TYPE_CLASS_TEXT
                            | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
                } else {
                    cardHolder.inputOne.setInputType(InputType.TYPE_CLASS_TEXT);
                }
                cardHolder.layoutOne.setError(item.getErrorOne());
                // An empty second hint makes a one-field card: the second layout is hidden and the
                // first field's Done key submits through onNextAction. Otherwise the first field's
                // key becomes Next and the second field's Done submits.
                if (TextUtils.isEmpty(item.getSecondHint())) {
                    cardHolder.inputOne.setImeOptions(EditorInfo.IME_ACTION_DONE);
                    cardHolder.layoutTwo.setVisibility(View.GONE);
                    cardHolder.inputOne.setOnEditorActionListener(NextEditorListener.create(this));
                } else {
                    cardHolder.inputOne.setImeOptions(EditorInfo.IME_ACTION_NEXT);
                    cardHolder.inputTwo.setImeOptions(EditorInfo.IME_ACTION_DONE);
                    cardHolder.layoutTwo.setVisibility(View.VISIBLE);
                    cardHolder.layoutTwo.setError(item.getErrorTwo());
                    cardHolder.layoutTwo.setHint(item.getSecondHint());
                    // The visibility toggle and the password input type both follow
                    // isPasswordToggle.
                    cardHolder.layoutTwo.setPasswordVisibilityToggleEnabled(item.isPasswordToggle());
                    if (item.isPasswordToggle()) {
                        cardHolder.inputTwo.setInputType(
                                InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    } else {
                        cardHolder.inputTwo.setInputType(InputType.TYPE_CLASS_TEXT);
                    }
                    cardHolder.inputTwo.setOnEditorActionListener(SubmitEditorListener.create(this));
                }

                // The first card, directly after the header if there is one, is shown expanded;
                // for example, hasDescription true gives position 1.
                final int expandedPos = hasDescription ? 1 : 0;
                if (position == expandedPos) {
                    cardHolder.showExpandedState();
                }
                break;
            }

        }
    }

    public void setItems(List<MapData> data) {
        // Clearing and then calling addAll keeps the same list instance, and the full refresh
        // redraws every row.
        items.clear();
        items.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Only gaining focus counts. The tag stays null until the field's card has been bound.
        if (hasFocus && v.getTag() != null && listener != null) {
            listener.onItemFocused((MapData) v.getTag());
        }
    }

    /**
     * mapId is used as the list index, so each option's mapId must equal its position in items,
     * header included. Passing the item as payload routes the refresh to the error-only bind.
     */
    void updateItem(int mapId, MapData item) {
        items.set(mapId, item);
        notifyItemChanged(mapId, item);
    }

    /**
     * The editor action of a one-field card's input (NextEditorListener). The action is consumed
     * for every action id, but only Done submits the login.
     */
    static boolean onNextAction(LoginAdapter adapter, TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            adapter.listener.onLoginSubmitted();
        }
        return true;
    }

    /**
     * The editor action of a two-field card's second input (SubmitEditorListener), as for
     * onNextAction.
     */
    static boolean onSubmitAction(LoginAdapter adapter, TextView v, int actionId, KeyEvent event) {
        return onNextAction(adapter, v, actionId, event);
    }

    /**
     * Implemented by LoginFragment, which forwards focus to the presenter's login type choice,
     * credential edits to validation and submit actions to login.
     */
    interface LoginActionListener {

        void onLoginSubmitted();

        void onItemFocused(MapData item);

        void onCredentialsChanged(MapData item, String username, String password);
    }

    /**
     * Holder for the description header row; its only view is bound by ButterKnife.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.description)
        TextView description;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
