package com.pelrorix.www.ui.main.question.dynamicdetails;

import com.pelrorix.www.ui.main.question.listtopic.DynamicListBean;

/**
 * A dynamic with its author, content, pictures, labels, likes and rewards as the viewer sees it: the same object a
 * page of dynamics lists.
 */
public class DynamicInfo extends DynamicListBean.ResultBean {
}
