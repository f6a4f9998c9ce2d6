package com.quavovel.com.studentapp.picture.CustomJzvd;

import cn.jzvd.JZMediaSystem;
import cn.jzvd.Jzvd;

/**
 * The media engine the app's players are set up with. ExoPlayer is not on the class path, so it
 * plays through the platform MediaPlayer engine of the player library.
 */
public class JZMediaExo extends JZMediaSystem {

    public JZMediaExo(Jzvd jzvd) {
        super(jzvd);
    }
}
