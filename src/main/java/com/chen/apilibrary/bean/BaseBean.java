package com.chen.apilibrary.bean;

import java.io.Serializable;

/**
 * Common base of the request, response and model beans. Serializable, so beans can travel in
 * intent extras.
 */
public class BaseBean implements Serializable {
}
