package com.pelrorix.www.im.zdy;

/**
 * Codes are grouped by category: reminders 1-9, official notices 20s, trade 30s and 40s, audits
 * 50s. NotifyEnum repeats these numbers, so change both together.
 */
public interface CustomAttachmentType {
    //消息提醒
    int VISITOR = 1;// 访客
    int CONCERN = 2;// 关注
    int DYNAMIC_KUDOS = 3;// 动态点赞
    int COMMENT_KUDOS = 4;// 评论点赞
    int DYNAMIC_REWARD = 5;// 动态打赏
    int COMMENT_REWARD = 6;// 评论打赏
    int ORDER_APPRAISE = 7;// 订单评价
    int DYNAMIC_COMMENT = 8;// 动态评论
    int DYNAMIC_COMMENT_REPLY = 9;// 评论回复
    //官方通知
    int OFFICIAL_NOTICE = 20;// 官方通知
    int OFFICIAL_EVENTS = 21;// 官方活动
    //交易通知
    int WITHDRAWALS = 30;// 提现到账
    int PAYMENT = 31;// 购买通知
    int ORDER_PAY = 40;// 订单支付
    int ORDER_COMPLETION = 41;// 订单完成
    int SERVICE_COMMENT = 42;// 服务评论
    int REFUND_SUCCESS = 43;// 退款成功
    int ORDER_INTERRUPTION = 44;// 订单中断
    int ONE_DAYS_NOT_SERVICE = 45;// 24小时未服务
    int ORDER_TIME_INSUFFICIENT_THREE_MINUTE = 46;// 订单时长不足三分钟
    int CLOSE_CHAT_ORDER = 47;// 图文规定时间自动关闭订单
    //审核通知
    int REPORT_AUDIT = 50;// 举报审核
    int HEAD_PORTRAIT_AUDIT = 51;// 头像审核
    int NICKNAME_AUDIT = 52;// 昵称审核
    int AUTHENTICATION_AUDIT = 53;// 认证审核
    int SELF_INTRODUCTION_AUDIT = 54;// 自我介绍审核
    int DYNAMIC_AUDIT = 55;// 动态审核
    int COMMENT_AUDIT = 56;// 评论审核
    int PENALTY_NOTICE = 57;// 处罚通知
}
