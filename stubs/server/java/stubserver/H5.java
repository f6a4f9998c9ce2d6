// Stand-in of the app's server: the shared H5 pages under /quavovel/h5/ (an article, a
// kindergarten, the map list of kindergartens), written from the store.
package stubserver;

import com.google.gson.JsonObject;

import java.util.Map;

final class H5 {
    private H5() {
    }

    static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    static String page(Store s, String name, Map<String, String> q) {
        StringBuilder b = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>");
        synchronized (s) {
            if (name.startsWith("news")) {
                JsonObject i = s.get("information", q.get("id"));
                b.append(i == null ? "资讯不存在</title></head><body>" : esc(J.s(i, "title")) + "</title></head><body><h1>" + esc(J.s(i, "title")) + "</h1>" + J.s(i, "content"));
            } else if (name.startsWith("kinderDetail")) {
                JsonObject k = s.get("kinders", q.get("kinderId"));
                b.append(k == null ? "企业不存在</title></head><body>" : esc(J.s(k, "kindName")) + "</title></head><body><h1>" + esc(J.s(k, "kindName"))
                        + "</h1><p>" + esc(J.s(k, "kindAddress") + J.s(k, "kindDetailAddress")) + "</p><p>" + esc(J.s(k, "summary")) + "</p>");
            } else {
                b.append("企业地图</title></head><body><ul>");
                for (JsonObject k : s.all("kinders"))
                    b.append("<li>").append(esc(J.s(k, "kindName"))).append(" (").append(J.s(k, "latitude")).append(", ").append(J.s(k, "longitude")).append(")</li>");
                b.append("</ul>");
            }
        }
        return b.append("</body></html>").toString();
    }
}
