package me.quaritix.peploevents.type;

/**
 * Kind of an attachment. Constants carry the schema value names as they are, so valueOf maps the
 * server's string directly.
 */
public enum AttachmentType {
  PDF,

  VIDEO
}
