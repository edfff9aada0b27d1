// Stand-in for the NetEase YiDun captcha SDK (CaptchaConfiguration and its Builder).
package com.netease.nis.captcha;

import android.content.Context;

public class CaptchaConfiguration {
    final String captchaId;
    final CaptchaListener listener;
    final String user;

    CaptchaConfiguration(Builder builder) {
        captchaId = builder.captchaId;
        listener = builder.listener;
        user = builder.user;
    }

    public static class Builder {
        String captchaId;
        CaptchaListener listener;
        String user;

        public Builder captchaId(String captchaId) {
            this.captchaId = captchaId;
            return this;
        }

        public Builder listener(CaptchaListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder setUser(String user) {
            this.user = user;
            return this;
        }

        /**
         * The context is ignored here, unlike in the SDK; only the id, listener and user are kept.
         */
        public CaptchaConfiguration build(Context context) {
            return new CaptchaConfiguration(this);
        }
    }
}
