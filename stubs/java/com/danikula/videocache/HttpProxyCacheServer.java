// Stand-in for com.danikula.videocache.HttpProxyCacheServer (AndroidVideoCache, not served): no
// local caching proxy; getProxyUrl hands the address back unchanged, so the player streams it
// directly.
package com.danikula.videocache;

import android.content.Context;

public class HttpProxyCacheServer {

    public HttpProxyCacheServer(Context context) {
    }

    public String getProxyUrl(String url) {
        return url;
    }
}
