package enums;

/**
 * An enum whose constants carry a fixed number (im.types EventType, MessageType, OsType).
 */
public interface NumberedEnum {
    int getNumber();
}
