/*
 * Carries no data; receivers react to its type alone.
 */
package com.pelrorix.www.ui.main.question.send;

public class SendSuccessEvent {//发送帖子成功
}
