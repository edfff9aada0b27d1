package im.types;

import enums.NumberedEnum;

/**
 * Each constant's number is what getNumber returns; keep the numbers unique and stable.
 */
public enum MessageType implements NumberedEnum {
  UNKNOWN(0),

  DATA_MESSAGE(1),

  TOPIC(2),

  DISPLAY_NOTIFICATION(3);

  public final int value;

  /**
   * @param value The number of the message type.
   */
  MessageType(int value) {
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
