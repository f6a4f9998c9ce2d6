/*
 * Lets a student file a problem report and see the reports already filed. init wires two lists: an
 * image grid over selImageList, refreshed from the picker screens in onActivityResult, and a
 * problem list over problems, which getData reloads on every onResume. Submitting runs commit,
 * then ToolsUtils.uploadFiles when pictures were picked, then save. save posts a ProblemSub and,
 * on rescode "200", clears the form and reloads the list. The type wheel sets probType, and commit
 * refuses to go on while it is still 0.
 */
package com.quavovel.com.studentapp.activity.question;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.ui.ImagePreviewDelActivity;
import com.quavovel.com.studentapp.Constant;
import com.quavovel.com.studentapp.R;
import com.quavovel.com.studentapp.adapter.ImagePickerAdapter;
import com.quavovel.com.studentapp.adapter.QuestListAdapter;
import com.quavovel.com.studentapp.base.BaseActivity;
import com.quavovel.com.studentapp.bean.JsonPageListResponse;
import com.quavovel.com.studentapp.bean.ProblemSub;
import com.quavovel.com.studentapp.utils.BaseCallback;
import com.quavovel.com.studentapp.utils.LogUtil;
import com.quavovel.com.studentapp.utils.SharedPreferencesUtils;
import com.quavovel.com.studentapp.utils.ShowToastUtils;
import com.quavovel.com.studentapp.utils.ToolsUtils;
import com.quavovel.com.studentapp.utils.ViewUtils;
import com.quavovel.com.studentapp.view.ninegrid.NineGridTestModel;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * "问题反馈" (home grid item 3, extra kinderId): the student raises a problem (type, description,
 * up to maxImgCount pictures, uploaded first) and sees the problems raised (QuestListAdapter,
 * student rows); a row opens its thread (QuestionDetailActivity).
 */
public class QuestionActivity extends BaseActivity implements ImagePickerAdapter.OnRecyclerViewItemClickListener {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_questType)
    TextView tvQuestType;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.recycler_view_question)
    RecyclerView recyclerViewQuestion;

    /** probType values 1-5, in the order of QuestListAdapter's labels. */
    private static final ArrayList<String> TYPES = new ArrayList<>(Arrays.asList("生活", "考勤异常申诉", "加班", "工作", "其他"));
    /**
     * Request codes that let onActivityResult tell a return from the picker grid apart from a
     * return from the preview/delete screen.
     */
    private final int REQUEST_CODE_SELECT = 100;
    private final int REQUEST_CODE_PREVIEW = 101;
    /**
     * Caps the grid in ImagePickerAdapter and sets the picker's per-launch limit in onItemClick.
     * With 1 picture held, up to 3 - 1 = 2 more can be chosen.
     */
    private int maxImgCount = 3;
    /**
     * Read once from the intent (0 when absent) and sent with every problem saved.
     */
    private int kinderId;
    /** 0 until a type is picked. */
    private int probType;
    private ImagePickerAdapter adapter;
    /**
     * The same list instance is handed to ImagePickerAdapter, so results are merged into it in
     * place and then re-set on the adapter.
     */
    private ArrayList<ImageItem> selImageList = new ArrayList<>();
    /**
     * QuestListAdapter was built over this instance, so getData clears and refills it instead of
     * replacing it, then notifies the adapter.
     */
    private final List<ProblemSub> problems = new ArrayList<>();
    private QuestListAdapter questListAdapter;

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_question);
    }

    @Override
    public void init() {
        setColor(this, getResources().getColor(R.color.appBarColor));
        setTranslucent(this);
        title.setText("问题反馈");
        kinderId = getIntent().getIntExtra("kinderId", 0);
        adapter = new ImagePickerAdapter(this, selImageList, maxImgCount);
        adapter.setOnItemClickListener(this);
        // The image grid has four columns; the add cell shares the grid with the chosen pictures.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        recyclerView.setAdapter(adapter);
        questListAdapter = new QuestListAdapter(problems);
        questListAdapter.setOnItemClickListener(new QuestListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, QuestListAdapter.ViewName viewName, int position) {
                Intent intent = new Intent(QuestionActivity.this, QuestionDetailActivity.class);
                // The click position is used directly as an index into problems, the list the
                // adapter was built on.
                intent.putExtra("tempProblemSub", problems.get(position));
                startActivity(intent);
            }
        });
        recyclerViewQuestion.setLayoutManager(new LinearLayoutManager(this));
        recyclerViewQuestion.setAdapter(questListAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Back from a problem's thread its status may have changed: reload the list.
        getData();
    }

    @OnClick({R.id.back, R.id.tv_questType, R.id.tv_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_questType:
                ViewUtils.hideSoftInputMethod(this);
                ViewUtils.alertBottomWheelOption(this, TYPES, new ViewUtils.OnWheelViewClick() {
                    @Override
                    public void onClick(View view, int postion) {
                        // Wheel positions are 0-based and probType is 1-based. Position 0 ("生活")
                        // gives 1 and position 4 ("其他") gives 5, which keeps 0 free to mean "not
                        // picked".
                        probType = postion + 1;
                        tvQuestType.setText(TYPES.get(postion));
                    }
                });
                break;
            case R.id.tv_commit:
                commit();
                break;
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        // The add cell opens the picker; any other position is an existing picture and opens the
        // preview, where it can be removed.
        if (position == ImagePickerAdapter.IMAGE_ITEM_ADD) {
            // The limit is set on the shared ImagePicker instance before each launch, so the total
            // never passes maxImgCount. With 2 held, only 1 more may be chosen.
            ImagePicker.getInstance().setSelectLimit(maxImgCount - selImageList.size());
            startActivityForResult(new Intent(this, ImageGridActivity.class), REQUEST_CODE_SELECT);
        } else {
            Intent intentPreview = new Intent(this, ImagePreviewDelActivity.class);
            // The preview gets the whole list and the tapped index, and hands back the list that
            // remains after deletions.
            intentPreview.putExtra(ImagePicker.EXTRA_IMAGE_ITEMS, selImageList);
            intentPreview.putExtra(ImagePicker.EXTRA_SELECTED_IMAGE_POSITION, position);
            intentPreview.putExtra(ImagePicker.EXTRA_FROM_ITEMS, true);
            startActivityForResult(intentPreview, REQUEST_CODE_PREVIEW);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Leaving a picker screen without a result can return no data; nothing changes then.
        if (data == null) {
            return;
        }
        // New picks from the grid are appended to what is already held.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS && requestCode == REQUEST_CODE_SELECT) {
            ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
            if (images != null) {
                selImageList.addAll(images);
                adapter.setImages(selImageList);
            }
        } else if (resultCode == ImagePicker.RESULT_CODE_BACK && requestCode == REQUEST_CODE_PREVIEW) {
            // The preview returns the full surviving list, so the held list is replaced rather
            // than appended to. clear and addAll keep the instance the adapter holds.
            ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_IMAGE_ITEMS);
            if (images != null) {
                selImageList.clear();
                selImageList.addAll(images);
                adapter.setImages(selImageList);
            }
        }
    }

    /** Checks the form, uploads the pictures (if any), then sends the problem. */
    private void commit() {
        // Trimmed, so a description of only spaces counts as empty.
        final String desc = etContent.getText().toString().trim();
        // The type is checked before the description; the first check that fails shows its toast
        // and stops the submit.
        if (probType == 0) {
            ShowToastUtils.showToastMsg(this, "请选择问题类型");
            return;
        }
        if (TextUtils.isEmpty(desc)) {
            ShowToastUtils.showToastMsg(this, "请填写问题描述");
            return;
        }
        ArrayList<File> files = new ArrayList<>();
        for (ImageItem item : selImageList) {
            files.add(new File(item.path));
        }
        // With no pictures the upload is skipped and the problem is saved with an empty picture
        // string.
        if (files.isEmpty()) {
            save("", desc);
            return;
        }
        // The dialog covers the upload. On an upload error it is only dismissed, and nothing is
        // saved.
        commonDialog.show();
        ToolsUtils.uploadFiles(mactivity, files, new ToolsUtils.OnListener() {
            @Override
            public void onError() {
                commonDialog.dismiss();
            }

            @Override
            public void onData(String data) {
                commonDialog.dismiss();
                // The upload's result string is stored as probPic unchanged; getData later splits
                // probPic on ";".
                save(data, desc);
            }
        });
    }

    private void save(String pictures, String desc) {
        ProblemSub problem = new ProblemSub();
        // The student id is kept in SharedPreferences under "id" as a string and is parsed to an
        // int for the bean.
        problem.setStudentUserId(Integer.parseInt((String) SharedPreferencesUtils.getParam(this, "id", "")));
        problem.setKinderId(kinderId);
        problem.setProbType(probType);
        problem.setProbDesc(desc);
        problem.setProbPic(pictures);
        problem.setSubmitType("1");
        // onRequestBefore shows the dialog again, and each of the three closing callbacks
        // dismisses it.
        getinstance.postJson(Constant.PROBLEMFEEDBACKSAVEPROBLEM, problem, new BaseCallback<String>() {
            @Override
            public void onRequestBefore() {
                commonDialog.show();
            }

            @Override
            public void onFailure(Request request, Exception e) {
                commonDialog.dismiss();
            }

            @Override
            public void onSuccess(Response response, String result) throws JSONException {
                commonDialog.dismiss();
                LogUtil.e(result);
                JSONObject json = new JSONObject(result);
                // The server's message is shown whatever the result code.
                ShowToastUtils.showToastMsg(QuestionActivity.this, json.getString("resMessage"));
                // Only on "200" is the form reset: the description and pictures are cleared, while
                // probType and the type label stay as picked.
                if ("200".equals(json.getString("rescode"))) {
                    etContent.setText("");
                    selImageList.clear();
                    adapter.setImages(selImageList);
                    getData();
                }
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                commonDialog.dismiss();
            }
        });
    }

    /** The student's problems, newest first; each row gets its pictures as one NineGridTestModel. */
    private void getData() {
        HashMap<String, String> jsondata = new HashMap<>();
        // Always asks for page 1 with 50 rows, so the list never holds more than the first 50 the
        // server returns.
        jsondata.put("pageStart", "1");
        jsondata.put("pageSize", "50");
        jsondata.put("studentUserId", (String) SharedPreferencesUtils.getParam(this, "id", ""));
        getinstance.post(Constant.PROBLEMFEEDBACKSELECTSTUPROBLEMPAGE, jsondata, new BaseCallback<JsonPageListResponse<ProblemSub>>() {
            // Errors and failures are silent here, and the rows already shown stay.
            @Override
            public void onRequestBefore() {
            }

            @Override
            public void onFailure(Request request, Exception e) {
            }

            @Override
            public void onSuccess(Response response, JsonPageListResponse<ProblemSub> jsonPageResponse) {
                if ("200".equals(jsonPageResponse.getRescode())) {
                    // The list is cleared only after a "200" answer, so a failed reload keeps the
                    // old rows.
                    problems.clear();
                    for (ProblemSub problemSub : jsonPageResponse.getData().getList()) {
                        NineGridTestModel model = new NineGridTestModel();
                        // probPic is ";"-separated, and each part is prefixed with
                        // Constant.ossHost. "a.jpg;b.jpg" gives two URLs, while an empty or null
                        // probPic gives a model with no URLs.
                        if (!TextUtils.isEmpty(problemSub.getProbPic())) {
                            for (String pic : problemSub.getProbPic().split(";")) {
                                model.urlList.add(Constant.ossHost + pic);
                            }
                        }
                        // The row carries its pictures as a list holding this single model.
                        ArrayList<NineGridTestModel> list = new ArrayList<>();
                        list.add(model);
                        problemSub.setList(list);
                        // Every row is given item type 2 before it is added.
                        problemSub.setItemType(2);
                        problems.add(problemSub);
                    }
                    questListAdapter.notifyDataSetChanged();
                } else {
                    ShowToastUtils.showToastMsg(QuestionActivity.this, jsonPageResponse.getResMessage());
                }
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
            }
        });
    }
}
