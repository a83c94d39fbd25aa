/*
 * Ties integer notification codes to constants with Chinese labels, grouped in ranges with gaps:
 * 1–9 reminders, 20–21 official, 30–31 and 40–47 trades, 50–57 audits.
 */
package com.pelrorix.www.im.zdy;

public enum NotifyEnum {

    VISITOR(1, "访客"),
    CONCERN(2, "关注"),
    DYNAMIC_KUDOS(3, "动态点赞"),
    COMMENT_KUDOS(4, "评论点赞"),
    DYNAMIC_REWARD(5, "动态打赏"),
    COMMENT_REWARD(6, "评论打赏"),
    ORDER_APPRAISE(7, "订单评价"),
    DYNAMIC_COMMENT(8, "动态评论"),
    DYNAMIC_COMMENT_REPLY(9, "评论回复"),

    OFFICIAL_NOTICE(20, "官方通知"),
    OFFICIAL_EVENTS(21, "官方活动"),

    WITHDRAWALS(30, "提现到账"),
    PAYMENT(31, "购买通知"),
    ORDER_PAY(40, "购买订单"),
    ORDER_COMPLETION(41, "订单完成"),
    SERVICE_COMMENT(42, "评价提醒"),
    REFUND_SUCCESS(43, "退款成功"),
    ORDER_INTERRUPTION(44, "订单中断"),
    ONE_DAYS_NOT_SERVICE(45, "24小时未服务"),
    ORDER_TIME_INSUFFICIENT_THREE_MINUTE(46, "订单时长不足三分钟"),
    CLOSE_CHAT_ORDER(47, "图文订单时间消耗完自动关闭"),

    REPORT_AUDIT(50, "举报审核"),
    HEAD_PORTRAIT_AUDIT(51, "头像审核"),
    NICKNAME_AUDIT(52, "昵称审核"),
    AUTHENTICATION_AUDIT(53, "认证审核"),
    SELF_INTRODUCTION_AUDIT(54, "自我介绍审核"),
    DYNAMIC_AUDIT(55, "动态审核"),
    COMMENT_AUDIT(56, "评论审核"),
    PENALTY_NOTICE(57, "处罚通知");

    /**
     * type is the key that getNotifyType matches; value is the label.
     */
    private Integer type;
    private String value;

    NotifyEnum(Integer type, String value) {
        this.type = type;
        this.value = value;
    }

    public Integer getType() {
        return type;
    }

    /**
     * Scans the constants in order and returns the first with an equal type, e.g. 45 gives
     * ONE_DAYS_NOT_SERVICE, while null or an unlisted code such as 10 gives null.
     */
    public static NotifyEnum getNotifyType(Integer type) {
        if (null != type) {
            for (NotifyEnum e : NotifyEnum.values()) {
                // equals compares values, so boxed codes are matched correctly even outside the
                // Integer cache.
                if (e.type.equals(type)) {
                    return e;
                }
            }
        }
        return null;
    }
}
