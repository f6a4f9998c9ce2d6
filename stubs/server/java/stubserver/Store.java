// Stand-in of the app's server: the in-memory store, one list of JSON objects per collection,
// loaded from seed.json; what the app saves is added here and read back by later requests.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

final class Store {
    final File uploadDir;
    final Map<String, List<JsonObject>> cols = new LinkedHashMap<>();
    /** Session token → student id. */
    final Map<String, String> tokens = new HashMap<>();
    /** Cellphone → the last SMS code sent to it. */
    final Map<String, String> smsCodes = new HashMap<>();
    private final Map<String, Integer> nextIds = new HashMap<>();

    Store(File uploadDir) {
        this.uploadDir = uploadDir;
    }

    /** Forgets everything kept and loads the seed again. */
    synchronized void reset(Path seed) throws IOException {
        cols.clear();
        tokens.clear();
        smsCodes.clear();
        nextIds.clear();
        load(seed);
    }

    void load(Path seed) throws IOException {
        JsonObject root = JsonParser.parseString(new String(Files.readAllBytes(seed), StandardCharsets.UTF_8)).getAsJsonObject();
        for (Map.Entry<String, JsonElement> e : root.entrySet()) {
            if (!e.getValue().isJsonArray()) continue;
            List<JsonObject> l = all(e.getKey());
            for (JsonElement x : e.getValue().getAsJsonArray()) if (x.isJsonObject()) l.add(x.getAsJsonObject());
        }
    }

    List<JsonObject> all(String c) {
        return cols.computeIfAbsent(c, k -> new ArrayList<>());
    }

    JsonObject get(String c, Object id) {
        if (id == null || String.valueOf(id).isEmpty()) return null;
        for (JsonObject o : all(c)) if (J.eq(o, "id", id)) return o;
        return null;
    }

    /** The objects whose fields equal the given values (field, value, field, value…). */
    List<JsonObject> where(String c, Object... kv) {
        return filter(all(c), o -> {
            for (int i = 0; i + 1 < kv.length; i += 2) if (!J.eq(o, (String) kv[i], kv[i + 1])) return false;
            return true;
        });
    }

    JsonObject first(String c, Object... kv) {
        List<JsonObject> l = where(c, kv);
        return l.isEmpty() ? null : l.get(0);
    }

    static List<JsonObject> filter(List<JsonObject> l, Predicate<JsonObject> p) {
        List<JsonObject> r = new ArrayList<>();
        for (JsonObject o : l) if (p.test(o)) r.add(o);
        return r;
    }

    int count(String c, Object... kv) {
        return where(c, kv).size();
    }

    /** Adds o with a new id (when it has none) and createTime/updateTime (when missing). */
    JsonObject add(String c, JsonObject o) {
        if (J.i(o, "id", 0) <= 0) o.addProperty("id", nextId(c));
        if (J.s(o, "createTime").isEmpty()) o.addProperty("createTime", now());
        if (J.s(o, "updateTime").isEmpty()) o.addProperty("updateTime", J.s(o, "createTime"));
        all(c).add(o);
        return o;
    }

    int nextId(String c) {
        int n = nextIds.computeIfAbsent(c, k -> {
            int max = 0;
            for (JsonObject o : all(k)) max = Math.max(max, J.i(o, "id", 0));
            return max + 1;
        });
        nextIds.put(c, n + 1);
        return n;
    }

    boolean remove(String c, Object id) {
        return all(c).removeIf(o -> J.eq(o, "id", id));
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    static String today() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }
}
