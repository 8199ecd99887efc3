package me.quaritix.peploevents.type;

/**
 * Platform of a push endpoint. The constant keeps the schema value's mixed case, because the
 * variable is sent as its name().
 */
public enum Platform {
  Android
}
