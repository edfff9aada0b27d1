// Stand-in for the UI kit's TUIContact IAddMoreActivity (not served by any registry): the search
// screen an AddMorePresenter serves; the app's implementer overrides nothing.
package com.tencent.qcloud.tuikit.tuicontact.interfaces;

public interface IAddMoreActivity {
}
