/*
 * Relates numeric stock levels to the string resources used in the search filter and on the detail
 * screens. fromLevel turns a level into a constant, and toLevelString turns a constant back into
 * the text used as a search condition, with ALL_STOCK adding no condition. The text getters
 * resolve their resources against a Context supplied by the caller.
 */
package com.evnenix.data.type;

import android.content.Context;

import com.evnenix.R;

public enum StockType {
    ALL_STOCK(3, 0, R.string.search_limit_stock_all,
            R.string.style_detail_stock_good, R.string.parts_detail_stock_good),
    IN_STOCK(2, R.drawable.stock_available, R.string.search_limit_stock_good,
            R.string.style_detail_stock_good, R.string.parts_detail_stock_good),
    LITTLE_STOCK(1, R.drawable.stock_little, R.string.search_limit_stock_not_good,
            R.string.style_detail_stock_not_good, R.string.parts_detail_stock_no_good),
    NO_STOCK(-1, R.drawable.stock_unavailable, R.string.search_limit_stock_bad,
            R.string.style_detail_stock_bad, R.string.parts_detail_stock_bad),;

    /**
     * The levels are 3, 2, 1 and -1; no constant has level 0.
     */
    private final int stockLevel;
    private final int searchLimitResId;
    private final int partsDetailResId;

    StockType(int stockLevel, int markerDrawableResId, int searchLimitResId, int detailMessageResId, int partsDetailResId) {
        this.stockLevel = stockLevel;
        this.searchLimitResId = searchLimitResId;
        this.partsDetailResId = partsDetailResId;
    }

    /**
     * 在庫レベルからStockTypeに変換します。
     */
    public static StockType fromLevel(int level) {
        // Linear scan by level. For example, 2 gives IN_STOCK, while 0 or any other unlisted level
        // returns null instead of throwing, so callers must check the result.
        for (StockType stockType : StockType.values()) {
            if (stockType.stockLevel == level) {
                return stockType;
            }
        }
        return null;
    }


    public int getStockLevel() {
        return stockLevel;
    }

    /**
     * Resolved against the given Context on every call. ALL_STOCK and IN_STOCK share one string,
     * while LITTLE_STOCK and NO_STOCK each have their own.
     */
    public String getPartsDetailText(Context context) {
        return context.getString(partsDetailResId);
    }

    /**
     * 在庫検索条件としての在庫レベルの文字列表現を返します
     *
     * @return 在庫検索条件に含めない場合はnull。
     */
    public String toLevelString() {
        // ALL_STOCK's level 3 is not emitted by this method; the other constants give their level
        // as text, so NO_STOCK gives "-1".
        if (this == ALL_STOCK) {
            return null;
        } else {
            return String.valueOf(stockLevel);
        }
    }

    public String getSearchLimitText(Context context) {
        return context.getString(searchLimitResId);
    }

}
