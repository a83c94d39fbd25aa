/*
 * Reports once, as one flag, whether an audit check passed.
 */
package com.pelrorix.www.interfaces;

public interface CheckResultListener {

    void onComplete(boolean isAuditSuccessful);
}
