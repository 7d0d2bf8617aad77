// A stand-in for the QQ SDK's share listener: plain, no real service.
package com.tencent.tauth;

public interface IUiListener {

    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();
}
