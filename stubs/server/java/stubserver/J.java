// Stand-in of the app's server: small helpers for Gson JSON trees (build, read, copy, filter).
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

final class J {
    /** Writes nulls, so an absent object is answered as JSON null. */
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private J() {
    }

    static JsonElement el(Object v) {
        if (v == null) return JsonNull.INSTANCE;
        if (v instanceof JsonElement) return (JsonElement) v;
        if (v instanceof String) return new JsonPrimitive((String) v);
        if (v instanceof Number) return new JsonPrimitive((Number) v);
        if (v instanceof Boolean) return new JsonPrimitive((Boolean) v);
        if (v instanceof Collection) {
            JsonArray a = new JsonArray();
            for (Object o : (Collection<?>) v) a.add(el(o));
            return a;
        }
        if (v instanceof Map) {
            JsonObject o = new JsonObject();
            ((Map<?, ?>) v).forEach((k, x) -> o.add(String.valueOf(k), el(x)));
            return o;
        }
        return new JsonPrimitive(String.valueOf(v));
    }

    /** An object of key/value pairs; a Java null value leaves the key out (JsonNull keeps it). */
    static JsonObject o(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) {
            if (kv[i + 1] != null) o.add((String) kv[i], el(kv[i + 1]));
        }
        return o;
    }

    static JsonArray arr(Collection<?> items) {
        return (JsonArray) el(items);
    }

    /** The text of a field: "" when absent or null; nested values as JSON text. */
    static String s(JsonObject o, String k) {
        if (o == null) return "";
        JsonElement e = o.get(k);
        if (e == null || e.isJsonNull()) return "";
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static int i(JsonObject o, String k, int def) {
        try {
            String v = s(o, k);
            return v.isEmpty() ? def : (int) Double.parseDouble(v);
        } catch (NumberFormatException e) {
            return def;
        }
    }

    static double d(JsonObject o, String k) {
        try {
            String v = s(o, k);
            return v.isEmpty() ? 0 : Double.parseDouble(v);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static JsonObject obj(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : null;
    }

    static List<JsonObject> list(JsonObject o, String k) {
        List<JsonObject> l = new ArrayList<>();
        JsonElement e = o == null ? null : o.get(k);
        if (e != null && e.isJsonArray()) for (JsonElement x : e.getAsJsonArray()) if (x.isJsonObject()) l.add(x.getAsJsonObject());
        return l;
    }

    /** Whether field k holds the text of v (numbers compare by value: 1 equals "1" and 1.0). */
    static boolean eq(JsonObject o, String k, Object v) {
        String a = s(o, k), b = v == null ? "" : String.valueOf(v);
        if (a.equals(b)) return true;
        try {
            return !a.isEmpty() && !b.isEmpty() && Double.parseDouble(a) == Double.parseDouble(b);
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /** A copy with just the given keys. */
    static JsonObject pick(JsonObject src, String... keys) {
        JsonObject o = new JsonObject();
        if (src == null) return o;
        for (String k : keys) if (src.has(k)) o.add(k, src.get(k).deepCopy());
        return o;
    }

    /** A copy without the given keys. */
    static JsonObject omit(JsonObject src, String... keys) {
        JsonObject o = src.deepCopy();
        for (String k : keys) o.remove(k);
        return o;
    }

    /** Copies the fields of src into dst (a null value removes the field). */
    static JsonObject merge(JsonObject dst, JsonObject src) {
        for (Map.Entry<String, JsonElement> e : src.entrySet()) {
            if (e.getValue().isJsonNull()) dst.remove(e.getKey());
            else dst.add(e.getKey(), e.getValue().deepCopy());
        }
        return dst;
    }

    /** Sorts newest first by createTime. */
    static List<JsonObject> newest(List<JsonObject> l) {
        List<JsonObject> c = new ArrayList<>(l);
        c.sort(Comparator.comparing((JsonObject x) -> s(x, "createTime")).reversed());
        return c;
    }

    /** The ids of a "1,2,3" list. */
    static List<String> ids(String csv) {
        List<String> l = new ArrayList<>();
        if (csv == null) return l;
        for (String s : csv.split("[,;]")) if (!s.trim().isEmpty()) l.add(s.trim());
        return l;
    }

    static JsonObject parseObj(String text) {
        try {
            JsonElement e = com.google.gson.JsonParser.parseString(text);
            return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
        } catch (Exception ex) {
            return new JsonObject();
        }
    }
}
