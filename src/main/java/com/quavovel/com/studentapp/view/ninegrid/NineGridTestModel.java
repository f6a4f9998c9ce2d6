package com.quavovel.com.studentapp.view.ninegrid;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/** The pictures of one nine-grid and whether all of them are shown (else nine at most). */
public class NineGridTestModel implements Serializable {

    public List<String> urlList = new ArrayList<>();
    public boolean isShowAll;
}
