package com.pelrorix.www.ui.main.question.topicdetails;

/**
 * 话题刷新
 */

public class TopicRefreshEvent {
}
