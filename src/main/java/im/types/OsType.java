/*
 * Client platform kinds, each carrying a fixed integer code from 0 to 3 that getNumber returns; 0
 * marks an unknown OS.
 */
package im.types;

import enums.NumberedEnum;

public enum OsType implements NumberedEnum {

  UNKNOWN_OS(0),

  ANDROID(1),

  IOS(2),

  WEB(3);

  public final int value;

  OsType(int value) {
    this.value = value;
  }

  /**
   * @return The number of the enum.
   */
  @Override
  public final int getNumber() {
    return value;
  }

}
