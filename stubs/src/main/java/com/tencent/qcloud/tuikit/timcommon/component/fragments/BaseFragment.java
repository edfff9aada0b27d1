// Stand-in for the UI kit's TIMCommon BaseFragment (not served by any registry): the base of the
// kit's fragments.
package com.tencent.qcloud.tuikit.timcommon.component.fragments;

import androidx.fragment.app.Fragment;

public class BaseFragment extends Fragment {
}
