// Stand-in for the Tencent QQ SDK's com.tencent.tauth.UiError (the QQ SDK is not on Maven Central):
// the error a QQ call reports to its IUiListener.
package com.tencent.tauth;

public class UiError {
    public final int errorCode;
    public final String errorMessage;
    public final String errorDetail;

    public UiError(int errorCode, String errorMessage, String errorDetail) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
        this.errorDetail = errorDetail;
    }
}
