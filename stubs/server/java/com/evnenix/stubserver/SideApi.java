/*
 * Stand-in for the app's backend, written for local runs and tests (not the real service).
 * SideApi: the small hosts beside the API:
 *   POST /gmo          card tokens: decrypts "Encrypted" (base64 of RSA/ECB/PKCS1Padding with the public
 *                      key given in /master/master) into {cardNo, expire, securityCode, holderName,
 *                      tokenNumber}, checks shop id, key hash and card, answers resultCode ["000"] and
 *                      tokenNumber tokens, else the matching error code (always HTTP 200)
 *   POST /dmp/put.gif  appends the posted event to the DMP log, answers "ok"
 *   GET  /img/…        generated PNG pictures (colour from the item colour code in the name)
 */
package com.evnenix.stubserver;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import javax.crypto.Cipher;
import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.time.YearMonth;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.IntBinaryOperator;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

import static com.evnenix.stubserver.ApiError.require;

final class SideApi {
    static final long TOKEN_LIFE_MS = 30 * 60 * 1000;

    private final State s;
    private final Map<String, byte[]> pictures = new HashMap<>();

    SideApi(State s) {
        this.s = s;
    }

    void register(StubServer.Routes r) {
        r.post("/gmo", this::gmo);
        r.post("/dmp/put.gif", this::dmp);
        r.get("/img", q -> pictures.computeIfAbsent(q.path, this::picture));
    }

    // ---- GMO ----

    private static Map<String, Object> fail(String code) {
        return J.o("resultCode", List.of(code));
    }

    private Object gmo(Req q) {
        String encrypted = q.s("Encrypted"), shop = q.s("ShopID"), hash = q.s("KeyHash");
        if (J.blank(encrypted)) return fail("150");
        if (J.blank(shop)) return fail("160");
        if (J.blank(hash)) return fail("170");
        if (!shop.equals(s.shopId) || !hash.equals(s.keyHash)) return fail("180");
        String plain;
        try {
            Cipher rsa = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            rsa.init(Cipher.DECRYPT_MODE, s.rsa.getPrivate());
            plain = new String(rsa.doFinal(Base64.getMimeDecoder().decode(encrypted)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return fail("190");
        }
        JsonObject card;
        try {
            card = JsonParser.parseString(plain).getAsJsonObject();
        } catch (RuntimeException e) {
            return fail("191");
        }
        String no = J.str(card, "cardNo"), expire = J.str(card, "expire");
        String code = J.nz(J.str(card, "securityCode")), holder = J.nz(J.str(card, "holderName"));
        String error = checkCard(no, expire);
        if (error != null) return fail(error);
        if (!code.matches("\\d*")) return fail("121");
        if (!code.isEmpty() && !code.matches("\\d{3,4}")) return fail("122");
        if (!holder.matches("[A-Za-z .\\-]*")) return fail("131");
        if (holder.length() > 50) return fail("132");
        int count;
        try {
            count = card.get("tokenNumber").getAsInt();
        } catch (RuntimeException e) {
            return fail("141");
        }
        if (count < 1 || count > 10) return fail("142");
        String group = J.hex(8);
        long expires = System.currentTimeMillis() + TOKEN_LIFE_MS;
        List<String> issued = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            State.Token t = new State.Token();
            t.group = group;
            t.cardNo = J.mask(no);
            t.year = expiry(expire)[0];
            t.month = expiry(expire)[1];
            t.expires = expires;
            String id = J.hex(32);
            s.tokens.put(id, t);
            issued.add(id);
        }
        return J.o("resultCode", List.of("000"), "tokenObject", J.o("token", issued,
                "toBeExpiredAt", J.fmt(J.at(expires), "yyyy-MM-dd-HH-mm"),
                "maskedCardNo", no.substring(0, 6) + "*".repeat(no.length() - 10) + no.substring(no.length() - 4),
                "isSecurityCodeSet", !code.isEmpty()));
    }

    /** The GMO error code of a card number and expiry (YYYYMM or YYMM), or null when both are good. */
    static String checkCard(String no, String expire) {
        if (J.blank(no)) return "100";
        if (!no.matches("\\d+")) return "101";
        if (no.length() < 14 || no.length() > 16 || !luhn(no)) return "102";
        if (J.blank(expire)) return "110";
        if (!expire.matches("\\d+")) return "111";
        if (expire.length() != 4 && expire.length() != 6) return "112";
        String[] ym = expiry(expire);
        int month = Integer.parseInt(ym[1]);
        if (month < 1 || month > 12) return "113";
        if (YearMonth.of(Integer.parseInt(ym[0]), month).isBefore(YearMonth.now(J.ZONE))) return "113";
        return null;
    }

    /** {yyyy, MM} from YYYYMM or YYMM. */
    static String[] expiry(String expire) {
        String year = expire.length() == 4 ? "20" + expire.substring(0, 2) : expire.substring(0, 4);
        return new String[]{year, expire.substring(expire.length() - 2)};
    }

    private static boolean luhn(String no) {
        int sum = 0;
        for (int i = 0; i < no.length(); i++) {
            int d = no.charAt(no.length() - 1 - i) - '0';
            if (i % 2 == 1) d = d * 2 > 9 ? d * 2 - 9 : d * 2;
            sum += d;
        }
        return sum % 10 == 0;
    }

    /** A usable token issued here; the check token, when sent, must come from the same request. */
    static State.Token token(State s, String token, String check) {
        State.Token t = s.tokens.get(J.nz(token)), c = s.tokens.get(J.nz(check));
        require(t != null && !t.used && t.expires > System.currentTimeMillis(),
                "カード情報の有効期限が切れました。もう一度入力してください");
        require(J.blank(check) || (c != null && c != t && !c.used && c.group.equals(t.group)), "カード情報を確認できませんでした");
        return t;
    }

    /** Uses up the tokens and stores their card for the user. */
    static State.Card redeem(State s, State.User u, State.Token t, String check) {
        t.used = true;
        if (!J.blank(check)) s.tokens.get(check).used = true;
        return s.addCard(u, t.cardNo, t.year, t.month);
    }

    // ---- DMP ----

    private Object dmp(Req q) {
        require(q.json != null && q.json.isJsonObject(), "イベントの形式が正しくありません");
        @SuppressWarnings("unchecked") Map<String, Object> event = J.GSON.fromJson(q.json, Map.class);
        event.put("receivedAt", J.minutes(System.currentTimeMillis()));
        s.dmpLog.add(event);
        if (s.dmpLog.size() > 1000) s.dmpLog.remove(0);
        return "ok";
    }

    // ---- pictures ----

    /** A 120x160 picture: a soft background with a darker shape, coloured by the item colour code. */
    private byte[] picture(String path) {
        int rgb = 0x8899AA + (path.hashCode() & 0x333333);
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("/item/\\d+-(\\d\\d)\\.png$").matcher(path);
        if (m.find()) {
            for (Catalog.Colour c : s.cat.colours) if (c.code().equals(m.group(1))) rgb = Integer.parseInt(c.rgb(), 16);
        }
        int fg = rgb, bg = 0xF4F1EC;
        return png(120, 160, (x, y) -> x > 25 && x < 95 && y > 20 && y < 145 ? fg : bg);
    }

    /** A barcode-like picture of the digits, for the return code. */
    static byte[] barcode(String digits) {
        StringBuilder bars = new StringBuilder("101");
        for (char ch : digits.toCharArray()) bars.append(Integer.toBinaryString(0x40 | (ch * 37 % 64)).substring(1));
        bars.append("101");
        String pattern = bars.toString();
        return png(pattern.length() * 3 + 20, 80, (x, y) -> {
            int i = (x - 10) / 3;
            return y > 8 && y < 72 && i >= 0 && i < pattern.length() && x >= 10 && pattern.charAt(i) == '1' ? 0x000000 : 0xFFFFFF;
        });
    }

    /** A plain RGB PNG. */
    static byte[] png(int w, int h, IntBinaryOperator pixel) {
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        try (DeflaterOutputStream z = new DeflaterOutputStream(raw)) {
            for (int y = 0; y < h; y++) {
                z.write(0);
                for (int x = 0; x < w; x++) {
                    int c = pixel.applyAsInt(x, y);
                    z.write(c >> 16);
                    z.write(c >> 8);
                    z.write(c);
                }
            }
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.writeBytes(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'});
        chunk(out, "IHDR", ByteBuffer.allocate(13).putInt(w).putInt(h).put((byte) 8).put((byte) 2).put((byte) 0)
                .put((byte) 0).put((byte) 0).array());
        chunk(out, "IDAT", raw.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        out.writeBytes(ByteBuffer.allocate(4).putInt(data.length).array());
        out.writeBytes(t);
        out.writeBytes(data);
        out.writeBytes(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }
}
