package com.quavovel.com.studentapp.fragment.punchcard;

/**
 * The earlier version of the calendar tab, named by PunchCalenderFragment_ViewBinding: the same
 * screen as PunchCalenderJsFragment (same layout, views and click handler), which the app shows.
 */
public class PunchCalenderFragment extends PunchCalenderJsFragment {
}
