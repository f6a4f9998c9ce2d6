/*
 * Lists contacts in their natural order under letter headers and lets a fast-scroll index jump
 * between letters. The constructor sorts the list in place, so the headers and section lookups
 * assume sorted order. convert fills one row, shows the selection state in a radio button and
 * decides from the previous row whether to show a header. The section methods treat a section as a
 * contact's first character value.
 */
package com.quavovel.com.studentapp.adapter;

import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.quavovel.com.studentapp.R;
import com.quavovel.com.studentapp.view.slidecontact.bean.Contact;

import java.util.ArrayList;
import java.util.Collections;

import org.kymjs.kjframe.KJBitmap;
import org.kymjs.kjframe.widget.AdapterHolder;
import org.kymjs.kjframe.widget.KJAdapter;

public class MajorPorAdapter extends KJAdapter<Contact> implements SectionIndexer{
    private ArrayList<Contact> datas;
    private boolean flag;
    private KJBitmap kjb = new KJBitmap();

    public MajorPorAdapter(AbsListView view, ArrayList<Contact> Ldatas) {
        super(view, Ldatas, R.layout.item_schoollistcontact);
        datas = Ldatas;
        if (Ldatas == null) {
            datas = new ArrayList<Contact>();
        }
        // Sorting requires Contact to be Comparable, and it reorders the caller's list itself.
        Collections.sort(datas);
    }

    @Override
    public void convert(AdapterHolder helper, Contact item, boolean visible, int position) {
        try {
                helper.setText(R.id.contact_title, item.getName());
                helper.setText(R.id.contact_number, item.getStuNumber());
                RadioButton checkBox = helper.getView(R.id.cb_check);
                // The checked state is read from datas at this position on every bind, so a
                // recycled button never keeps the previous row's check.
                if (datas.get(position).isSelect()) {
                    checkBox.setChecked(true);
                } else {
                    checkBox.setChecked(false);
                }
                TextView tv_Catalog = helper.getView(R.id.contact_catalog);
                TextView tv_Line = helper.getView(R.id.contact_line);
                ImageView ivHead = helper.getView(R.id.contact_head);

                ivHead.setVisibility(View.GONE);

                // The first row always gets a header: its first character, or "#" when that
                // character is not a letter a to z in either case.
                if (position == 0) {

                    if ("abcdefghijklmnopqrstuvwxyz".indexOf(String.valueOf(item.getFirstChar()).toLowerCase()) < 0) {
                        tv_Catalog.setText("#");
                    } else {
                        tv_Catalog.setText(String.valueOf(item.getFirstChar()));
                    }
                    tv_Catalog.setVisibility(View.VISIBLE);
                    tv_Line.setVisibility(View.VISIBLE);
                    tv_Catalog.setVisibility(View.VISIBLE);
                    tv_Line.setVisibility(View.VISIBLE);
                } else {
                    Contact preMission = datas.get(position - 1);
                    // Later rows map a first char outside a-z to "#", as the first row does, and
                    // rows whose headers both read "#" share one header.
                    String catalog = "abcdefghijklmnopqrstuvwxyz".indexOf(String.valueOf(item.getFirstChar()).toLowerCase()) < 0 ? "#" : "" + item.getFirstChar();
                    String preCatalog = "abcdefghijklmnopqrstuvwxyz".indexOf(String.valueOf(preMission.getFirstChar()).toLowerCase()) < 0 ? "#" : "" + preMission.getFirstChar();
                    // A header shows only where the label changes from the row above. For first
                    // characters B, B, C, the second row hides its header and the third shows "C".
                    // The comparison is case sensitive, so 'a' after 'A' starts a new header.
                    if (!catalog.equals(preCatalog)) {
                        tv_Catalog.setVisibility(View.VISIBLE);
                        tv_Catalog.setText(catalog);
                        tv_Line.setVisibility(View.VISIBLE);
                    } else {
                        tv_Catalog.setVisibility(View.GONE);
                        tv_Line.setVisibility(View.GONE);
                    }
                }
        } catch (Exception e) {
            // An exception while binding is printed, and the row keeps whatever was set before it.
            e.printStackTrace();
        }
    }



    @Override
    public void convert(AdapterHolder helper, Contact item, boolean visible) {
    }

    @Override
    public int getSectionForPosition(int position) {
        // The section number is the first character's numeric value, for example 66 for 'B'.
        return datas.get(position).getFirstChar();
    }

    @Override
    public Object[] getSections() {
        return null;
    }

    @Override
    public int getPositionForSection(int section) {
        // Scans the rows in order and returns the first whose first character equals the section
        // value, or -1 when no row matches.
        for (int i = 0; i < getCount(); i++) {
            if (datas.get(i).getFirstChar() == section) {
                return i;
            }
        }
        return -1;
    }

}
