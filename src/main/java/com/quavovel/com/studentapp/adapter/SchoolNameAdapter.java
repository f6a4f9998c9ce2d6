/*
 * Binds sorted contacts into a list with name, student number, address display, a selection radio
 * and letter group headers, and answers section lookups by first character. The constructor sorts
 * the list once. convert then reads that sorted list by position, both for the row itself and for
 * the row above, to decide whether a header is shown. Sections are the raw char code of a
 * contact's first character.
 */
package com.quavovel.com.studentapp.adapter;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.quavovel.com.studentapp.R;
import com.quavovel.com.studentapp.view.FlowLayout;
import com.quavovel.com.studentapp.view.slidecontact.bean.Contact;

import java.util.ArrayList;
import java.util.Collections;

import org.kymjs.kjframe.KJBitmap;
import org.kymjs.kjframe.widget.AdapterHolder;
import org.kymjs.kjframe.widget.KJAdapter;

/**
 * Contact list grouped by first character. A row shows a letter header ("#" for a non-letter)
 * when its header differs from the row above.
 */
public class SchoolNameAdapter extends KJAdapter<Contact> implements SectionIndexer {
    private boolean flag;
    private KJBitmap kjb = new KJBitmap();
    private ArrayList<Contact> datas;

    /**
     * A null list is replaced by an empty one for this class's own reads. A non-null list is
     * sorted in place by Contact's natural order, so the caller's list order changes too.
     */
    public SchoolNameAdapter(AbsListView view, ArrayList<Contact> mDatas) {
        super(view, mDatas, R.layout.item_list_contact);
        datas = mDatas;
        if (mDatas == null) {
            datas = new ArrayList<Contact>();
        }
        Collections.sort(datas); // 使用Collections 排序
    }

    @Override
    public void convert(AdapterHolder helper, Contact item, boolean isScrolling, int position) {
        try {
            helper.setText(R.id.contact_title, item.getName());
            helper.setText(R.id.contact_number, item.getStuNumber());

            TextView tv_pro_add = (TextView) helper.getView(R.id.tv_pro_add);
            FlowLayout flowLayout = (FlowLayout) helper.getView(R.id.flowLayouttag);//标签的显示
            tv_pro_add.setVisibility(View.GONE);
            flowLayout.setVisibility(View.GONE);
            try {
                String address = item.getAddress();
                if (!TextUtils.isEmpty(address)) {
                    String[] addressIn = address.split("、");
                    if (addressIn.length == 1) {
                        String adress = addressIn[0];
                        if ("不限".equals(adress)) {
                            adress = "全国";
                        }
                        tv_pro_add.setVisibility(View.VISIBLE);
                        tv_pro_add.setText(adress);
                    } else {
                        //多个地址显示FlowLayout
                        tv_pro_add.setVisibility(View.GONE);
                        if (addressIn.length == 1) {
                            flowLayout.setVisibility(View.GONE);
                        } else {
                            flowLayout.clearAll();
                            flowLayout.removeAllViews();
                            flowLayout.setMaxLines(2);
                            flowLayout.setVisibility(View.VISIBLE);
                            for (int i = 0; i < addressIn.length; i++) {
                                TextView tv = (TextView) View.inflate(mCxt, R.layout.adapter_tag_item, null);
                                tv.setText(addressIn[i]);
                                tv.setTextColor(Color.parseColor("#3DA0E7"));
                                flowLayout.addView(tv);
                            }
                        }
                    }

                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            @SuppressLint("WrongViewCast") RadioButton checkBox = (RadioButton) helper.getView(R.id.cb_check);
            // Set both ways so a reused row does not keep the previous row's check.
            if (datas.get(position).isSelect()) {
                checkBox.setChecked(true);
            } else {
                checkBox.setChecked(false);
            }
            TextView catalog = (TextView) helper.getView(R.id.contact_catalog);
            TextView line = (TextView) helper.getView(R.id.contact_line);
            ImageView icon = (ImageView) helper.getView(R.id.contact_head);
            icon.setVisibility(View.GONE);
            // The first row always has a header; later rows show one only when their catalog key
            // differs from the row above. Example: a previous first char 'B' and a current 'C'
            // give a "C" header, while two rows starting with digits both map to "#" and share one
            // header.
            if (position == 0) {
                if ("abcdefghijklmnopqrstuvwxyz".indexOf(String
                        .valueOf(item.getFirstChar()).toLowerCase()) < 0) {
                    catalog.setText("#");
                } else {
                    catalog.setText(String.valueOf(item.getFirstChar()));
                }
                catalog.setVisibility(View.VISIBLE);
                line.setVisibility(View.VISIBLE);
                catalog.setVisibility(View.VISIBLE);
                line.setVisibility(View.VISIBLE);
            } else {
                Contact preItem = datas.get(position - 1);
                if (!catalogOf(item).equals(catalogOf(preItem))) {
                    catalog.setVisibility(View.VISIBLE);
                    catalog.setText(catalogOf(item));
                    line.setVisibility(View.VISIBLE);
                } else {
                    catalog.setVisibility(View.GONE);
                    line.setVisibility(View.GONE);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void convert(AdapterHolder helper, Contact item, boolean isScrolling) {
    }

    /**
     * Maps the first char to itself if it is a letter a to z in either case, otherwise to "#".
     * Case is kept, so 'a' and 'A' count as different headers.
     */
    private String catalogOf(Contact c) {
        String s = String.valueOf(c.getFirstChar());
        return "abcdefghijklmnopqrstuvwxyz".indexOf(s.toLowerCase()) < 0 ? "#" : s;
    }

    @SuppressLint("DefaultLocale")
    @Override
    public Object[] getSections() {
        return null;
    }

    @Override
    public int getPositionForSection(int sectionIndex) {
        // Linear scan for the first row whose first char code equals sectionIndex, giving -1 when
        // none matches. Example: sectionIndex 67 finds the first contact starting with 'C'.
        int position = -1;
        for (int i = 0; i < getCount(); i++) {
            if (datas.get(i).getFirstChar() == sectionIndex) {
                position = i;
                break;
            }
        }
        return position;
    }

    @Override
    public int getSectionForPosition(int position) {
        // Returns the char code of the row's first char, the same value getPositionForSection
        // compares against.
        return datas.get(position).getFirstChar();
    }


}
