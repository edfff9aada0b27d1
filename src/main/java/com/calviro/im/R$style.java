package com.calviro.im;

/**
 * Style and theme IDs. A theme set on an activity affects only views inflated after it is applied.
 */
public final class R$style {
    private R$style() {
    }

    public static final int AppTheme = 2131886088;

    public static final int DemoLightTheme = 2131886336;

    public static final int DemoLivelyTheme = 2131886337;

    public static final int DemoSeriousTheme = 2131886338;

    public static final int Dialog = 2131886339;

    public static final int SplashTheme = 2131886406;

    public static final int Upload_Progress_Style = 2131886662;

    public static final int loading_dialog = 2131886874;

    public static final int login_show_text = 2131886875;

    public static final int login_show_text_title = 2131886876;

    public static final int tipDialog2 = 2131886881;
}
