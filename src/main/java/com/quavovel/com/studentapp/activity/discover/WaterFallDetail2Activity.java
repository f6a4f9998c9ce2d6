package com.quavovel.com.studentapp.activity.discover;

/**
 * A knowledge-base entry that is not an article page (type other than 1, such as a video or a
 * plan): the same detail page as HtmlActivity, with the same extras and like button.
 */
public class WaterFallDetail2Activity extends HtmlActivity {
}
