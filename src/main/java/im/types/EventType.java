/*
 * Event kinds, each carrying a fixed integer code from 0 to 2 that getNumber returns.
 */
package im.types;

import enums.NumberedEnum;

public enum EventType implements NumberedEnum {
  UNKNOWN_EVENT(0),

  MESSAGE_DELIVERED(1),

  MESSAGE_OPEN(2);

  public final int value;

  EventType(int value) {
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
