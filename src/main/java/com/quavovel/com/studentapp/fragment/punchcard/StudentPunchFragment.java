package com.quavovel.com.studentapp.fragment.punchcard;

/**
 * The earlier version of the punch tab, named by StudentPunchFragment_ViewBinding: the same screen
 * as StudentPunchJsFragment (same layout, views and click handler), which the app shows.
 */
public class StudentPunchFragment extends StudentPunchJsFragment {
}
