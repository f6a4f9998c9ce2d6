// Stand-in of the app's server: checks the request signature that utils/HttpUtils puts in the
// sign header (MD5 of the sorted key+value texts plus appId, timestamp, nonce and requestUrl).
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

final class SignCheck {
    private SignCheck() {
    }

    static boolean ok(StubServer.Req r) {
        String sign = r.header("sign");
        if (sign.isEmpty()) return false;
        for (List<String> pairs : candidates(r)) {
            List<String> l = new ArrayList<>(pairs);
            l.add("appId" + StubServer.APP_ID);
            l.add("timestamp" + r.header("timestamp"));
            l.add("nonce" + r.header("nonce"));
            l.add("requestUrl" + r.name);
            Collections.sort(l);
            if (StubServer.md5(String.join("", l)).equals(sign)) return true;
        }
        return false;
    }

    /**
     * The ways the app may have signed this request: JSON bodies over their top-level keys (values
     * as org.json prints them); form, query and multipart text over the decoded pairs, without the
     * pairs getMap sends as the text "null" (it skips null values when signing), or, for get(url),
     * over the query pairs as written in the URL.
     */
    private static List<List<String>> candidates(StubServer.Req r) {
        List<List<String>> c = new ArrayList<>();
        if (r.json != null) {
            c.add(jsonPairs(r.json, true));
            c.add(jsonPairs(r.json, false));
            return c;
        }
        List<String> all = new ArrayList<>(), noNull = new ArrayList<>();
        for (Map.Entry<String, String> e : r.p.entrySet()) {
            all.add(e.getKey() + e.getValue());
            if (!"null".equals(e.getValue())) noNull.add(e.getKey() + e.getValue());
        }
        c.add(all);
        c.add(noNull);
        if (r.rawQuery != null && !r.rawQuery.isEmpty()) {
            List<String> raw = new ArrayList<>(r.form.keySet().size());
            for (String pair : r.rawQuery.split("&")) {
                String[] kv = pair.split("=");
                if (kv.length >= 2) raw.add(kv[0] + kv[1]);
            }
            for (Map.Entry<String, String> e : r.form.entrySet()) raw.add(e.getKey() + e.getValue());
            c.add(raw);
        }
        return c;
    }

    private static List<String> jsonPairs(JsonObject o, boolean escapeSlash) {
        List<String> l = new ArrayList<>();
        for (Map.Entry<String, JsonElement> e : o.entrySet()) {
            JsonElement v = e.getValue();
            String text;
            if (v.isJsonNull()) text = "null";
            else if (v.isJsonPrimitive() && v.getAsJsonPrimitive().isNumber()) text = topNumber(v.getAsString());
            else if (v.isJsonPrimitive()) text = v.getAsString();
            else text = android(v, escapeSlash);
            l.add(e.getKey() + text);
        }
        return l;
    }

    /** A top-level number as org.json's Number.toString(): Double for 1.0/1e5, else Integer/Long. */
    private static String topNumber(String lit) {
        try {
            if (lit.contains(".") || lit.contains("e") || lit.contains("E")) return Double.valueOf(lit).toString();
            return Long.toString(Long.parseLong(lit));
        } catch (NumberFormatException e) {
            return lit;
        }
    }

    /** A nested value as Android's org.json JSONObject/JSONArray.toString() writes it. */
    static String android(JsonElement v, boolean escapeSlash) {
        StringBuilder b = new StringBuilder();
        write(b, v, escapeSlash);
        return b.toString();
    }

    private static void write(StringBuilder b, JsonElement v, boolean esc) {
        if (v == null || v.isJsonNull()) {
            b.append("null");
        } else if (v.isJsonObject()) {
            b.append('{');
            boolean first = true;
            for (Map.Entry<String, JsonElement> e : v.getAsJsonObject().entrySet()) {
                if (!first) b.append(',');
                first = false;
                quote(b, e.getKey(), esc);
                b.append(':');
                write(b, e.getValue(), esc);
            }
            b.append('}');
        } else if (v.isJsonArray()) {
            b.append('[');
            boolean first = true;
            for (JsonElement e : v.getAsJsonArray()) {
                if (!first) b.append(',');
                first = false;
                write(b, e, esc);
            }
            b.append(']');
        } else if (v.getAsJsonPrimitive().isNumber()) {
            BigDecimal d = new BigDecimal(v.getAsString());
            double dv = d.doubleValue();
            long lv = (long) dv;
            b.append(dv == (double) lv ? Long.toString(lv) : Double.toString(dv));
        } else if (v.getAsJsonPrimitive().isBoolean()) {
            b.append(v.getAsBoolean());
        } else {
            quote(b, v.getAsString(), esc);
        }
    }

    private static void quote(StringBuilder b, String s, boolean esc) {
        b.append('"');
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            switch (c) {
                case '"': case '\\': b.append('\\').append(c); break;
                case '/': if (esc) b.append('\\'); b.append(c); break;
                case '\t': b.append("\\t"); break;
                case '\b': b.append("\\b"); break;
                case '\n': b.append("\\n"); break;
                case '\r': b.append("\\r"); break;
                case '\f': b.append("\\f"); break;
                default:
                    if (c <= 0x1F) b.append(String.format("\\u%04x", (int) c));
                    else b.append(c);
            }
        }
        b.append('"');
    }
}
