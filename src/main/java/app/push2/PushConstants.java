/*
 * DEFAULT (0) is the starting value of PushCounter's counts.
 */
package app.push2;

// 推送相关常量
public final class PushConstants {

  public static final int DEFAULT = 0;

}
