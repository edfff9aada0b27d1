// Stand-in for the UI kit's TUIGroup IGroupApplyLayout (not served by any registry): the view a
// GroupApplyPresenter reports to; the app's implementer overrides nothing.
package com.tencent.qcloud.tuikit.tuigroup.interfaces;

public interface IGroupApplyLayout {
}
