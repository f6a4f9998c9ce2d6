/*
 * Keeps the education entries both as raw JSON text and as a parsed list. show() parses the text
 * into list and refreshes the adapter, edit() hands the whole text plus a position to
 * EducationBackgroundActivity, and onActivityResult feeds the returned text back through show().
 * The JSON string, not the list, is what travels between screens, so list is only ever rebuilt
 * from it.
 */
package com.quavovel.com.studentapp.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.quavovel.com.studentapp.R;
import com.quavovel.com.studentapp.base.BaseActivity;
import com.quavovel.com.studentapp.bean.StudentEducation;
import com.quavovel.com.studentapp.utils.GsonUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 教育背景: the entries passed as "studentEducationJson" (the résumé's JSON array). A tap edits an entry in EducationBackgroundActivity, 添加教育背景 adds one; the saved list comes back and is shown.
 */
public class EducationListActivity extends BaseActivity {

    /**
     * Request code checked in onActivityResult, so only results started by edit() reload the list.
     */
    private static final int REQUEST_EDIT = 1;

    @BindView(R.id.back)
    TextView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_recommend)
    TextView tvRecommend;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * The last JSON text shown; edit() passes it on unchanged, so it must stay in step with list.
     */
    private String listJson;
    private List<StudentEducation> list = new ArrayList<>();

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_educationlist);
    }

    @Override
    public void init() {
        setColor(this, getResources().getColor(R.color.appBarColor));
        setTranslucent(this);
        title.setText("教育背景");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new ListAdapter());
        show(getIntent().getStringExtra("studentEducationJson"));
    }

    private void show(String json) {
        // Null or empty input becomes "[]", so a résumé without entries shows an empty list
        // instead of failing to parse.
        listJson = TextUtils.isEmpty(json) ? "[]" : json;
        List<StudentEducation> parsed = GsonUtils.getGson().fromJson(listJson, new TypeToken<List<StudentEducation>>() {
        }.getType());
        // Gson gives null for the text "null"; this keeps list non-null for getItemCount and
        // onBindViewHolder.
        list = parsed == null ? new ArrayList<StudentEducation>() : parsed;
        recyclerView.getAdapter().notifyDataSetChanged();
    }

    private void edit(int position) {
        Intent intent = new Intent(this, EducationBackgroundActivity.class);
        intent.putExtra("studentEducationJson", listJson);
        // -1 comes from the add button, and any other value is the adapter position of a tapped
        // row.
        intent.putExtra("position", position);
        startActivityForResult(intent, REQUEST_EDIT);
    }

    @OnClick({R.id.back, R.id.tv_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_add:
                edit(-1);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled edit, or a result without data, leaves the list as it was.
        if (requestCode == REQUEST_EDIT && resultCode == RESULT_OK && data != null) {
            show(data.getStringExtra("studentEducationJson"));
        }
    }

    private class ListAdapter extends RecyclerView.Adapter<ListAdapter.Holder> {

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_resume_list_item, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull final Holder holder, int position) {
            StudentEducation item = list.get(position);
            holder.tvName.setText(item.getCollegeAduit());
            // Each null field becomes empty text, so an entry with major M, start time S and
            // nothing else reads "M    S ~ ".
            holder.tvDetail.setText((item.getMajor() == null ? "" : item.getMajor()) + "  " + (item.getEducation() == null ? "" : item.getEducation()) + "  " + (item.getStartTime() == null ? "" : item.getStartTime()) + " ~ " + (item.getGraduateTime() == null ? "" : item.getGraduateTime()));
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the position at tap time rather than the one captured at bind, so the
                    // index matches the row as it is now laid out.
                    edit(holder.getAdapterPosition());
                }
            });
        }

        @Override
        public int getItemCount() {
            return list.size();
        }

        class Holder extends RecyclerView.ViewHolder {
            TextView tvName, tvDetail;

            Holder(View itemView) {
                super(itemView);
                tvName = itemView.findViewById(R.id.tv_name);
                tvDetail = itemView.findViewById(R.id.tv_detail);
            }
        }
    }
}
