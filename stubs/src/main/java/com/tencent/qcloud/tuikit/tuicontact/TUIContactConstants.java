// Stand-in for the UI kit's TUIContact TUIContactConstants (not served by any registry): the
// version number written into the contact module's custom messages.
package com.tencent.qcloud.tuikit.tuicontact;

public class TUIContactConstants {
    public static int version = 4;
}
