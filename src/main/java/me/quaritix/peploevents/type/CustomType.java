package me.quaritix.peploevents.type;

import com.apollographql.apollo.api.ScalarType;

import java.util.Date;

/**
 * The custom scalars of the schema. DATETIME is decoded by the adapter the client registers for it;
 * ID has no adapter and is passed through as the String the server sends.
 */
public enum CustomType implements ScalarType {
  DATETIME {
    @Override
    public String typeName() {
      return "DateTime";
    }

    @Override
    public Class javaType() {
      return Date.class;
    }
  },

  ID {
    @Override
    public String typeName() {
      return "ID";
    }

    @Override
    public Class javaType() {
      return String.class;
    }
  }
}
