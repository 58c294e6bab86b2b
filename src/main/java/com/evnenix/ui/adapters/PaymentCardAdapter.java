/*
 * Shows saved payment cards followed by one footer row with an add button. Card rows are
 * PaymentCardItemView instances whose edit and delete buttons resolve their adapter position to a
 * card before calling PaymentCardAdapterListener, while the home button and the footer button
 * carry no card. editMode is passed into every card bind. Listener calls read the adapter's field
 * at click time, so setListener can come before or after rows exist.
 */
package com.evnenix.ui.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evnenix.R;
import com.evnenix.data.api.responses.PurchaseMethod;
import com.evnenix.ui.views.PaymentCardItemView;

import java.util.ArrayList;
import java.util.List;

/** 支払いカード一覧のアダプター */
public class PaymentCardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
    public enum ViewType { STYLE, FOOTER }

    private List<PurchaseMethod> cards = new ArrayList<>();
    private PaymentCardAdapterListener listener;
    private boolean editMode;

    /**
     * Redraws every row so bound cards pick up the new mode.
     */
    public void setEditMode(boolean mode) { editMode = mode; notifyDataSetChanged(); }

    /**
     * カード削除処理
     * @param method PurchaseMethod
     */
    public void removeCard(PurchaseMethod method) {
        // indexOf uses equals, and a card not in the list is ignored. The card index is also its
        // adapter position, because no row comes before the cards.
        int index = cards.indexOf(method);
        if (index != -1) {
            cards.remove(index);
            notifyItemRemoved(index);
        }
    }

    public void setListener(PaymentCardAdapterListener listener) {
        this.listener = listener;
    }

    /**
     * Stored as given and not followed by a redraw.
     */
    public void setCards(List<PurchaseMethod> cards) {
        this.cards = cards;
    }

    @Override
    public int getItemCount() {
        // One extra row for the footer: 2 cards give 3 rows, with the footer at position 2.
        return cards.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // A position equal to the card count is the footer; with no cards, position 0 is the
        // footer.
        if (position >= cards.size()) {
            return ViewType.FOOTER.ordinal();
        }
        return ViewType.STYLE.ordinal();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof StyleViewHolder) {
            ((StyleViewHolder)holder).bind(getCardAt(position));
        }
    }

    private PurchaseMethod getCardAt(int position) {
        return cards.get(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is an ordinal from getItemViewType; STYLE and anything else get a card row.
        switch (ViewType.values()[viewType]) {
            case FOOTER:
                View vf = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_address_footer, parent, false);
                return new FooterViewHolder(vf);

            case STYLE:
            default:
                PaymentCardItemView itemView = new PaymentCardItemView(parent.getContext());
                return new StyleViewHolder(itemView);
        }
    }

    private final class StyleViewHolder extends RecyclerView.ViewHolder {
        PaymentCardItemView itemView;
        public StyleViewHolder(View view) {
            super(view);
            this.itemView = (PaymentCardItemView)view;
            this.itemView.setEditClickListener(view1 -> onEditClicked(view1));
            this.itemView.setDeleteClickListener(view1 -> onDeleteClicked(view1));
            this.itemView.setHomeClickListener(view1 -> onHomeClicked(view1));
        }

        private void onEditClicked(View view) {
            // getAdapterPosition is NO_POSITION while the row is being removed or the data changed
            // before layout; skipping avoids passing -1 to getCardAt.
            int position = getAdapterPosition();
            if (position != RecyclerView.NO_POSITION) {
                notifyEditClicked(position);
            }
        }

        private void onDeleteClicked(View view) {
            int position = getAdapterPosition();
            if (position != RecyclerView.NO_POSITION) {
                notifyDeleteClicked(position);
            }
        }

        /**
         * Needs no position, since the listener call carries no card.
         */
        private void onHomeClicked(View view) {
            notifyAddClicked();
        }

        public void bind(PurchaseMethod item) {
            itemView.bindMethod(item, editMode);
        }
    }

    private final class FooterViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout addButton;
        public FooterViewHolder(View view) {
            super(view);
            // Reuses the address footer layout: the add area gets a click handler and the card-add
            // label, and the extra text and button are hidden.
            addButton = (RelativeLayout)view.findViewById(R.id.footer_add);
            addButton.setOnClickListener(view1 -> onAddClicked(view1));
            TextView layoutText = (TextView)view.findViewById(R.id.footer_layout_text);
            layoutText.setText(R.string.payment_card_add);
            TextView textText = (TextView)view.findViewById(R.id.footer_text);
            textText.setVisibility(View.GONE);
            view.findViewById(R.id.footer_button).setVisibility(View.GONE);
        }

        private void onAddClicked(View view) {
            notifyHomeClicked();
        }
    }

    /**
     * カード一覧のボタンを押した時の処理のインターフェース
     */
    public interface PaymentCardAdapterListener {
        void onEditClicked(PurchaseMethod item);  // 変更ボタン
        void onDeleteClicked(PurchaseMethod item);  // 削除ボタン
        void onAddClicked();  // カード項目のホームボタン
        void onHomeClicked();  // フッターのカード追加ボタン
    }

    private void notifyEditClicked(int position) {
        if (listener != null) {
            listener.onEditClicked(getCardAt(position));
        }
    }

    private void notifyDeleteClicked(int position) {
        if (listener != null) {
            listener.onDeleteClicked(getCardAt(position));
        }
    }

    /**
     * Called from a card row's home button, while the footer add button goes through
     * notifyHomeClicked, so the two listener names cross over as the interface comments describe.
     */
    private void notifyAddClicked() {
        if (listener != null) {
            listener.onAddClicked();
        }
    }

    private void notifyHomeClicked() {
        if (listener != null) {
            listener.onHomeClicked();
        }
    }

}
