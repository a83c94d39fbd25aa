package com.pelrorix.www.ui.main.question.dynamicdetails.dialogdynamicdetails;

import com.pelrorix.www.ui.main.question.dynamicdetails.OneLevelCommentListBean;

/**
 * A comment with its author, likes, replies and rewards as the viewer sees it: the same object a page of comments lists.
 */
public class DynamicDetailsBean extends OneLevelCommentListBean.ResultBean {
}
