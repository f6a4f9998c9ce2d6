/*
 * Shows one internship log entry in full, lets the viewer page through a list of entries, and lets
 * them post a comment on the current entry. The calling intent supplies the list of LogBean
 * entries and a starting index, and init requests that entry's detail. The left and right arrows
 * move the index by one and request again. Each successful detail response rebuilds the whole
 * screen: header fields, image grid, log sections, comment rows and arrow labels. Posting a
 * comment sends it as JSON and, on success, reloads the same entry with a flag that scrolls the
 * page to the bottom.
 */
package com.quavovel.com.studentapp.activity.internshiplog;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quavovel.com.studentapp.Constant;
import com.quavovel.com.studentapp.R;
import com.quavovel.com.studentapp.base.BaseActivity;
import com.quavovel.com.studentapp.bean.KindergartenDetail;
import com.quavovel.com.studentapp.bean.LogBean;
import com.quavovel.com.studentapp.bean.SchoolUser;
import com.quavovel.com.studentapp.bean.StudentEducation;
import com.quavovel.com.studentapp.bean.StudentInfo;
import com.quavovel.com.studentapp.bean.StudentPracticeLog;
import com.quavovel.com.studentapp.bean.StudentPracticeLogDetail;
import com.quavovel.com.studentapp.bean.StudentPracticeLogInfo;
import com.quavovel.com.studentapp.bean.StudentPraticelogComment;
import com.quavovel.com.studentapp.bean.StudentUser;
import com.quavovel.com.studentapp.utils.BaseCallback;
import com.quavovel.com.studentapp.utils.GsonUtils;
import com.quavovel.com.studentapp.utils.HttpUtils;
import com.quavovel.com.studentapp.utils.ImageLoaderUtil;
import com.quavovel.com.studentapp.utils.LogUtil;
import com.quavovel.com.studentapp.utils.SharedPreferencesUtils;
import com.quavovel.com.studentapp.utils.ShowToastUtils;
import com.quavovel.com.studentapp.utils.StringUtils;
import com.quavovel.com.studentapp.view.CircleImageView;
import com.quavovel.com.studentapp.view.TypefaceTextView;
import com.quavovel.com.studentapp.view.ninegrid.NineGridTestLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class InternshipLogDetailActivity extends BaseActivity {
    @BindView(R.id.back)
    TextView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.action_item)
    ImageView actionItem;
    @BindView(R.id.iv_logo)
    CircleImageView ivLogo;
    @BindView(R.id.tv_stuName)
    TextView tvStuName;
    @BindView(R.id.tv_modleName)
    TextView tvModleName;
    @BindView(R.id.tv_schoolTeachName)
    TypefaceTextView tvSchoolTeachName;
    @BindView(R.id.tv_kindName)
    TextView tvKindName;
    @BindView(R.id.tv_major)
    TypefaceTextView tvMajor;
    @BindView(R.id.tv_projectName)
    TextView tvProjectName;
    @BindView(R.id.tv_commitTime)
    TextView tvCommitTime;
    @BindView(R.id.tv_commotCount)
    TextView tvCommotCount;
    @BindView(R.id.tv_recommend)
    TextView tvRecommend;

    /**
     * Entries passed in by the caller under the extra "logBeans". The list is only read here, and
     * its size bounds both arrows and the labels they show.
     */
    private List<LogBean> logBeans;
    /**
     * Index in logBeans of the entry most recently requested. The arrow handlers change it before
     * calling selectLogDetail, and the send button and publishComment use it to pick the entry to
     * comment on and reload.
     */
    private int position;
    /**
     * Index of the entry whose detail is on screen. It is set once a response has been applied,
     * and it is used to restore position when a response can't be parsed.
     */
    private int shownPosition;
    /**
     * Current user's id, read from the shared preferences key "id". It is sent as studentUserId,
     * and it is parsed as an int for the comment's student and commenter ids.
     */
    private String userId;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.btn_send)
    Button btnSend;
    @BindView(R.id.ll_bottom2)
    LinearLayout llBottom2;
    @BindView(R.id.tv_goLeft)
    TextView tvGoLeft;
    @BindView(R.id.tv_goRight)
    TextView tvGoRight;
    @BindView(R.id.ll_log)
    LinearLayout llLog;
    @BindView(R.id.ll_comment)
    LinearLayout llComment;
    @BindView(R.id.ll_root)
    NestedScrollView llRoot;
    /**
     * Set only after a comment is published. The next successful detail load clears it and scrolls
     * down, so it takes effect once per published comment.
     */
    private boolean isScrollBottom;
    @BindView(R.id.layout_nine_grid)
    NineGridTestLayout layoutNineGrid;


    @Override
    public void setContentView() {

        setContentView(R.layout.activity_internshiplogdetail);
    }

    /**
     * Reads the intent extras and starts the first detail request. That request uses the
     * practiceLogInfoId and modelId extras directly, each defaulting to 0, while later paging
     * reads the ids from logBeans. The position extra also defaults to 0.
     */
    @Override
    public void init() {
        String name = getIntent().getStringExtra("name");
        tvStuName.setText(name);
        logBeans = (List<LogBean>) getIntent().getSerializableExtra("logBeans");
        position = getIntent().getIntExtra("position", 0);
        shownPosition = position;
        userId = (String) SharedPreferencesUtils.getParam(this, "id", "");
        String modleName = getIntent().getStringExtra("modleName");
        String studentName = getIntent().getStringExtra("studentName");
        int practiceLogInfoId = getIntent().getIntExtra("practiceLogInfoId", 0);
        int modelId = getIntent().getIntExtra("modelId", 0);
        //根据Id请求详情信息
        selectLogDetail(userId, practiceLogInfoId + "", modelId + "");
        // Builds the title from two extras; a missing extra appears as the text null, because Java
        // string concatenation renders null that way.
        title.setText(studentName+"的"+modleName);

        setColor(this, getResources().getColor(R.color.appBarColor));
        //设置全透明
        setTranslucent(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding runs after super.onCreate returns, and the @BindView fields stay null until it
        // has run.
        ButterKnife.bind(this);
    }

    /**
     * Dispatches by view id to back, send and the two arrows; an id with no matching case does
     * nothing.
     */
    @OnClick({R.id.back, R.id.btn_send, R.id.tv_goLeft, R.id.tv_goRight, 2131232261, 2131231428})

    public void onViewClicked(View view) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
//加入评论
            case R.id.btn_send:
                // Checks the trimmed text, so input of only spaces counts as empty and shows a
                // toast instead of posting.
                String s = etContent.getText().toString().trim();
                if (s.isEmpty()) {
                    ShowToastUtils.showToastMsg(this, "请输入要评论的内容");
                    return;
                }
                //封装实体类
                StudentPraticelogComment commentBean = new StudentPraticelogComment();
                // The model name, log info id and model id come from the entry at position, so the
                // comment attaches to the entry last paged to.
                commentBean.setModelName(logBeans.get(position).getModleName());
                // Both the student user id and the commenter id are the current user.
                // Integer.parseInt throws NumberFormatException if userId is not a decimal integer
                // string.
                commentBean.setStudentUserId(Integer.parseInt(userId));
                commentBean.setCommentId(Integer.parseInt(userId));
                commentBean.setPracticelogInfoId(logBeans.get(position).getPracticelogInfoId());
                commentBean.setModelId(logBeans.get(position).getModleId());
                commentBean.setCommentName(logBeans.get(position).getStuName());
                commentBean.setCommentContent(s);
                //1.平台老师 2.院校老师 3.学生
                commentBean.setType(3);
                //post请求发送数据
                publishComment(commentBean);
                break;
//上一条日志
            case R.id.tv_goLeft:
                // Moves back only when position is above 0. With three entries, a click at index 0
                // does nothing, while a click at index 2 sets position to 1 and requests that
                // entry. The upper bound keeps get(position) in range.
                if (position > 0 && position < logBeans.size()) {
                    position--;
                    //根据位置请求详情信息
                    selectLogDetail(userId, logBeans.get(position).getPracticelogInfoId() + "", logBeans.get(position).getModleId() + "");
                }
                break;
//下一条日志
            case R.id.tv_goRight:
                // Moves forward only when a next entry exists. With three entries, index 1 becomes
                // 2, while at index 2 the test 2 < 2 fails and the click is ignored.
                if (position >= 0 && position < logBeans.size() - 1) {
                    position++;
                    //根据位置请求详情信息
                    selectLogDetail(userId, logBeans.get(position).getPracticelogInfoId() + "", logBeans.get(position).getModleId() + "");
                }
                break;
        }
    }

    //根据生成日志info的Id请求详情信息
    private void selectLogDetail(String studentUserId, String practiceLogInfoId, String modelId) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("studentUserId", studentUserId);
        params.put("practiceLogInfoId", practiceLogInfoId);
        params.put("modelId", modelId);
        getinstance.post(Constant.SCHOOLPRACTICELOGINFOSELECTSELECTSTULOGDETAIL, params, new BaseCallback<String>() {

            @Override
            public void onRequestBefore() {

                commonDialog.show();
            }

            @Override
            public void onFailure(Request request, Exception e) {
                commonDialog.dismiss();
            }

            @Override
            public void onSuccess(Response response, String string) {
                LogUtil.e(string);
                //解析json数据
                try {
                    JSONObject jsonObject = new JSONObject(string);
                    // Expects an object with a "data" object. If the reply is not valid JSON or
                    // lacks that key, JSONException is thrown, and the catch below restores
                    // position.
                    StudentPracticeLogDetail logDetail = GsonUtils.getGson().fromJson(jsonObject.getJSONObject("data").toString(), StudentPracticeLogDetail.class);
                    List<StudentPracticeLog> practiceLogs = logDetail.getPracticeLogs();
                    StudentPracticeLogInfo practiceLogInfo = logDetail.getPracticeLogInfo();//学生信息、指导老师信息等
                    StudentUser studentUser = practiceLogInfo.getStudentUser();
                    StudentInfo studentInfo = practiceLogInfo.getStudentInfo();
                    String logPic = practiceLogInfo.getLogPic();
                    StudentEducation studentEducation = practiceLogInfo.getStudentEducation();
                    SchoolUser schoolUser = practiceLogInfo.getSchoolUser();
                    // A missing school user shows a placeholder teacher label. A missing education
                    // record leaves tvMajor untouched, so it keeps whatever text it had before.
                    if (schoolUser != null) {
                        tvSchoolTeachName.setText("指导老师:" + schoolUser.getNickName());
                    } else {
                        tvSchoolTeachName.setText("指导老师:暂无");
                    }
                    if (studentEducation != null) {
                        tvMajor.setText("所在专业:" + studentEducation.getMajor());
                    }

                    //当图片的集合数据不为空时
                    ArrayList<String> imgUrlList = new ArrayList<>();
                    // logPic holds semicolon-separated relative paths. For example, "a.jpg;b.jpg"
                    // yields ossHost + "a.jpg" and ossHost + "b.jpg", and the grid is made
                    // visible. An empty or null logPic passes an empty list and leaves the grid's
                    // visibility as it was.
                    if (!TextUtils.isEmpty(logPic)) {
                        String[] split = logPic.split(";");
                        for (int i = 0; i < split.length; i++) {
                            imgUrlList.add(Constant.ossHost + split[i]);
                        }
                        layoutNineGrid.setVisibility(View.VISIBLE);
                    }
                    layoutNineGrid.setUrlList(imgUrlList);

                    List<StudentPraticelogComment> comments = logDetail.getStudentPracticeLogComment();
                    // The count in the header comes from the same list that fills llComment below.
                    tvCommotCount.setText("评论(" + comments.size() + ")");
//显示日志的头像
                    String headPicAudit = studentUser.getHeadPicAudit();
                    if (TextUtils.isEmpty(headPicAudit)) {
                        if (studentInfo != null) {
                            String picAduit = studentInfo.getPicAduit();
                            if (picAduit != null) {
                                ImageLoaderUtil.displayImage(InternshipLogDetailActivity.this, ivLogo, Constant.ossHost + StringUtils.getString(picAduit), ImageLoaderUtil.getPhotoImageOption());
                            } else {
                                ivLogo.setImageResource(R.mipmap.load_small);
                            }
                        } else {
                            ivLogo.setImageResource(R.mipmap.load_small);
                        }
                    } else {
                        ImageLoaderUtil.displayImage(InternshipLogDetailActivity.this, ivLogo, Constant.ossHost + headPicAudit, ImageLoaderUtil.getPhotoImageOption());
                    }

                    //加载日志项
                    llLog.removeAllViews();
                    //加载评论项
                    llComment.removeAllViews();


                    // Arrow rules: one log hides both arrows, the first log hides only the left
                    // one, the last hides only the right one, and any middle log shows both. Every
                    // arrow is labelled with the log it leads to (the previous or the next entry). With a single
                    // log, position 0 is also size - 1, but that case is handled by the first
                    // branch.
                    if (logBeans.size() == 1) {
                        tvGoLeft.setVisibility(View.GONE);
                        tvGoRight.setVisibility(View.GONE);
                    } else {
                        // With four entries at position 2, neither of the next two branches runs
                        // here. The third branch labels the arrows from entries 1 and 3.
                        if (position == 0) {
                            tvGoLeft.setVisibility(View.GONE);
                            tvGoRight.setVisibility(View.VISIBLE);
                            tvGoRight.setText(logBeans.get(position + 1).getStuName() + "的" + logBeans.get(position + 1).getModleName());

                        }
                        if (position == logBeans.size() - 1) {
                            tvGoRight.setVisibility(View.GONE);
                            tvGoLeft.setVisibility(View.VISIBLE);
                            tvGoLeft.setText(logBeans.get(position - 1).getStuName() + "的" + logBeans.get(position - 1).getModleName());
                        }
                        if (position != logBeans.size() - 1 && position != 0) {
                            tvGoLeft.setText(logBeans.get(position - 1).getStuName() + "的" + logBeans.get(position - 1).getModleName());
                            tvGoLeft.setVisibility(View.VISIBLE);
                            tvGoRight.setText(logBeans.get(position + 1).getStuName() + "的" + logBeans.get(position + 1).getModleName());
                            tvGoRight.setVisibility(View.VISIBLE);
                        }
                    }

                    // Each log section becomes one row showing the model label from its practice
                    // content above the entered value, added in response order.
                    for (int i = 0; i < practiceLogs.size(); i++) {
                        View inflate = LayoutInflater.from(InternshipLogDetailActivity.this).inflate(R.layout.linearlayout_log, null);
                        TextView tvTitle = (TextView) inflate.findViewById(R.id.tv_title);
                        TextView tvContent = (TextView) inflate.findViewById(R.id.tv_content);
                        tvTitle.setText(practiceLogs.get(i).getSchoolPracticeContent().getModelLabel());
                        tvContent.setText(practiceLogs.get(i).getContentValue());
                        llLog.addView(inflate, i);
                    }

                    // 显示评论列表。。。。
                    int count = comments.size();
                    for (int i = 0; i < count; i++) {
                        View inflate = LayoutInflater.from(InternshipLogDetailActivity.this).inflate(R.layout.linearlayout_log_head, null);
                        TextView tvTitle = (TextView) inflate.findViewById(R.id.tv_title);
                        TextView tvContent = (TextView) inflate.findViewById(R.id.tv_content);
                        TextView tvCreatTime = (TextView) inflate.findViewById(R.id.tv_createtime);
                        TextView tvCommentType = (TextView) inflate.findViewById(R.id.tv_type);
                        CircleImageView logoHead = (CircleImageView) inflate.findViewById(R.id.iv_head);
                        StudentPraticelogComment comment = comments.get(i);
                        tvCreatTime.setText(comment.getCreateTime());
                        // Comment type codes: 1 platform teacher, 2 school teacher, 3 student. Any
                        // other value, or none, leaves the type label and avatar as inflated.
                        int type = comment.getType() == null ? 0 : comment.getType();
                        if (type == 1) {
                            //平台老师
                            tvCommentType.setText("平台");
                            // For types 1 and 2, the avatar is a fixed icon whether or not the
                            // comment map is empty.
                            Map<String, Object> commentMap = comment.getCommentMap();
                            if (commentMap.size() > 0) {
                                String headPic = (String) commentMap.get("headPic");
                                logoHead.setImageResource(R.mipmap.red_yj);
                            } else {
                                logoHead.setImageResource(R.mipmap.red_yj);
                            }

                        } else if (type == 2) {
                            //院校辅导教师
                            tvCommentType.setText("院校");
                            Map<String, Object> commentMap = comment.getCommentMap();
                            if (commentMap.size() > 0) {
                                String headPic = (String) commentMap.get("headPic");
                                logoHead.setImageResource(R.mipmap.red_school);
                            } else {
                                logoHead.setImageResource(R.mipmap.red_school);
                            }
                        } else if (type == 3) {
                            //学生
                            tvCommentType.setText("学生");
                            // A student comment uses headPic from the map and falls back to
                            // infoHeadPic when headPic is null. An empty map gives the
                            // placeholder.
                            Map<String, Object> commentMap = comment.getCommentMap();
                            if (commentMap.size() > 0) {
                                String headPic = (String) commentMap.get("headPic");
                                if (headPic == null) {
                                    String headPicAudit1 = (String) commentMap.get("infoHeadPic");
                                    ImageLoaderUtil.displayImage(InternshipLogDetailActivity.this, logoHead, Constant.ossHost + StringUtils.getString(headPicAudit1), ImageLoaderUtil.getPhotoImageOption());
                                } else {
                                    ImageLoaderUtil.displayImage(InternshipLogDetailActivity.this, logoHead, Constant.ossHost + headPic, ImageLoaderUtil.getPhotoImageOption());
                                }
                            } else {
                                logoHead.setImageResource(R.mipmap.load_small);
                            }
                        }
                        tvTitle.setText(comment.getCommentName());
                        tvContent.setText(comment.getCommentContent());
                        llComment.addView(inflate, i);
                    }
                    // The name and student number come from the response and overwrite the name
                    // set from the intent in init.
                    tvStuName.setText(logDetail.getPracticeLogInfo().getStudentUser().getStudentName());
                    tvModleName.setText("学号:" + logDetail.getPracticeLogInfo().getStudentUser().getStuNumber());
                    // A null kindergarten detail shows a placeholder unit label instead of a name.
                    KindergartenDetail kindDetail = logDetail.getPracticeLogInfo().getKindDetail();
                    if (kindDetail == null) {
                        tvKindName.setText("实习单位:暂无");
                    } else {
                        tvKindName.setText("实习单位:" + logDetail.getPracticeLogInfo().getKindDetail().getKindName());
                    }

                    tvProjectName.setText("会场名称:" + logDetail.getPracticeLogInfo().getSchoolPractice().getProjectName());
                    tvCommitTime.setText("提交时间:" + logDetail.getPracticeLogInfo().getCreateTime());
                    // Recorded after the views above have been updated, so the arrows and later
                    // clicks are measured from the entry actually drawn.
                    shownPosition = position;
                    //发表过评论
                    if (isScrollBottom) {
                        isScrollBottom = false;
                        //滚动到底部
                        new Handler().post(new Runnable() {
                            @Override
                            public void run() {
                                llRoot.fullScroll(View.FOCUS_DOWN);
                            }
                        });
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    // A parse failure puts position back to the entry still on screen, so the next
                    // arrow press or comment starts from the displayed entry.
                    position = shownPosition;
                }

                commonDialog.dismiss();
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                commonDialog.dismiss();
            }
        });
    }

    /**
     * Sends the comment as a JSON body. Any reply that parses as a JSON object counts as success,
     * whatever its content.
     */
    private void publishComment(StudentPraticelogComment commentBean) {
        HttpUtils.getinstance(this).postJson(Constant.STUDENTPRATICELOGCOMMENTPUBLISHCOMMENT, commentBean, new BaseCallback<String>() {

            @Override
            public void onRequestBefore() {

                commonDialog.show();
            }

            @Override
            public void onFailure(Request request, Exception e) {
                commonDialog.dismiss();
            }

            @Override
            public void onSuccess(Response response, String string) {
                LogUtil.e(string);
                //解析json数据
                try {
                    JSONObject jsonObject = new JSONObject(string);
                    // Set before the reload starts so that the reload's success handler finds it
                    // and scrolls to the new comment.
                    isScrollBottom = true;
                    //根据位置请求详情信息
                    selectLogDetail(userId, logBeans.get(position).getPracticelogInfoId() + "", logBeans.get(position).getModleId() + "");
                    // The input is cleared only on a successful post; on failure or error the
                    // typed text stays for another try.
                    etContent.setText("");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                commonDialog.dismiss();

            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                commonDialog.dismiss();
            }
        });
    }


}
