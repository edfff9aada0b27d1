package app.model;

/**
 * Event priority that PriorityMapping maps to and from its stored number.
 */
public enum ColumnType {
    DEFAULT,
    VERY_LOW,
    HIGHEST
}
