package com.pelrira.wallet.model;

import com.chen.apilibrary.bean.BaseBean;

/**
 * The real-name record inside a trade order detail; the app reads none of its fields.
 */
public class RealNameInfoBean extends BaseBean {
}
