/*
 * Stand-in for the app's backend, written for local runs and tests (not the real service).
 * J: small helpers for JSON maps, dates in the formats the app parses, prices and random codes.
 */
package com.evnenix.stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

final class J {
    static final Gson GSON = new Gson();
    /** The machine's zone, in which the app, on this machine, reads the times it is sent. */
    static final ZoneId ZONE = ZoneId.systemDefault();
    static final SecureRandom RANDOM = new SecureRandom();
    private static final String[] WEEK = {"月", "火", "水", "木", "金", "土", "日"};

    private J() {
    }

    /** An ordered JSON object from key/value pairs; null values are left out by Gson. */
    static Map<String, Object> o(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    static <T, R> List<R> map(Iterable<T> xs, Function<T, R> f) {
        List<R> out = new ArrayList<>();
        for (T x : xs) out.add(f.apply(x));
        return out;
    }

    /** A JSON object's string member, or null when it is missing or null. */
    static String str(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    static LocalDate today() {
        return LocalDate.now(ZONE);
    }

    static LocalDateTime at(long epochMs) {
        return LocalDateTime.ofInstant(java.time.Instant.ofEpochMilli(epochMs), ZONE);
    }

    static String fmt(java.time.temporal.TemporalAccessor t, String pattern) {
        return t == null ? null : DateTimeFormatter.ofPattern(pattern).format(t);
    }

    /** yyyyMMdd: delivery and collect date codes, birthdays. */
    static String ymd(LocalDate d) {
        return fmt(d, "yyyyMMdd");
    }

    /** yyyy/MM/dd: plan, skip and payment dates. */
    static String slash(LocalDate d) {
        return fmt(d, "yyyy/MM/dd");
    }

    /** yyyy/MM/dd HH:mm: notices, orders and purchases. */
    static String minutes(long epochMs) {
        return fmt(at(epochMs), "yyyy/MM/dd HH:mm");
    }

    /** ISO-8601 with offset, which Gson's default Date adapter accepts. */
    static String iso(LocalDateTime t) {
        return t == null ? null : DateTimeFormatter.ISO_OFFSET_DATE_TIME.format(t.atZone(ZONE).withNano(0));
    }

    /** "5月3日(金)" */
    static String jpDay(LocalDate d) {
        return d.getMonthValue() + "月" + d.getDayOfMonth() + "日(" + WEEK[d.getDayOfWeek().getValue() - 1] + ")";
    }

    static LocalDate parseYmd(String s) {
        try {
            return LocalDate.parse(s, DateTimeFormatter.BASIC_ISO_DATE);
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** Price with 10% tax, rounded down. */
    static int withTax(int price) {
        return price * 110 / 100;
    }

    /** "6,380円" */
    static String yen(int price) {
        return String.format("%,d円", price);
    }

    static boolean blank(String s) {
        return s == null || s.trim().isEmpty();
    }

    static String nz(String s) {
        return s == null ? "" : s;
    }

    static String digits(String s) {
        return s == null ? "" : s.replaceAll("[-\\s]", "");
    }

    static String hex(int bytes) {
        byte[] b = new byte[bytes];
        RANDOM.nextBytes(b);
        return hexOf(b);
    }

    static String hexOf(byte[] b) {
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    static String number(int len) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < len; i++) sb.append(RANDOM.nextInt(10));
        return sb.toString();
    }

    /** "************1111": the card number as the app shows it. */
    static String mask(String cardNo) {
        return "*".repeat(cardNo.length() - 4) + cardNo.substring(cardNo.length() - 4);
    }
}
