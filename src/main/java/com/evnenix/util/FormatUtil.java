/*
 * Stateless helpers that turn numbers, date strings and model objects into display strings, most
 * with Japanese labels. The date helpers parse with one fixed pattern and reformat with another.
 * Several of them return an empty string when parsing fails, while formatPurchaseDateTime and the
 * parse* methods pass ParseException to the caller. Amounts share the pattern %1$,3d, and
 * formatTwoDigits and toIntString feed CreditUtil's picker lists. Every SimpleDateFormat is
 * created per call, so no formatter instance is shared between threads.
 */
package com.evnenix.util;

import android.text.TextUtils;

import com.evnenix.data.api.responses.CodeName;
import com.evnenix.data.db.model.BrandChild;
import com.evnenix.data.db.model.CategoryChild;
import com.evnenix.data.db.model.KidsBrandChild;
import com.evnenix.data.db.model.MenBrandChild;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class FormatUtil {

    /**
     * Puts three spaces between size and the slash pair, e.g. ("M", "2", "5") gives "M   2/5".
     */
    public static String formatSlashTriple(String size, String rentableReal, String rentable) {
        return String.format(Locale.JAPAN, "%s   %s/%s", size, rentableReal, rentable);
    }

    /**
     * Integer.parseInt throws NumberFormatException for null, empty or non-numeric text, and
     * nothing here catches it.
     */
    public static String formatYenFromString(String p) {
        final int price = Integer.parseInt(p);
        return formatYen(price);
    }

    public static String formatYenWithTax(int p) {
        return formatYen(p) + "（税込）";
    }

    /**
     * Expects yyyy-MM-dd input. The Japanese text and the newline in the output pattern are not
     * pattern letters, so they print as literals after the month and day. Unparseable input yields
     * an empty string.
     */
    public static String formatDeliveryDate(String date) {
        try {
            final Date d = parseDate(date);
            return new SimpleDateFormat("MM/ddまでなら\nさらに一着かりられる♪", Locale.JAPAN).format(d);
        } catch (ParseException e) {
            return "";
        }
    }


    public static String formatCodeNamePair(CodeName a, CodeName b) {
        return a.name + " " + b.name;
    }

    public static String formatColorAndSize(String color, String size) {
        final String c = String.format("color: %s", color);
        final String s = String.format("size: %s", size);
        return c + " " + s;
    }

    /**
     * Width 1 never pads, so 30 becomes "30%OFF"; %% prints a literal percent sign.
     */
    public static String formatDiscountPercent(int discountRatio) {
        return String.format(Locale.JAPAN, "%1d%%OFF", discountRatio);
    }

    /**
     * Reads yyyy/MM/dd and prints the date with Japanese year, month and day markers; a parse
     * failure returns an empty string.
     */
    public static String formatDateUntilOneMonth(String date) {
        try {
            final Date d = parseSlashDate(date);
            return new SimpleDateFormat("yyyy年MM月dd日から1ヶ月", Locale.JAPAN).format(d);
        } catch (ParseException e) {
            return "";
        }
    }

    public static String formatDateUntil(String date) {
        try {
            final Date d = parseSlashDate(date);
            return new SimpleDateFormat("yyyy年MM月dd日まで", Locale.JAPAN).format(d);
        } catch (ParseException e) {
            return "";
        }
    }

    /**
     * %1$,3d takes the first argument with a grouping comma and a minimum width of three, so
     * 1234567 gives "¥1,234,567" and 5 gives "¥  5", padded with two spaces.
     */
    public static String formatYen(int price) {
        return String.format(Locale.JAPAN, "¥%1$,3d", price);
    }

    public static String formatRequestAmount(int price) {
        return String.format(Locale.JAPAN, "ご請求金額 : %1$,3d円（税込）", price);
    }

    public static String formatRequestTotalWithTax(int total) {
        // The first String.format has no arguments and returns its literal unchanged; only the
        // amount is grouped.
        return String.format("ご請求金額合計 : ") + String.format(Locale.JAPAN, "%1$,3d", total) + "円（税込）";
    }

    public static String formatPlanDates(String planDate, String updateDate) {
        return String.format("有料プラン入会日 : ") + planDate + "\n" + String.format("次回有料プラン更新日 : ") + updateDate;
    }

    public static String formatMonthOnly(Date date) {
        return new SimpleDateFormat("MM", Locale.JAPAN).format(date);
    }

    /**
     * Unlike the other date formatters, this one lets the ParseException from input not matching
     * yyyy/MM/dd HH:mm reach the caller.
     */
    public static String formatPurchaseDateTime(String purchaseDateTime) throws ParseException {
        final Date d = parseDateMinutes(purchaseDateTime);
        return new SimpleDateFormat("購入日時 : yyyy年MM月dd日 HH:mm", Locale.JAPAN).format(d);
    }

    public static String formatOrderDate(String orderDate) {
        return "注文日時 : " + orderDate;
    }

    public static String formatBrandChild(BrandChild brand) {
        final String s = brand.brandName + "（" + brand.facetCount + ")";
        return s;
    }

    public static String formatVersion(String v) {
        return "Version : " + v;
    }

    public static String formatPoints(int points) {
        return "ポイント付与数 : " + points + "pt";
    }

    public static String formatPriceWithTax(int total) {
        return formatYen(total) + "（税込）";
    }

    public static String formatPointsPlain(int points) {
        return points + "pt";
    }

    public static String formatRequestTotal(int total) {
        return "ご請求金額合計 : " + String.format(Locale.JAPAN, "%1$,3d", total) + "円";
    }

    public static String formatReturnFeeWithTax(int returnFee) {
        return "返却手数料 : " + String.format(Locale.JAPAN, "%1$,3d", returnFee) + "円（税込）";
    }

    public static String formatReturnFee(int returnFee) {
        return "返却手数料 : " + String.format(Locale.JAPAN, "%1$,3d", returnFee) + "円";
    }

    public static String formatMonthlyFeeWithTax(int code) {
        return "月額料金 : " + String.format(Locale.JAPAN, "%1$,3d", code) + "円（税込）";
    }

    public static String formatMonthlyFee(int code) {
        return "月額料金 : " + String.format(Locale.JAPAN, "%1$,3d", code) + "円";
    }

    /**
     * SimpleDateFormat is lenient by default, so out-of-range fields roll over (month 13 becomes
     * January of the next year), and text after a full match is ignored.
     */
    public static Date parseSlashDate(String date) throws ParseException {
        return new SimpleDateFormat("yyyy/MM/dd", Locale.JAPAN).parse(date);
    }

    // Inserts hyphens before the last eight and the last four characters.
    public static String formatDashedCode(String code) {
        final StringBuilder sb = new StringBuilder(code);
        // After the first insert the string is one character longer, hence the +1 in the second
        // index. For "ABCDEFGHIJKL" (12 characters), inserting at 4 gives "ABCD-EFGHIJKL", then
        // inserting at 9 gives "ABCD-EFGH-IJKL". Inputs shorter than eight characters give a
        // negative index and throw StringIndexOutOfBoundsException.
        return sb.insert(code.length() - 8, "-").insert(code.length() + 1 - 4, "-").toString();
    }

    public static String formatSlash(String a, String b) {
        return String.format(Locale.JAPAN, "%s/%s", a, b);
    }

    /**
     * The arguments are printed in reverse order: b first, then a.
     */
    public static String formatSlashReversed(String a, String b) {
        return String.format("%s / %s", b, a);
    }

    public static String formatSlashPair(String a, String b) {
        return String.format("%s / %s", a, b);
    }

    public static String formatHash(String code) {
        return String.format(Locale.JAPAN, "#%s", code);
    }

    public static String formatDateSpaced(Date date) {
        return new SimpleDateFormat("yyyy / MM / dd", Locale.JAPAN).format(date);
    }

    public static String formatDateCompact(Date date) {
        return new SimpleDateFormat("yyyyMMdd", Locale.JAPAN).format(date);
    }

    public static String formatDateSlash(Date date) {
        return new SimpleDateFormat("yyyy/MM/dd", Locale.JAPAN).format(date);
    }

    /**
     * time is milliseconds since the epoch, rendered in the device's default time zone.
     */
    public static String formatTimestamp(long time) {
        return new SimpleDateFormat("yyyyMMddHHmmss", Locale.JAPAN).format(new Date(time));
    }

    public static String formatNowTimestamp() {
        return new SimpleDateFormat("yyyyMMddHHmmss", Locale.JAPAN).format(new Date());
    }

    /**
     * %s on an int prints its decimal value, so 170 gives "170cm".
     */
    public static String formatCentimeters(int cm) {
        return String.format("%scm", cm);
    }

    public static String formatColor(String c) {
        return String.format("color: %s", c);
    }

    public static String formatSize(String s) {
        return String.format("size: %s", s);
    }

    public static String formatPaymentMethod(String p) {
        return String.format(Locale.JAPAN, "支払方法 : %s", p);
    }

    public static String formatMonthDay(String date) {
        try {
            final Date d = parseSlashDate(date);
            return new SimpleDateFormat("MM月dd日", Locale.JAPAN).format(d);
        } catch (ParseException e) {
            return "";
        }
    }

    /**
     * Only building is replaced by an empty string when null or empty; the other parts are joined
     * as they are, so in that case the result ends in a space.
     */
    public static String joinNonEmpty(String postalCode, String address, String addressExtension, String building) {
        final String ext = TextUtils.isEmpty(building) ? "" : building;
        return postalCode + " " + address + " " + addressExtension + " " + ext;
    }

    public static String formatYenWithTaxFromString(String price) {
        final int p = Integer.parseInt(price);
        return formatYen(p) + "（税込）";
    }

    public static String formatCategoryChild(CategoryChild category) {
        final String s = category.categoryName + "（" + category.facetCount + "）";
        return s;
    }

    public static String formatRequestDate(String date) {
        return "ご請求日 : " + date;
    }

    public static String formatMenBrandChild(MenBrandChild brand) {
        final String s = brand.brandName + "（" + brand.facetCount + ")";
        return s;
    }

    public static String formatPostalCode(String postalCode) {
        final StringBuilder sb = new StringBuilder(postalCode);
        // Inserts a hyphen after the third character, so "1234567" gives "〒123-4567"; inputs
        // shorter than three characters throw StringIndexOutOfBoundsException.
        return "〒" + sb.insert(3, "-").toString();
    }

    public static String joinWords(String lastName, String firstName) {
        return lastName + " " + firstName;
    }

    public static String formatKidsBrandChild(KidsBrandChild brand) {
        final String s = brand.brandName + "（" + brand.facetCount + ")";
        return s;
    }

    public static String insertThousandsSeparator(String total) {
        final StringBuilder s = new StringBuilder(total);
        // Adds one comma before the last three characters only: "1234" gives "1,234" but "1234567"
        // gives "1234,567". Three or fewer characters pass through unchanged.
        if (total.length() > 3) {
            s.insert(total.length() - 3, ",");
        }
        return s.toString();
    }

    public static Date parseDate(String dateString) throws ParseException {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.JAPAN).parse(dateString);
    }

    /**
     * Uses the same grouping as formatYen, so 12345 gives "12,345pt".
     */
    public static String formatPointsWithComma(int points) {
        return String.format(Locale.JAPAN, "%1$,3d", points) + "pt";
    }

    public static Date parseCompactDateTime(String dateString) throws ParseException {
        return new SimpleDateFormat("yyyyMMddHHmmss", Locale.JAPAN).parse(dateString);
    }

    public static Date parseCompactDate(String dateString) throws ParseException {
        return new SimpleDateFormat("yyyyMMdd", Locale.JAPAN).parse(dateString);
    }

    public static Date parseDateMinutes(String dateString) throws ParseException {
        return new SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.JAPAN).parse(dateString);
    }

    public static String joinWithSpace(String a, String b) {
        return a + " " + b;
    }

    /**
     * Zero-pads to two digits, e.g. 3 gives "03"; CreditUtil uses it for month options.
     */
    public static String formatTwoDigits(int i) {
        return String.format(Locale.JAPAN, "%02d", i);
    }

    public static String toIntString(int x) {
        return Integer.toString(x);
    }
}
