// Stand-in for org.kymjs.kjframe.KJBitmap (KJFrameForAndroid, not served): the app's list adapters
// only create one and never call it, so it holds no members beyond the constructor.
package org.kymjs.kjframe;

public class KJBitmap {

    public KJBitmap() {
    }
}
