package me.quaritix.peploevents.type;

/**
 * State of a quiz. Constants carry the schema value names as they are, so valueOf maps the
 * server's string directly.
 */
public enum QuizState {
  OFFLINE,

  CLOSE,

  OPEN
}
