/*
 * Builds every server address the app uses once, when the class is first loaded. baseUrl comes
 * from serverRoot, the file hosts come from fileHost (which falls back to baseUrl), and each
 * endpoint is the private URL prefix that urlPublic gives for APPApplication.ISTEST followed by
 * the endpoint's name. serverRoot and fileHost read a JVM system property first and an Android
 * resource second, so a start command or test can redirect them without touching resources. Static
 * fields are set in the order they are written, which is why baseUrl precedes the hosts and URL
 * precedes the endpoints. Later changes to a property or to baseUrl do not rebuild fields already
 * set.
 */
package com.quavovel.com.studentapp;

import com.quavovel.com.studentapp.base.APPApplication;

/**
 * The server's addresses and the URL of each endpoint. Every endpoint starts with
 * urlPublic(APPApplication.ISTEST), which HttpUtils strips before it signs the request; the
 * endpoint's own path is its name.
 */
public class Constant {

    /** Root of the current environment: uploaded files are baseUrl + their stored path. */
    public static String baseUrl = serverRoot(APPApplication.ISTEST);
    /**
     * The file hosts: a stored file's address is one of these + its stored path. Each is a setting:
     * the system property studentapp.host.NAME when set, else the string resource host_NAME; empty
     * (the default) is the server's root + "/", where it serves stored files.
     */
    public static String filesHost = fileHost("files", R.string.host_files);
    /**
     * With the property studentapp.host.oss unset or empty and the resource host_oss empty,
     * ossHost is baseUrl + "/". A non-empty property is taken even when the resource also holds a
     * value.
     */
    public static String ossHost = fileHost("oss", R.string.host_oss);
    public static String imagesHost = fileHost("images", R.string.host_images);
    public static String mediaHost = fileHost("media", R.string.host_media);
    /**
     * Every host is read once at class load, so changing studentapp.host.storage afterwards leaves
     * storageHost as it was unless fileHost is called again and the field is reassigned.
     */
    public static String storageHost = fileHost("storage", R.string.host_storage);
    public static String bucketHost = fileHost("bucket", R.string.host_bucket);
    public static String ossBucketHost = fileHost("oss-bucket", R.string.host_oss_bucket);
    /**
     * The property name and the resource are passed separately, not derived from each other. Here
     * the property is studentapp.host.media-oss, with a hyphen, while the resource is
     * host_media_oss, with underscores.
     */
    public static String mediaOssHost = fileHost("media-oss", R.string.host_media_oss);
    public static String ossStudentappHost = fileHost("oss-studentapp", R.string.host_oss_studentapp);
    public static String shareFilesHost = fileHost("share-files", R.string.host_share_files);
    public static String mediaStoreHost = fileHost("media-store", R.string.host_media_store);
    public static String mediaCampusAppHost = fileHost("media-campus-app", R.string.host_media_campus_app);
    public static String cdnHost = fileHost("cdn", R.string.host_cdn);
    /**
     * These fields are public and not final. Reassigning baseUrl later does not move a host that
     * already fell back to it, because the fallback string was built at load time.
     */
    public static String assetsHost = fileHost("assets", R.string.host_assets);
    /** The hosts of the app's default pictures (+ "upload/app-apk/NAME"): settings as the file hosts are. */
    public static String staticHost = fileHost("static", R.string.host_static);
    public static String filesCampusAppHost = fileHost("files-campus-app", R.string.host_files_campus_app);
    public static String campusPortalHost = fileHost("campus-portal", R.string.host_campus_portal);

    /**
     * Resolves one host in two steps, property then resource, and falls back to the server root
     * only when both are empty. Example: with studentapp.host.cdn unset, host_cdn empty and
     * baseUrl R, fileHost("cdn", R.string.host_cdn) returns R + "/". Called again after load, it
     * uses whatever baseUrl holds at that moment.
     */
    public static String fileHost(String name, int res) {
        // Checking the property first lets a start command or test set a host without editing
        // resources.
        String url = System.getProperty("studentapp.host." + name);
        if (url == null || url.isEmpty()) {
            // When the property is unset, this lookup runs during class initialization, so the
            // application context must be obtainable by the time Constant is first used.
            url = APPApplication.getContext().getString(res);
        }
        // A set host is returned unchanged, with no slash added; only the empty case appends "/".
        // baseUrl is readable here during loading because it is declared above every host field; a
        // host declared above it would get "null/".
        return url.isEmpty() ? baseUrl + "/" : url;
    }

    /** Base of the shared H5 pages ("companyMap", "kinderDetail?kinderId=…"). */
    public static String bjyijieUrlShare = baseUrl + "/quavovel/h5/";
    /** Base of an information article's share page, followed by its id. */
    public static String newsUrl = baseUrl + "/quavovel/h5/news?id=";

    /**
     * The server of environment env (the urlTest values 1 线下测试, 2 线上, 3 "69", 4 "31.64",
     * 5 微信9090, 6 "233"). Its address is a setting: the system property studentapp.server when
     * set (the start command and the tests point it at this machine), else entry env - 1 of the
     * string array server_urls.
     */
    public static String serverRoot(int env) {
        // The property is read on every call, so urlPublic and serverRoot follow a property
        // changed at run time, unlike the fields computed at load.
        String url = System.getProperty("studentapp.server");
        if (url == null || url.isEmpty()) {
            // This line needs the application context, because the array comes from resources.
            String[] urls = APPApplication.getContext().getResources().getStringArray(R.array.server_urls);
            // env is clamped into the array instead of rejected. With six entries, env 2 picks
            // index 1, env 0 or a negative value picks index 0, and env 9 picks index 5. An empty
            // array still yields index 0 and so throws ArrayIndexOutOfBoundsException.
            url = urls[Math.max(0, Math.min(urls.length - 1, env - 1))];
        }
        // Exactly one trailing slash is cut, so callers can append "/quavovel/..." without
        // doubling it: "R/" becomes "R", while "R//" becomes "R/".
        return url.endsWith("/") ? url.substring(0, url.length() - 1) : url;
    }

    /** The prefix of every endpoint of environment env. */
    public static String urlPublic(int env) {
        // Builds the prefix fresh on each call. For the current environment the load-time copy is
        // URL, so the two agree only while the server setting is unchanged.
        return serverRoot(env) + "/quavovel/app/";
    }

    /** The label of environment env, as the hidden server switch in SettingActivity lists it. */
    public static String getVersionStatus(int env) {
        // The labels are in urlTest order, so env n maps to labels[n - 1].
        String[] labels = {"线下测试", "线上", "69", "31.64", "微信9090", "233"};
        // serverRoot clamps, but here an env outside 1 to labels.length gives "". So env 0 selects
        // the first server while its label is empty.
        return env >= 1 && env <= labels.length ? labels[env - 1] : "";
    }

    /**
     * Computed once from APPApplication.ISTEST when the class loads, so every endpoint below uses
     * one environment for the whole process; requests for another environment need urlPublic
     * instead. It must stay above the endpoints, because a static initializer that names URL
     * before its declaration does not compile.
     */
    private static final String URL = urlPublic(APPApplication.ISTEST);

    /**
     * Each endpoint is URL followed by its name and nothing else is appended here. With root R,
     * this one is R/quavovel/app/APPHOMENOTICESELECTAPPHOMENOTICE.
     */
    public static final String APPHOMENOTICESELECTAPPHOMENOTICE = URL + "APPHOMENOTICESELECTAPPHOMENOTICE";
    public static final String ASSOCIATESCHOOLANDPROJECT = URL + "ASSOCIATESCHOOLANDPROJECT";
    public static final String ATTENDANCECONFIRMSELECTATTCONFIRM = URL + "ATTENDANCECONFIRMSELECTATTCONFIRM";
    public static final String ATTENDANCECONFIRMSELECTATTCONFIRMSTATUS = URL + "ATTENDANCECONFIRMSELECTATTCONFIRMSTATUS";
    public static final String ATTENDANCECONFIRMUPDATEATTCONFIRMSTATUS = URL + "ATTENDANCECONFIRMUPDATEATTCONFIRMSTATUS";
    public static final String ATTENDANCEGROUPSELECTATTENDANCEGROUPOFSTU = URL + "ATTENDANCEGROUPSELECTATTENDANCEGROUPOFSTU";
    public static final String ATTENDANCEPATCHCARDCOUNTSTUPATCHCARD = URL + "ATTENDANCEPATCHCARDCOUNTSTUPATCHCARD";
    public static final String ATTENDANCEPATCHCARDSAVEATTENDPATCHCARDINFO = URL + "ATTENDANCEPATCHCARDSAVEATTENDPATCHCARDINFO";
    public static final String ATTENDANCEPATCHCARDSELECTPATCHCARDINFO = URL + "ATTENDANCEPATCHCARDSELECTPATCHCARDINFO";
    public static final String ATTENDANCEPATCHCARDSELECTSTUPATCHCARDLIST = URL + "ATTENDANCEPATCHCARDSELECTSTUPATCHCARDLIST";
    public static final String ATTENDANCEPUNCHATTENDANCECALENDAR = URL + "ATTENDANCEPUNCHATTENDANCECALENDAR";
    public static final String ATTENDANCEPUNCHGETATTENDGROUP = URL + "ATTENDANCEPUNCHGETATTENDGROUP";
    /** Records a punch (camera punch screen). */
    public static final String ATTENDANCEPUNCHSAVEATTENDCARD = URL + "ATTENDANCEPUNCHSAVEATTENDCARD";
    public static final String ATTENDANCEPUNCHSELECTCURRDAYATTENDCARD = URL + "ATTENDANCEPUNCHSELECTCURRDAYATTENDCARD";
    public static final String ATTENDANCESTATISTICSSELECTSTUMONTHATTENDSTATISTICS = URL + "ATTENDANCESTATISTICSSELECTSTUMONTHATTENDSTATISTICS";
    /**
     * The string is sent exactly as written, spelling included, so editing it changes the
     * requested path even if the constant's name stays the same.
     */
    public static final String CANCELDEIVERYMSGFINDCANCEL = URL + "CANCELDEIVERYMSGFINDCANCEL";
    public static final String CANCELDEIVERYMSGFINDCANCELCOUNT = URL + "CANCELDEIVERYMSGFINDCANCELCOUNT";
    public static final String CANCELDEIVMSG = URL + "CANCELDEIVMSG";
    public static final String CANCELDELIVERYCOOPERENTERPRISE = URL + "CANCELDELIVERYCOOPERENTERPRISE";
    public static final String CATEGORYFINDMAJORLIBRARY = URL + "CATEGORYFINDMAJORLIBRARY";
    public static final String CATEGORYFINDSCHOOLLIST = URL + "CATEGORYFINDSCHOOLLIST";
    public static final String CATEGORYFINDTRADEORMAJOR = URL + "CATEGORYFINDTRADEORMAJOR";
    public static final String CERTIFICATEORDERCHANGECERTSTATUS = URL + "CERTIFICATEORDERCHANGECERTSTATUS";
    public static final String CERTIFICATEORDERQUERY = URL + "CERTIFICATEORDERQUERY";
    public static final String CERTIFICATEORDERQUERYWX = URL + "CERTIFICATEORDERQUERYWX";
    public static final String CERTIFICATEORDERUNIONPAY = URL + "CERTIFICATEORDERUNIONPAY";
    public static final String COMPMUTUNOTICESELECTINVITECOMPANIONSTULIST = URL + "COMPMUTUNOTICESELECTINVITECOMPANIONSTULIST";
    public static final String COMPMUTUNOTICEUPDATECOMPANVERIFYSTATUS = URL + "COMPMUTUNOTICEUPDATECOMPANVERIFYSTATUS";
    public static final String COMPOSEPROVINCECITYAREA = URL + "COMPOSEPROVINCECITYAREA";
    /**
     * The value repeats the constant's name letter for letter, but only the value decides the
     * path; renaming the constant alone changes nothing on the wire.
     */
    public static final String DELECTCERTIFICATEBYID = URL + "DELECTCERTIFICATEBYID";
    public static final String GETALLCOUNT = URL + "GETALLCOUNT";
    public static final String GETINVITECOMPANIONLATEST = URL + "GETINVITECOMPANIONLATEST";
    public static final String GETKINDERMATCHHOMEPAGE = URL + "GETKINDERMATCHHOMEPAGE";
    public static final String GETVERSIONUPDATE = URL + "GETVERSIONUPDATE";
    public static final String INFOCOMMENTLIST = URL + "INFOCOMMENTLIST";
    public static final String INFOCOMMENTSAVE = URL + "INFOCOMMENTSAVE";
    public static final String INFORMATIONMAKEPRAISE = URL + "INFORMATIONMAKEPRAISE";
    public static final String INFORMATIONSELECTINFORMATIONDETAIL = URL + "INFORMATIONSELECTINFORMATIONDETAIL";
    public static final String INFORMATIONSELECTINFORMATIONPAGE = URL + "INFORMATIONSELECTINFORMATIONPAGE";
    public static final String INFORMATIONSELECTREPOSITORYPAGE = URL + "INFORMATIONSELECTREPOSITORYPAGE";
    public static final String KINDERENJOYSELECTENJOYLIST = URL + "KINDERENJOYSELECTENJOYLIST";
    public static final String KINDERGARTENDETAILBYID = URL + "KINDERGARTENDETAILBYID";
    public static final String KINDERGARTENDETAILFINDCITYTRADELIST = URL + "KINDERGARTENDETAILFINDCITYTRADELIST";
    public static final String KINDERGARTENEVALUATESELECTAVGOFEVALUATE = URL + "KINDERGARTENEVALUATESELECTAVGOFEVALUATE";
    public static final String KINDERGARTENEVALUATESELECTEVALUATELIST = URL + "KINDERGARTENEVALUATESELECTEVALUATELIST";
    public static final String KINDERGARTENNEEDFIND = URL + "KINDERGARTENNEEDFIND";
    public static final String KINDERGARTENNEEDHISTORYRECRUITMENTDATA = URL + "KINDERGARTENNEEDHISTORYRECRUITMENTDATA";
    public static final String KINDERGARTENNEEDSELECTCOOPERATIONENTERPRISELIST = URL + "KINDERGARTENNEEDSELECTCOOPERATIONENTERPRISELIST";
    public static final String KINDERGARTENNEEDSELECTRECRUITMENTDATAPAGE = URL + "KINDERGARTENNEEDSELECTRECRUITMENTDATAPAGE";
    public static final String KINDERGARTENNEEDSELECTRECRUITMENTDATAPAGEFIND = URL + "KINDERGARTENNEEDSELECTRECRUITMENTDATAPAGEFIND";
    public static final String KINDERGARTENNEEDSELECTRECRUITMENTDATAPAGENEW = URL + "KINDERGARTENNEEDSELECTRECRUITMENTDATAPAGENEW";
    public static final String KINDERGARTENNEEDSELECTSAMEKINDERPOSTLIST = URL + "KINDERGARTENNEEDSELECTSAMEKINDERPOSTLIST";
    public static final String KINDERRESUMELIBRARYDELIVERYPARTNE = URL + "KINDERRESUMELIBRARYDELIVERYPARTNE";
    public static final String LEAVECOUNTLEAVE = URL + "LEAVECOUNTLEAVE";
    public static final String LEAVESAVEORUPDATE = URL + "LEAVESAVEORUPDATE";
    public static final String LEAVESAVEORUPDATETIME = URL + "LEAVESAVEORUPDATETIME";
    public static final String LEAVESELECTLEAVEDETAIL = URL + "LEAVESELECTLEAVEDETAIL";
    public static final String LEAVESELECTLEAVEPAGE = URL + "LEAVESELECTLEAVEPAGE";
    public static final String LEAVEUPDATELEAVESTATUS = URL + "LEAVEUPDATELEAVESTATUS";
    public static final String LOGININFO = URL + "LOGININFO";
    /**
     * Like every endpoint, this one carries the environment fixed at load, so a login after a
     * property change still goes to the server chosen then.
     */
    public static final String LOGINURL = URL + "LOGINURL";
    public static final String NOTICECSELECTNOTICEDETAIL = URL + "NOTICECSELECTNOTICEDETAIL";
    public static final String NOTICESELECTSTUDENTNOTICEPAGE = URL + "NOTICESELECTSTUDENTNOTICEPAGE";
    public static final String NOTICEDELETENOTICERECEIVER = URL + "NOTICEDELETENOTICERECEIVER";
    public static final String NURSEAPPCOUNTCERTMSGNOTICELIST = URL + "NURSEAPPCOUNTCERTMSGNOTICELIST";
    public static final String NURSEAPPFINDCERTMSGNOTICELIST = URL + "NURSEAPPFINDCERTMSGNOTICELIST";
    public static final String NURSEAPPLICATIONSELECTNURSEDETAIL = URL + "NURSEAPPLICATIONSELECTNURSEDETAIL";
    public static final String NURSEAPPSAVEORUPDATE = URL + "NURSEAPPSAVEORUPDATE";
    public static final String NURSEAPPSELECTCERTDETAIL = URL + "NURSEAPPSELECTCERTDETAIL";
    public static final String NURSEAPPSELECTNAMEINFO = URL + "NURSEAPPSELECTNAMEINFO";
    public static final String PROBLEMFEEDBACKSELECTPROBLEMDETAIL = URL + "PROBLEMFEEDBACKSELECTPROBLEMDETAIL";
    public static final String PROBLEMFEEDBACKSELECTSTUOFKINDERPROBLEMLIST = URL + "PROBLEMFEEDBACKSELECTSTUOFKINDERPROBLEMLIST";
    public static final String PROBLEMFEEDBACKSAVEPROBLEM = URL + "PROBLEMFEEDBACKSAVEPROBLEM";
    public static final String PROBLEMFEEDBACKSELECTSTUPROBLEMPAGE = URL + "PROBLEMFEEDBACKSELECTSTUPROBLEMPAGE";
    public static final String QUITMESSAGELISTDETAIL = URL + "QUITMESSAGELISTDETAIL";
    public static final String QUITMESSAGEUPTYPE = URL + "QUITMESSAGEUPTYPE";
    /** 离职申请: postJson QuitBean{studentUserId, kinderId, expectResignTime, reason, picture} (QuitApprovalAddActivity). */
    public static final String QUITMESSAGESAVE = URL + "QUITMESSAGESAVE";
    /** The student's resignation notices: post userId, pageStart, pageSize → page of QuitListMessage (QuitNoticeListActivity). */
    public static final String QUITMESSAGELIST = URL + "QUITMESSAGELIST";
    /** The student's leave notices (home message type 6): post studentUserId, pageStart, pageSize → page of DiscoveryLeaveMessage. */
    public static final String DISCOVERYLEAVEMESSAGELIST = URL + "DISCOVERYLEAVEMESSAGELIST";
    public static final String RECRUITMENTDELIVERYRESUME = URL + "RECRUITMENTDELIVERYRESUME";
    public static final String RECRUITMENTSELECTDETAILADDITIONALDATA = URL + "RECRUITMENTSELECTDETAILADDITIONALDATA";
    public static final String RECRUITMENTSELECTRECRUITMENT = URL + "RECRUITMENTSELECTRECRUITMENT";
    public static final String REGISTURL = URL + "REGISTURL";
    /**
     * The trailing 1 belongs to the path itself.
     */
    public static final String RESUMESTATEUPDATE1 = URL + "RESUMESTATEUPDATE1";
    public static final String SAVEPROBLEMHANDDETAIL = URL + "SAVEPROBLEMHANDDETAIL";
    public static final String SCHOOLMAINRAGELIST = URL + "SCHOOLMAINRAGELIST";
    public static final String SCHOOLMAINRAGELISTALL = URL + "SCHOOLMAINRAGELISTALL";
    public static final String SCHOOLPRACTICELOGINFOSELECTSELECTSTULOGDETAIL = URL + "SCHOOLPRACTICELOGINFOSELECTSELECTSTULOGDETAIL";
    public static final String SCHOOLPRACTICELOGINFOSELECTSTUPRACTLOGLIST = URL + "SCHOOLPRACTICELOGINFOSELECTSTUPRACTLOGLIST";
    public static final String SCHOOLPRACTICEMODELSELECTPRACTICEMODEL = URL + "SCHOOLPRACTICEMODELSELECTPRACTICEMODEL";
    public static final String SCHOOLPROJECTDETAIL = URL + "SCHOOLPROJECTDETAIL";
    public static final String SCHOOLTEMPLATESELECTSCHOOLUSER = URL + "SCHOOLTEMPLATESELECTSCHOOLUSER";
    public static final String SCHOOLPRACTICETEMPLATESELECTTEMPLATE = URL + "SCHOOLPRACTICETEMPLATESELECTTEMPLATE";
    public static final String STUDENTPRACTICELOGSAVE = URL + "STUDENTPRACTICELOGSAVE";
    public static final String SELECTBYSTUDENTUSERID = URL + "SELECTBYSTUDENTUSERID";
    public static final String SELECTCOMPAINDELIVERY = URL + "SELECTCOMPAINDELIVERY";
    /** Records a safety sign-in (camera screen). */
    public static final String SAVESTUDENTSIGNIN = URL + "SAVESTUDENTSIGNIN";
    public static final String SELECTCURRDAYSIGN = URL + "SELECTCURRDAYSIGN";
    /** The messages of one home message group (discoveryType), paged. */
    public static final String SELECTDISCOVERYMESSAGEPAGE = URL + "SELECTDISCOVERYMESSAGEPAGE";
    public static final String SELECTCURRMONTHSIGN = URL + "SELECTCURRMONTHSIGN";
    public static final String SELECTMYDELIVERYNEW = URL + "SELECTMYDELIVERYNEW";
    /**
     * This path and STUDENTUSERSELECTPRACTICEIDBYSTUID are distinct strings, so using one in place
     * of the other sends the request to a different path.
     */
    public static final String SELECTPRACTICEIDBYSTUID = URL + "SELECTPRACTICEIDBYSTUID";
    public static final String SELECTPROBLEMHANDDETAILPAGE = URL + "SELECTPROBLEMHANDDETAILPAGE";
    public static final String SELECTSCHOOLPRACTICELIST = URL + "SELECTSCHOOLPRACTICELIST";
    public static final String SELECTSTUDENTDISCOVERY = URL + "SELECTSTUDENTDISCOVERY";
    public static final String SELECTSTUDENTSIGNIN = URL + "SELECTSTUDENTSIGNIN";
    public static final String SENDMESCOMPONION = URL + "SENDMESCOMPONION";
    /** The student's school friends (same school, no companion yet), for inviting a companion. */
    public static final String SELECTSCHOOLFRIENDLIST = URL + "SELECTSCHOOLFRIENDLIST";
    /** The companion-selection notices of a student (invitations sent and received, newest first). */
    public static final String COMPMUTUNOTICESELECTNOTICELIST = URL + "COMPMUTUNOTICESELECTNOTICELIST";
    public static final String SENDSMSCODE = URL + "SENDSMSCODE";
    public static final String STATEUPDATE = URL + "STATEUPDATE";
    public static final String STUDENTBROWSEFOOTMARK = URL + "STUDENTBROWSEFOOTMARK";
    public static final String STUDENTCOLLECTIONPOST = URL + "STUDENTCOLLECTIONPOST";
    /** The student's collected posts / footmarks (newest first): post studentUserId, pageStart, pageSize → page of StudentFootBean (StudentFootActivity). */
    public static final String STUDENTCOLLECTIONSELECTCOLLECTIONPAGE = URL + "STUDENTCOLLECTIONSELECTCOLLECTIONPAGE";
    public static final String STUDENTBROWSESELECTFOOTMARKPAGE = URL + "STUDENTBROWSESELECTFOOTMARKPAGE";
    /** Removes collected posts / footmarks: post studentUserId, ids (the rows' ids, ","-joined) (StudentFootActivity). */
    public static final String STUDENTCOLLECTIONDELETECOLLECTION = URL + "STUDENTCOLLECTIONDELETECOLLECTION";
    public static final String STUDENTBROWSEDELETEFOOTMARK = URL + "STUDENTBROWSEDELETEFOOTMARK";
    public static final String STUDENTCOMMENTSAVE = URL + "STUDENTCOMMENTSAVE";
    public static final String STUDENTCOMMENTSELECTREPLAYLIST = URL + "STUDENTCOMMENTSELECTREPLAYLIST";
    public static final String STUDENTEVALUATESELECTAVGSTUEVALUATEOFKINDER = URL + "STUDENTEVALUATESELECTAVGSTUEVALUATEOFKINDER";
    public static final String STUDENTEVALUATESELECTSELECTSTUEVALUATETOOFKINDERPAGE = URL + "STUDENTEVALUATESELECTSELECTSTUEVALUATETOOFKINDERPAGE";
    /** The student's rating of the kindergarten of the internship: save, and read it back (PushAccess*Activity). */
    public static final String STUDENTEVALUATESAVESTUEVALUATE = URL + "STUDENTEVALUATESAVESTUEVALUATE";
    public static final String STUDENTEVALUATESELECTSTUEVALUATEDETAIL = URL + "STUDENTEVALUATESELECTSTUEVALUATEDETAIL";
    public static final String STUDENTMODIFYSTUDENTUSER = URL + "STUDENTMODIFYSTUDENTUSER";
    public static final String STUDENTPAYMENTCREATEUSERPAYMENT = URL + "STUDENTPAYMENTCREATEUSERPAYMENT";
    public static final String STUDENTPAYMENTSELECTPAYMENTUSERID = URL + "STUDENTPAYMENTSELECTPAYMENTUSERID";
    public static final String STUDENTPRAISESAVE = URL + "STUDENTPRAISESAVE";
    public static final String STUDENTPRATICELOGCOMMENTPUBLISHCOMMENT = URL + "STUDENTPRATICELOGCOMMENTPUBLISHCOMMENT";
    public static final String STUDENTRESUMEDETAIL = URL + "STUDENTRESUMEDETAIL";
    public static final String STUDENTRESUMEDETAILTWO = URL + "STUDENTRESUMEDETAILTWO";
    public static final String STUDENTSALARYGRANTSELECTURGEGRANTPAGE = URL + "STUDENTSALARYGRANTSELECTURGEGRANTPAGE";
    public static final String STUDENTSALARYGRANTSELECTSTUSALARYPAGE = URL + "STUDENTSALARYGRANTSELECTSTUSALARYPAGE";
    public static final String STUDENTSALARYGRANTURGEGRANT = URL + "STUDENTSALARYGRANTURGEGRANT";
    public static final String STUDENTSHAREDELETESHARE = URL + "STUDENTSHAREDELETESHARE";
    public static final String STUDENTSHARESELECTSHAREDETAIL = URL + "STUDENTSHARESELECTSHAREDETAIL";
    public static final String STUDENTSHARESELECTSHARELIST = URL + "STUDENTSHARESELECTSHARELIST";
    public static final String STUDENTUSERMAJORTYPE = URL + "STUDENTUSERMAJORTYPE";
    public static final String STUDENTUSERSELECTPRACTICEIDBYSTUID = URL + "STUDENTUSERSELECTPRACTICEIDBYSTUID";
    public static final String STUDENTUSERSELECTSTUINENTERPRISENAME = URL + "STUDENTUSERSELECTSTUINENTERPRISENAME";
    public static final String STUDENTUSERSPECIALTIES = URL + "STUDENTUSERSPECIALTIES";
    public static final String STUDENTUSERSUBMITPROJECTCHANGE = URL + "STUDENTUSERSUBMITPROJECTCHANGE";
    public static final String STUDENTUSREINFOSAVEORUPDATE = URL + "STUDENTUSREINFOSAVEORUPDATE";
    public static final String STUDRESUMELIBRARYSETKINDUSERPASS = URL + "STUDRESUMELIBRARYSETKINDUSERPASS";
    public static final String UPDATEPROBLEMSTATUS = URL + "UPDATEPROBLEMSTATUS";
    /**
     * AddOtherCertificateActivity uploads a picture here under the name "file" with no other
     * fields, and reads rescode "200" and data.url from the reply.
     */
    public static final String UPLOADUPLOADFILE = URL + "UPLOADUPLOADFILE";
    public static final String USERFINDUSERBYPHONE = URL + "USERFINDUSERBYPHONE";
    /** 忘记密码: post cellphone, verifyCode (from SENDSMSCODE), password (ForgetPdActivity). */
    public static final String USERFORGETPASSWORD = URL + "USERFORGETPASSWORD";
    public static final String USERLOGOFFUSER = URL + "USERLOGOFFUSER";
    public static final String USERTHREESIDDELE = URL + "USERTHREESIDDELE";
    public static final String USERTHREESIDELOGIN = URL + "USERTHREESIDELOGIN";
    public static final String USERTHREESIDESELECTRELATIONTHREESIDE = URL + "USERTHREESIDESELECTRELATIONTHREESIDE";
    public static final String USERTHREESIDINFO = URL + "USERTHREESIDINFO";
    public static final String USERTHREESIDINSERT = URL + "USERTHREESIDINSERT";
    /**
     * Declared last but built the same way. Any endpoint added to this class must also sit below
     * URL.
     */
    public static final String LOGOUTURL = URL + "LOGOUTURL";
}
