/*
 * Empty event that QuestionFragment posts on EventBus when the user pulls to refresh.
 */
package com.pelrorix.www.ui.main.question;

public class DynamicRefreshEvent {
}
