/*
 * Shared constants for the rest of the program: integer send-status codes, string keys under which
 * values are passed or stored, integer request codes that tell returning results apart, message
 * type tags, and two enums that group module keys with type keys or child keys. Every field is
 * static final and initialised with a literal, so each is a compile-time constant that Java copies
 * into the classes that use it; after changing a value, those callers must be recompiled too. No
 * state changes at runtime, and nothing depends on the order of calls.
 */
package com.pelrorix.www.config;

/**
 * Every member is static, so code reads these values through the class name, and no instance is
 * needed.
 */
public class CommonVariable {

    //发送成功
    public static final int SENDESUCCESS = 1;
    //发送中
    public static final int SENDING = 0;
    //发送失败
    public static final int SENDERROR = 2;

    /**
     * These three share the value 0 with SENDING, so an int alone cannot show which constant it
     * came from; each comparison has to use the constant that fits its own context.
     */
    public static final int TOKEN_TYPE = 0;
    public static final int SYS_USER = 0;
    public static final int SYS_TYPE = 0;

    /**
     * String keys for chat data: the string passed at a use site must match exactly, because a key
     * that differs by one character addresses a different entry.
     */
    public static final String CHAT_SEND_USER_INFO = "send_user_info";
    public static final String CHAT_TYPE = "chat_type";
    public static final String CHAT_ID = "chat_id";
    public static final String NICKNAME = "nickname";
    public static final String CHAT_LEFTHEAD = "chat_lefthead";
    public static final String CHAT_RIGHTHEAD = "chat_righthead";
    /**
     * Fourteen numbered keys follow one pattern, from chat_common_lang1 to chat_common_lang14 with
     * no gaps, so a key can be matched to its constant by its number alone.
     */
    public static final String CHAT_COMMON_LANG1 = "chat_common_lang1";
    public static final String CHAT_COMMON_LANG2 = "chat_common_lang2";
    public static final String CHAT_COMMON_LANG3 = "chat_common_lang3";
    public static final String CHAT_COMMON_LANG4 = "chat_common_lang4";
    public static final String CHAT_COMMON_LANG5 = "chat_common_lang5";
    public static final String CHAT_COMMON_LANG6 = "chat_common_lang6";
    public static final String CHAT_COMMON_LANG7 = "chat_common_lang7";
    public static final String CHAT_COMMON_LANG8 = "chat_common_lang8";
    public static final String CHAT_COMMON_LANG9 = "chat_common_lang9";
    public static final String CHAT_COMMON_LANG10 = "chat_common_lang10";
    public static final String CHAT_COMMON_LANG11 = "chat_common_lang11";
    public static final String CHAT_COMMON_LANG12 = "chat_common_lang12";
    public static final String CHAT_COMMON_LANG13 = "chat_common_lang13";
    public static final String CHAT_COMMON_LANG14 = "chat_common_lang14";
    public static final String CHAT_TYPE_HELP = "help";
    public static final String RESOURCE_ID = "resourceId";
    public static final String SERVICE_KEY = "serviceKey";
    public static final String SOURCE_TYPE = "sourceType";
    public static final String TITLE = "title";
    /**
     * The constant name ends in _KEY but the stored string does not, so code that builds this key
     * from the name would not match.
     */
    public static final String CHAT_SIGN_SECRECY_PROTOCOL_FLAG_KEY = "chat_sign_secrecy_protocol_flag";

    /**
     * 保密协议下载和打开
     */
    public static final String DOWNLOAD_PROTOCOL="DOWNLOAD_PROTOCOL";
    /**
     * 协议类型
     */
    public static final String PROTOCOL_TYPE_SECRECY = "Pt_Secrecy";
    /**
     * Each protocol type value is a distinct string starting with "Pt_". Constant names do not
     * always mirror the value: PROTOCOL_TYPE_PL_TALENT holds "Pt_Talent_Consign" and
     * PROTOCOL_TYPE_PL_ADVISOR holds "Pt_Advisor", so search by value when tracing where one is
     * used.
     */
    public static final String PROTOCOL_TYPE_FINANCE = "Pt_Finance";
    public static final String PROTOCOL_TYPE_RECOMMEND = "Pt_Recommend";
    public static final String PROTOCOL_TYPE_DEMAND = "Pt_Demand";
    public static final String PROTOCOL_TYPE_FUND = "Pt_Fund";
    public static final String PROTOCOL_TYPE_PL_SECRET="Pt_PL_Secret";
    public static final String PROTOCOL_TYPE_PL_TALENT="Pt_Talent_Consign";
    public static final String PROTOCOL_TYPE_PL_ADVISOR="Pt_Advisor";
    public static final String PROTOCOL_TYPE_PT_PARTNER="Pt_Partner";
    public static final String PROTOCOL_TYPE_PT_RECOM_MEMBER="Pt_Recom_Member";
    public static final String PROTOCOL_TYPE_PT_TACTIC="Pt_Tactic";

    //系统消息双方头像和id
    public static final String ORIGINATOR_ID = "originator_id";
    /**
     * Each originator key has a receiver counterpart for id, nick and head, so the two sides of a
     * message are stored under parallel keys.
     */
    public static final String RECEIVER_ID = "receiver_id";
    public static final String ORIGINATOR_NICK = "originator_nick";
    public static final String RECEIVER_NICK = "receiver_nick";
    public static final String ORIGINATOR_HEAD = "originator_head";
    public static final String RECEIVER_HEAD = "receiver_head";
    public static final String SYSTEM_PHOTO = "systemPhoto";
    public static final String EVALUATE = "evaluate";
    public static final String PHOTO_ID = "photo_id";

    /**
     * All request codes in this class are distinct, from 1 up to 6006, so a receiver that branches
     * on the code never gets two meanings for one number. Any new code must avoid every value
     * already used here.
     */
    public static final int REQUEST_CODE = 1001;
    //跳转到选择@人员
    public static final int REQUEST_AT_PERSONNEL = 1002;
    //选择业务
    public static final int REQUEST_CODE_CHOOSE_BUSINESS = 1004;
    //选择业务身份
    public static final int REQUEST_CODE_CHOOSE_BUSINESS_IDENTITY = 1005;
    //选择行业
    public static final int REQUEST_CODE_CHOOSE_INDUSTRY = 900;
    //弹框权限开启
    public static final int REQUEST_CODE_PERMISSION_DRAWOVERLAYS = 2000;

    //Request Code 1 代表打开相机
    public static final int REQUEST_CODE_PERMISSION_PHOTO_PICKER = 1;
    //上传图片
    public static final int REQUEST_CODE_CHOOSE_PHOTO1=6000;
    /**
     * Upload and preview codes interleave: upload slot n uses 6000 + 2(n-1) and its preview uses
     * that value + 1. Slot 2, for example, gets 6002 to choose and 6003 to preview, and slot 3
     * gets 6004 and 6005.
     */
    public static final int REQUEST_CODE_CHOOSE_PHOTO2=6002;
    public static final int REQUEST_CODE_CHOOSE_PHOTO3=6004;
    //预览图片
    public static final int REQUEST_CODE_PHOTO_PREVIEW1=6001;
    public static final int REQUEST_CODE_PHOTO_PREVIEW2=6003;
    public static final int REQUEST_CODE_PHOTO_PREVIEW3=6005;
    //通用文件选择
    public static final int REQUEST_CODE_SELECT_FILE=6006;
    //协议人才
    public static final int REQUEST_CODE_PROTOCOL_TALENTS = 4000;
    //聊天附件
    public static final int REQUEST_CODE_ATTACHMENT_SHOW = 3001;
    //隐藏聊天附件
    public static final int REQUEST_CODE_ATTACHMENT_HIDE = 3002;
    //上传产品图片
    public static final int REQUEST_CODE_PRODUCT_UPLOAD_PICTURE = 3003;
    //缘聚线下交易码
    public static final int REQUEST_CODE_TRADE = 3000;
    /**
     * This continues the 3000 series after 3003; 3000 through 3004 are all taken.
     */
    public static final int REQUEST_HYYC = 3004;

    //预览发布图片所需参数
    public static final String SELECT = "select";
    /**
     * Keys for the parameters of an image preview; the reader has to use the same strings as the
     * sender.
     */
    public static final String POTION = "potion";
    public static final String SIDE = "side";
    public static final String SELECT_HAIR_DYNAMICS = "select_Hair_dynamics";
    //跳转页协议
    public static final String PAGE_TYPE = "page_type";
    /**
     * Two keys spell user id differently: TYUSERID is "tyuserid" and UserId below is "userid".
     * They are separate keys and never interchangeable.
     */
    public static final String TYUSERID = "tyuserid";
    //用户登录的唯一标示
    public static final String UserId = "userid";
    /**
     * The login keys use capitalised, underscore-joined strings, unlike most keys here, so they
     * must be copied exactly.
     */
    public static final String LOGIN_UID = "Login_Uid";
    public static final String LOGIN_PHONE = "Login_Phone";
    public static final String LOGIN_NATIONCODE = "Login_NationCode";
    public static final String UserType = "usertype";
    public static final String UserBean = "UserBean";
    public static final String YxToken = "yxtoken";
    public static final String TOKEN = "token";
    public static final String FAMILYROLE = "FamilyRole";
    public static final String SEX = "sex";
    public static final String SELF = "self";

    /**
     * Identifier keys; PROJECT_ID is "projectid" without an underscore while the keys near it use
     * one.
     */
    public static final String ID = "id";
    public static final String BASIC_ID = "basic_id";
    public static final String PROJECT_ID = "projectid";
    public static final String PRODUCT_ID = "product_id";
    public static final String COMMODITY_ID = "commodity_id";
    public static final String COMMODITY_NAME = "commodity_name";
    public static final String USER_PHONE = "user_phone";
    public static final String USER_CARD = "user_card";
    public static final String ORDER_NUMBER = "order_number";
    public static final String IS_CLICK = "is_click";
    public static final String IS_MY_PROJECT = "is_myproject";

    /**
     * 融聚项目详情中企业data_name的字段名
     */
    public static final String DATA_NAME = "data_name";

    /**
     * 首页详情页面用于判断当前是不是在请自己填写表单页
     */
    public static final String DATA_RIGHT_NAME = "data_right_name";
    /**
     * 首页详情页面用于判断点击的详情是什么类型
     */
    public static final String DETAIL_TYPE = "detail_type";

    /**
     * 首页详情页面用于判断点击需要进入的是哪个页面 home
     */
    public static final String IS_COMPLETE  = "isComplete";
    /**
     * The value is camel-case "isSucceed", matching IS_COMPLETE, not the snake-case style of most
     * keys.
     */
    public static final String IS_SUCCEED  = "isSucceed";

    //待上传商品的名字和价格
    public static final String SHOP_NAME = "shop_name";
    public static final String SHOP_PRICE = "shop_price";
    /**
     * ROOM_ID and ROOM_NAME share the "room_" prefix, and USER_ACCOUNT and USER_NAME share
     * "user_", so related values sit under parallel keys.
     */
    public static final String ROOM_ID = "room_id";
    public static final String AREA = "area";
    public static final String USER_ACCOUNT = "user_account";
    public static final String USER_NAME = "user_name";
    public static final String ROOM_NAME = "room_name";

    /**
     * TARGET_ID is "targetId", distinct from every other id key in this class.
     */
    public static final String TARGET_ID = "targetId";

    public static final String HOME_ID = "homeId";
    //根据小家属性分类
    public static final String HOME_TYPE = "homeType";
    /**
     * The value is "homeTypeName", which extends HOME_TYPE's "homeType" with a suffix; the two
     * stay separate keys.
     */
    public static final String HOME_TYPE_Name = "homeTypeName";

    public static final String ALBUM_ID = "album_id";
    public static final String ALBUM_NAME = "album_name";

    /**
     * TYPE, TYPE_ID and TYPE_NAME form a family on the "type" prefix; PICTURE_BACKGROUT holds
     * "Picture_background".
     */
    public static final String TYPE = "type";
    public static final String TYPE_ID = "type_id";
    public static final String TYPE_NAME = "type_name";
    public static final String PICTURE_BACKGROUT = "Picture_background";
    public static final String LOGIN_TYPE = "Login_Type";
    public static final String LOGIN_BIND_TYPE = "Login_Bind_Type";
    public static final String DIALOG_TYPE = "dialog_type";
    public static final String IMG_ICON = "img_icon";


    /**
     * Both values are camel-case strings, unlike the constant names that hold them.
     */
    public static final String LISTPICTURE="listPicture";
    public static final String MusicIcon="musicIcon";

    //需求/治愈
    public static final String JUMP_TYPE = "jumpType";
    /**
     * DATA is the generic key "data"; it is shared by name with any other code that stores under
     * "data".
     */
    public static final String DATA = "data";

    public static final String SELECT_CATIONS = "select_cations";
    public static final String SELECT_FIELD = "select_field";

    //评论id
    public static final String COMMENTID = "comment_id";

    //分页
    public static final String PAGE_NUM = "pagenum";
    /**
     * The paging keys are lowercase strings with no separator: "pagenum" and "pagesize".
     */
    public static final String PAGE_SIZE = "pagesize";

    //KEY
    public static final String KEY_CLIENT_TYPE = "clienttype";
    /**
     * Unlike the keys around it, this is a value and not a key: it is what goes under
     * KEY_CLIENT_TYPE ("clienttype").
     */
    public static final String KEY_CLIENT_TYPE_ANDROID = "android";
    public static final String KEY_SESSION_ID = "sessionid";
    public static final String KEY_USERNAME = "username";
    public static final String CODE = "code";
    public static final String URL = "url";
    public static final String VERSION = "version";

    /**
     * A single key, "home_admin", standing alone among the unrelated keys around it.
     */
    public static final String HOME_ADMIN = "home_admin";

    //历史记录tag
    public static final String TAG = "tag";
    //商品品牌
    public static final String P_FUN_01 = "p_fun_01";
    //商品型号
    public static final String P_FUN_02 = "p_fun_02";
    //商品粗细
    public static final String P_FUN_03 = "p_fun_03";
    //商品服装尺码
    public static final String P_FUN_04 = "p_fun_04";
    //测重长度
    public static final String P_FUN_05 = "p_fun_05";
    //含流量/有效期
    public static final String P_FUN_06 = "p_fun_06";
    //适用电脑/容量
    public static final String P_FUN_07 = "p_fun_07";
    //处理器型号
    public static final String P_FUN_08 = "p_fun_08";
    //电池容量
    public static final String P_FUN_09 = "p_fun_09";
    //商品鞋码
    public static final String P_FUN_10 = "p_fun_10";
    //具体佩戴方式
    public static final String P_FUN_11 = "p_fun_11";
    //最大适用环境
    public static final String P_FUN_12 = "p_fun_12";
    //功能
    public static final String P_FUN_13 = "p_fun_13";
    //包装规格
    public static final String P_FUN_14 = "p_fun_14";
    //毛重
    public static final String P_FUN_15 = "p_fun_15";
    //净含量
    public static final String P_FUN_16 = "p_fun_16";
    /**
     * The numbering goes on from P_FUN_16; each key string is "p_fun_" followed by the two-digit
     * number in the constant's name.
     */
    public static final String P_FUN_17 = "p_fun_17";
    public static final String P_FUN_18 = "p_fun_18";
    public static final String P_FUN_19 = "p_fun_19";
    //钻石重量
    public static final String P_FUN_20 = "p_fun_20";
    public static final String P_FUN_21 = "p_fun_21";
    /**
     * The series skips 22 to 24 and then jumps from 25 to 100. Clothing size and shoe size each
     * have two separate keys, P_FUN_04 and P_FUN_100 and then P_FUN_10 and P_FUN_101, so values
     * stored under one are not read through the other.
     */
    public static final String P_FUN_25 = "p_fun_25";

    //商品服装尺码
    public static final String P_FUN_100 = "p_fun_100";
    //商品鞋码
    public static final String P_FUN_101 = "p_fun_101";
    /**
     * SHOP_NUMBER joins the "shop_" keys that come before and after it.
     */
    public static final String SHOP_NUMBER = "shop_number";
    //商品原价
    public static final String SHOP_ORIGINAL_PRICE = "shop_original_price";
    //商品分类名字
    public static final String SHOP_CLASSIFYNAME = "shop_classifyName";

    /**
     * PREVID, NEXTID and NEXTRECOMMENDTYPE use camel-case values, unlike SURPLUS_TIME.
     */
    public static final String SURPLUS_TIME = "surplus_time";
    public static final String PREVID = "prevId";
    public static final String NEXTID = "nextId";
    public static final String NEXTRECOMMENDTYPE = "nextRecommendType";

    //跳转到详情
    public static final String SEQ_ID = "seq_id";
    /**
     * SIGN_ONLINE's value is uppercase and matches its constant name, like DOWNLOAD_PROTOCOL.
     */
    public static final String SIGN_ONLINE = "SIGN_ONLINE";
    public static final String SEND_PROBLEM = "send_problem";
    public static final String SEND_DYNAMIC = "send_dynamic";
    //聊天页面房间管理
    public static final String IMAGE = "RC:ImgMsg";  //图片
    /**
     * These message type tags are compared as whole strings, so case and the colon must be kept
     * exactly.
     */
    public static final String TEXT = "RC:TxtMsg";   //text
    public static final String VOICE = "RC:VcMsg";   //voice
    public static final String IMGTEXT = "RC:ImgTextMsg"; //图文
    //和项目相关名字
    public static final String HOME_NAME = "homeName";   //家庭名字
    /**
     * The address keys are camel-case and drop the "home" prefix of their constant names.
     */
    public static final String HOME_GEO_NAME = "geoName";   //家庭地址
    public static final String HOME_GEO_NAME_CODE = "geoNameCode";   //地址信息code

    public static final String MY_PROJECT_ID = "myProjectid"; //在项目首页存下我的项目ID
    public static final String OTHER_PROJECT_ID = "otherProjectid"; //在项目首页存下别的项目ID
    /**
     * DURATION and AUDIO_PATH are separate keys; they share no prefix.
     */
    public static final String DURATION = "duration";
    public static final String AUDIO_PATH = "audio_path";
    /**
     * RESOURCEID is "resourceid", a different string from RESOURCE_ID's "resourceId", so the two
     * address different entries.
     */
    public static final String RESOURCEID = "resourceid";
    public static final String HEADPORTRAIT = "headPortrait";
    public static final String HEADPIC = "Headpic";
    public static final String SID = "Sid";
    public static final String LAST_TITLE = "lasttitle";
    public static final String NEGOTIATION_ID = "negotiationid";
    public static final String CREATE_USERID = "createUserId";
    public static final String WHISPER_ID = "whisperid";
    public static final String CONTENT_EXTRA = "contentExtra";
    public static final String EXPLIAiN = "explain";

    /**
     * COMMODITY_GG is "commodity_gg", another key in the "commodity_" family with COMMODITY_ID and
     * COMMODITY_NAME.
     */
    public static final String COMMODITY_GG = "commodity_gg";
    public static final String PRICE = "price";
    /**
     * ORDER_CODE and ORDRE_CODE hold different strings, so a value stored under one is not found
     * under the other; use the constant the reading side uses.
     */
    public static final String ORDER_CODE = "odrder_code";
    public static final String ORDRE_CODE = "order_code";
    /**
     * ORDER_TIMESTAMP and ORDER_NO are distinct from ORDER_NUMBER ("order_number") above.
     */
    public static final String ORDER_TIMESTAMP = "order_timestamp";
    public static final String ORDER_NO = "order_no";
    public static final String USER_HOLDER = "user_holder";
    //家庭地址
    public static final String DETAILEDADDRESS = "detailedAddress";

    //售后类型
    public static final String AFTERSALESTYPE = "afterSalesType";

    //消息推送后弹窗显示
    public static final String NOTICE_REPLACE_NAME_MARK = "$1";

    //历史聊天记录
    public static final String CHANNELNO = "channelno";

    //更新字段key
    public static final String UPDATE_KEY_F001 = "f001";
    /**
     * The update keys skip f002, f003 and f013 to f015; each string is "f" followed by the three
     * digits in the constant's name.
     */
    public static final String UPDATE_KEY_F004 = "f004";
    public static final String UPDATE_KEY_F005 = "f005";
    public static final String UPDATE_KEY_F006 = "f006";
    public static final String UPDATE_KEY_F007 = "f007";
    public static final String UPDATE_KEY_F008 = "f008";
    public static final String UPDATE_KEY_F009 = "f009";
    public static final String UPDATE_KEY_F010 = "f010";
    public static final String UPDATE_KEY_F011 = "f011";
    public static final String UPDATE_KEY_F012 = "f012";
    public static final String UPDATE_KEY_F016 = "f016";
    public static final String UPDATE_KEY_F017 = "f017";
    public static final String UPDATE_KEY_F018 = "f018";
    public static final String UPDATE_KEY_F019 = "f019";
    public static final String UPDATE_KEY_F020 = "f020";
    public static final String UPDATE_KEY_F021 = "f021";
    public static final String UPDATE_KEY_F022 = "f022";
    public static final String UPDATE_KEY_F023 = "f023";
    public static final String UPDATE_KEY_F024 = "f024";
    public static final String UPDATE_KEY_F025 = "f025";
    public static final String UPDATE_KEY_F026 = "f026";
    public static final String UPDATE_KEY_F027 = "f027";
    public static final String UPDATE_KEY_F028 = "f028";
    public static final String UPDATE_KEY_F029 = "f029";
    public static final String UPDATE_KEY_F030 = "f030";
    public static final String UPDATE_KEY_F031 = "f031";
    public static final String UPDATE_KEY_F032 = "f032";


    //用户认证相关
    public static final int AUTH_FIST = 1;
    /**
     * AUTH_FIST and AUTH_AGAIN are 1 and 2, so a value of 0 matches neither.
     */
    public static final int AUTH_AGAIN = 2;

    /**
     * 聊天id的模块key和类型key
     */
    public enum ChatIdTag {
        /**
         * Each constant's name is its module key, an underscore and a suffix; the suffix usually
         * equals the type key, but m010_company stores "comp". Module keys repeat (m001 has four
         * entries) and type keys repeat across modules, but every moduleKey/typeKey pair is
         * unique.
         */
        m001_whis("m001", "whis"),
        m001_nego("m001", "nego"),
        m001_auth("m001", "auth"),
        m001_seek("m001", "seek"),
        m002_whis("m002", "whis"),
        m002_nego("m002", "nego"),
        m003_whis("m003", "whis"),
        m004_whis("m004", "whis"),
        m005_whis("m005", "whis"),
        m006_seek("m006", "seek"),
        m007_seek("m007", "seek"),
        m008_whis("m008", "whis"),
        m009_memb("m009", "memb"),
        m010_company("m010", "comp"),
        m013_busi("m013", "busi"),
        m014_secr("m014", "secr"),
        m015_frid("m015", "frid"),
        m100_seek("m100", "seek"),
        m100_advi("m100", "advi");

        /**
         * Both fields are set only in the constructor, and no method here changes them.
         */
        private String moduleKey;
        private String typeKey;

        ChatIdTag(String moduleKey, String typeKey) {
            this.moduleKey = moduleKey;
            this.typeKey = typeKey;
        }

        public String getModuleKey() {
            return moduleKey;
        }

        public String getTypeKey() {
            return typeKey;
        }
    }

    /**
     * 模块key及其子key
     */
    public enum Module {
        /**
         * The only constant, m001, carries three child keys; its super key "m001" is the same
         * string used as a module key in ChatIdTag.
         */
        m001("m001", new String[]{"20", "40", "60"});

        private String superKey;
        private String[] childsKey;

        Module(String superKey, String[] childsKey) {
            this.superKey = superKey;
            this.childsKey = childsKey;
        }

        public String[] getChildsKey() {
            return childsKey;
        }

        public String getSuperKey() {
            return superKey;
        }
    }

}
