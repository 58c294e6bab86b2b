/*
 * Cart list in a two-column grid: position 0 is a header, positions 1 to n are the order items,
 * and position n+1 is a footer showing delivery date, time, address and the order action. The
 * adapter keeps the delivery options, the selected date and time, the phase and the check flags.
 * The footer view reads them on bind and reports spinner picks and button clicks back through the
 * private select and notify methods to OrderAdapterListener. Items arrive either through
 * setSelectableItems, which keeps only selected items, or through setCheckItems, which takes the
 * list as is; the mode these set decides how footers made afterwards behave.
 */
package com.evnenix.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evnenix.R;
import com.evnenix.data.api.responses.Address;
import com.evnenix.data.api.responses.CodeName;
import com.evnenix.data.api.responses.Delivery;
import com.evnenix.data.api.responses.OrderItem;
import com.evnenix.ui.common.RentalListItemView;
import com.evnenix.ui.views.OrderConfirmView;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

/** カート一覧のアダプター */
public class OrderListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{

    // 予約状態ステータス種別
    public enum OrderPhase { SELECT, CHECK }
    /**
     * Callbacks from the footer: date and time changes come from spinner picks, the primary action
     * from the profile click, and the secondary action from the order confirm control.
     */
    public static interface OrderAdapterListener
    {
        public void onDateChanged();
        public void onDateTimeChanged();
        public void onPrimaryAction();
        public void onSecondaryAction();
    }
    
    public enum ViewType { STYLE, HEADER, FOOTER }

    // 配送情報と選択中の日付・時刻
    private Delivery delivery;
    private CodeName selectedDate;
    private CodeName selectedTime;

    private Address address;
    private OrderPhase phase;
    // カート一覧
    private List<OrderItem> items = new ArrayList<>();
    // カートチェック(trueの時は配送日時を選択可能)
    private boolean checkMode;
    // カート選択状態
    private boolean checked = false;

    /**
     * Read at each event, so it may be set or replaced at any time; while null, events are
     * dropped.
     */
    OrderAdapterListener listener;

    public Delivery getDelivery() {
    	return delivery;
    }

    /**
     * 2列表示のGridLayoutManagerを作成
     * @param context Context
     * @return GridLayoutManager
     */
    public GridLayoutManager createLayoutManager(Context context) {
        // Spans come from getItemViewType, so the header and footer take both columns and each
        // item takes one; with 3 items, positions 0 and 4 are full width.
        GridLayoutManager layout = new GridLayoutManager(context, 2);
        layout.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // ヘッダーとフッターは2列表示
                return getItemViewType(position) == ViewType.STYLE.ordinal() ? 1 : 2;
            }
        });
        return layout;
    }

    /**
     * 日付選択(スピナーの選択で呼ばれる)。リスナに通知
     * @param position int
     */
    private void selectDate(int position) {
        selectedDate = delivery.dates.get(position);
        if (listener != null)
            listener.onDateChanged();
    }

    /**
     * 時刻選択(スピナーの選択で呼ばれる)。リスナに通知
     * @param position int
     */
    private void selectTime(int position) {
        selectedTime = delivery.times.get(position);
        if (listener != null)
            listener.onDateTimeChanged();
    }

    /**
     * 選択中の日付のCodeNameを取得
     * @return CodeName
     */
    public CodeName getSelectedDate() {
        return selectedDate;
    }

    /**
     * 選択中の時刻のCodeNameを取得
     * @return CodeName
     */
    public CodeName getSelectedTime() {
        return selectedTime;
    }

    /**
     * ヘッダーとフッターを含む件数を返す
     * @return カートに入っているスタイルの数 + 2
     */
    @Override
    public int getItemCount() {
        // Example: 3 items give 5 rows, with the header at 0, items at 1 to 3 and the footer at 4;
        // an empty cart still has a header and footer.
        return items.size() + 2;
    }

    public void setAddress(Address address) {
        this.address = address;
        notifyDataSetChanged();
    }

    /**
     * 先頭はヘッダー、カートアイテムの後はフッター
     * @param position itemのposition
     * @return viewType
     */
    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return ViewType.HEADER.ordinal();
        } else if (position > items.size()) {
            return ViewType.FOOTER.ordinal();
        }
        return ViewType.STYLE.ordinal();
    }

    /**
     * カート選択画面のDelivery情報の設定
     * @param delivery Delivery
     */
    public void setDelivery(Delivery delivery) {
        this.delivery = delivery;

        // Both lists must have at least one entry; the first date and time become the default
        // selection.
        selectedDate = delivery.dates.get(0);

        selectedTime = delivery.times.get(0);

        notifyDataSetChanged();
    }

    /**
     * カートチェック画面の配送情報を設定
     * @param date CodeName
     * @param time CodeName
     */
    public void setDeliveryChoice(CodeName date, CodeName time) {
        // A fresh single-option Delivery holds the choice already made; no redraw is requested
        // here, so rows already shown keep old values until the next notify.
        delivery = new Delivery();
        delivery.dates.add(date);
        delivery.times.add(time);
        selectedDate = date;
        selectedTime = time;
    }

    /**
     * 在庫切れのSKU IDに含まれる商品を空状態にし、選択を外す
     * @param mark 在庫切れのSKU IDのList
     */
    public void markUnavailable(List<Long> mark) {
        // Observable.from emits synchronously on subscribe here, so every item is updated before
        // notifyDataSetChanged runs.
        Observable.from(items)
                .subscribe(item -> updateItemState(mark, item),
                        error -> onSelectError(error));
        notifyDataSetChanged();
    }

    public void setListener(OrderAdapterListener listener) {
        this.listener = listener;
    }

    public void setPhase(OrderPhase phase) {
        // Stored for the footer; takes effect on the next bind.
        this.phase = phase;
    }

    public void setUndecidedDelivery() {
        delivery = new Delivery();
        // Placeholder date and time that still give the spinners one entry each and a selection,
        // without a redraw.
        CodeName date = new CodeName();
        date.code = "00000000";
        date.name = "指定できません。";
        CodeName time = new CodeName();
        time.code = "TIME01";
        time.name = "指定できません。";
        delivery.dates.add(date);
        delivery.times.add(time);
        selectedDate = date;
        selectedTime = time;
    }

    /**
     * 配送日のCodeで選択
     * @param code String
     */
    public void selectDateByCode(String code) {
        // The first date whose code equals the argument wins; with no match, the selection and the
        // view stay unchanged.
        for (CodeName date : delivery.dates)    {
            if (date.code.equals(code)) {
                selectedDate = date;
                notifyDataSetChanged();
                break;
            }
        }
    }

    /**
     * 選択状態のカートアイテムを追加
     * @param items カートアイテム
     * @param all 全選択フラグ
     */
    public void setSelectableItems(List<OrderItem> items, boolean all) {
        checkMode = false;
        checked = all;
        // Only items with select true are appended to the current list, so earlier entries stay;
        // checked records the all-selected flag for the footer.
        Observable.from(items)
                .filter(item -> isItemSelected(item))
                .subscribe(item -> this.items.add(item),
                        error -> onCheckError(error));
        notifyDataSetChanged();
    }

    /**
     * 受け取り時刻の選択
     * @param code String
     */
    public void selectTimeByCode(String code) {
        // Same rules as selectDateByCode, applied to delivery.times.
        for (CodeName time : delivery.times) {
            if (time.code.equals(code)) {
                selectedTime = time;
                notifyDataSetChanged();
                break;
            }
        }
    }

    /**
     * カートチェック画面のカートアイテムを設定
     * @param items　カートアイテム
     * @param all　全選択
     */
    public void setCheckItems(List<OrderItem> items, boolean all) {
        checkMode = true;
        checked = all;
        // Takes the caller's list itself, not a copy, so later changes to it show up on the next
        // redraw.
        this.items = items;
        notifyDataSetChanged();
    }

    /**
     * StyleViewHolder または FooterViewHolder をバインド
     * @param holder RecyclerView.ViewHolder
     * @param position int
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof StyleViewHolder) {
            ((StyleViewHolder)holder).bind(getItemAt(position));
        }
        else if (holder instanceof FooterViewHolder) {
            ((FooterViewHolder)holder).bind();
        }
    }

    private OrderItem getItemAt(int position) {
        // Offset by one for the header: position 1 maps to items.get(0).
        return items.get(position - 1);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is an ordinal from getItemViewType; STYLE and any unknown type get an item row.
        switch (ViewType.values()[viewType]) {
            case HEADER:
                View vd = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_list_header, parent, false);
                return new HeaderViewHolder(vd);

            case FOOTER:
                OrderConfirmView vf = new OrderConfirmView(parent.getContext());
                return new FooterViewHolder(vf);

            case STYLE:
            default:
                RentalListItemView v = new RentalListItemView(parent.getContext());
                return new StyleViewHolder(v);
        }
    }

    private final class StyleViewHolder extends RecyclerView.ViewHolder {
        private RentalListItemView itemView;
        public StyleViewHolder(View view) {
            super(view);
            this.itemView = (RentalListItemView)view;
        }

        public void bind(OrderItem item) {
            itemView.bindOrderItem(item);
        }

    } // end of StyleViewHolder

    /**
     * Footer(配送情報)のViewHolder
     */
    private final class FooterViewHolder extends RecyclerView.ViewHolder {
        private OrderConfirmView confirmView;
        public FooterViewHolder(View view) {
            super(view);

            // Labels, clickability and spinner listeners are fixed from checkMode when the holder
            // is created, so a footer built before a mode change keeps the old mode until a new
            // holder is made.
            TextView dateText = (TextView)view.findViewById(R.id.date_text);
            dateText.setText(checkMode ? R.string.order_deliver_date : R.string.order_check_deliver_date);
            TextView timeText = (TextView)view.findViewById(R.id.time_text);
            timeText.setText(checkMode ? R.string.order_deliver_time : R.string.order_check_deliver_time);
            confirmView = (OrderConfirmView)view;
            confirmView.setClickable(checkMode);

            // checkModeの時のみ配送日時の選択とプロフィール操作を受け付ける
            if (checkMode) {
                // Spinner picks update the adapter's selection through selectDate and selectTime,
                // which then notify the listener.
                confirmView.setDateSpinnerListener(position -> onDateSelected(position));
                confirmView.setTimeSpinnerListener(position -> onTimeSelected(position));
                confirmView.setProfileClickListener(view1 -> onPrimaryClicked(view1));
            }
            // 両モード共通
            confirmView.setOrderConfirmListener(view1 -> onSecondaryClicked(view1));
        }

        private void onDateSelected(Integer position) { selectDate(position); }
        private void onTimeSelected(Integer position) { selectTime(position); }
        private void onPrimaryClicked(View view) { notifyPrimaryAction(); }
        private void onSecondaryClicked(View view) { notifySecondaryAction(); }

        public void bind() {
            // Passes the adapter's current delivery state each time, so the footer shows the
            // latest selection after any notify.
            confirmView.setDeliveryInfo(delivery, selectedDate, selectedTime, address, phase, checked);
        }
    } // end of FooterViewHolder

    private void notifyPrimaryAction() {
        if (listener != null)
            listener.onPrimaryAction();
    }

    private void notifySecondaryAction() {
        if (listener != null)
            listener.onSecondaryAction();
    }

    private final class HeaderViewHolder extends RecyclerView.ViewHolder {
        public HeaderViewHolder(View view) {
            super(view);
        }
    }

    /**
     * itemが選択状態か否か返す
     * @param item OrderItem
     */
    private static Boolean isItemSelected(OrderItem item) {
        return item.select;
    }

    private static void updateItemState(List mark, OrderItem item) {
        // Example: with mark [5], an item whose SKU id equals 5 becomes empty and unselected, and
        // every other item becomes selected again.
        item.empty = mark.contains(item.sku.id);
        item.select = !item.empty;
    }

    private static void onSelectError(Throwable t) {
    }

    private static void onCheckError(Throwable t) {
    }

}
