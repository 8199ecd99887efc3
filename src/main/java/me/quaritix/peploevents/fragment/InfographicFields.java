/*
 * Holds and converts the result of a GraphQL selection on Infographic that keeps its lanes and its
 * lines. Each lane's data comes from the infographicLaneFields fragment and each line's from
 * infographicLineFields. InfographicFields.Mapper reads __typename and then both lists, passing
 * each item to Lane.Mapper or Line.Mapper. Those read the item's type name through readConditional
 * and let their Fragments.Mapper build the matching fragment object, and only when that type name
 * is one the fragment accepts. marshaller walks the tree the other way into one writer. Lane and
 * Line share the same shape, with their own Fragments class each.
 */
package me.quaritix.peploevents.fragment;

import com.apollographql.apollo.api.FragmentResponseFieldMapper;
import com.apollographql.apollo.api.GraphqlFragment;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseFieldMapper;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseReader;
import com.apollographql.apollo.api.ResponseWriter;
import com.apollographql.apollo.api.internal.Utils;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.annotation.Nonnull;

/**
 * Immutable infographic selection: its time lanes and the lines drawn across them, each carrying
 * its own fragment.
 */
public class InfographicFields implements GraphqlFragment  {
  /**
   * The nested selections spread infographicLaneFields and infographicLineFields, so this text
   * is only complete together with those two FRAGMENT_DEFINITIONs.
   */
  public static final String FRAGMENT_DEFINITION = "fragment infographicFields on Infographic {\n" +
      "  __typename\n" +
      "  lanes {\n" +
      "    __typename\n" +
      "    ...infographicLaneFields\n" +
      "  }\n" +
      "  lines {\n" +
      "    __typename\n" +
      "    ...infographicLineFields\n" +
      "  }\n" +
      "}";

  /**
   * Index 0 is __typename, index 1 the lanes list and index 2 the lines list; marshaller and
   * Mapper both address fields by these indexes. Both lists are marked non-optional.
   */
  static final ResponseField[] $responseFields = {
    ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
    ResponseField.forObjectList("lanes", "lanes", null, false, Collections.emptyList()),
    ResponseField.forObjectList("lines", "lines", null, false, Collections.emptyList())
  };

  /**
   * Type names this fragment applies to, for enclosing selections that test a type name before
   * mapping it.
   */
  public static final List<String> POSSIBLE_TYPES = Collections.unmodifiableList(
      Arrays.asList("Infographic"));

  @Nonnull final String __typename;

  @Nonnull final List<Lane> lanes;

  @Nonnull final List<Line> lines;

  /**
   * Cached on the first toString call; if two threads race, both build the same text.
   */
  private volatile String $toString;

  private volatile int $hashCode;

  /**
   * Set only after $hashCode is written, and both are volatile, so a thread that reads true also
   * reads the stored hash.
   */
  private volatile boolean $hashCodeMemoized;

  /**
   * All three values are required; a null fails here with the message given.
   */
  public InfographicFields(@Nonnull String __typename, @Nonnull List<Lane> lanes,
      @Nonnull List<Line> lines) {
    this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    this.lanes = Utils.checkNotNull(lanes, "lanes == null");
    this.lines = Utils.checkNotNull(lines, "lines == null");
  }

  @Nonnull
  public String __typename() {
    return this.__typename;
  }

  @Nonnull
  public List<Lane> lanes() {
    return this.lanes;
  }

  @Nonnull
  public List<Line> lines() {
    return this.lines;
  }

  @Override
  public ResponseFieldMarshaller marshaller() {
    // Writes __typename, then all lanes, then all lines, in the order of $responseFields. Each
    // item writes itself through its own marshaller.
    return new ResponseFieldMarshaller() {
      @Override
      public void marshal(ResponseWriter writer) {
        writer.writeString($responseFields[0], InfographicFields.this.__typename);
        writer.writeList($responseFields[1], new ResponseWriter.ListWriter() {
          @Override
          public void write(ResponseWriter.ListItemWriter listItemWriter) {
            for (Lane $item : InfographicFields.this.lanes) {
              listItemWriter.writeObject($item.marshaller());
            }
          }
        });
        writer.writeList($responseFields[2], new ResponseWriter.ListWriter() {
          @Override
          public void write(ResponseWriter.ListItemWriter listItemWriter) {
            for (Line $item : InfographicFields.this.lines) {
              listItemWriter.writeObject($item.marshaller());
            }
          }
        });
      }
    };
  }

  @Override
  public String toString() {
    // The lists print through their own toString, so the text nests each Lane and Line string.
    if ($toString == null) {
      $toString = "InfographicFields{"
        + "__typename=" + __typename + ", "
        + "lanes=" + lanes + ", "
        + "lines=" + lines
      + "}";
    }
    return $toString;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof InfographicFields) {
      InfographicFields that = (InfographicFields) o;
      // All three fields must match, and List.equals compares item by item in order, so the same
      // lanes in a different order do not compare equal.
      return this.__typename.equals(that.__typename)
       && this.lanes.equals(that.lanes)
       && this.lines.equals(that.lines);
    }
    return false;
  }

  @Override
  public int hashCode() {
    if (!$hashCodeMemoized) {
      // Multiply by 1000003 before each XOR, so the order in which fields are mixed in matters,
      // and int overflow wraps. For example, if all three field hashes were 0 the result would be
      // 1000003 cubed wrapped to an int, which is 583896283. The hash is computed once and does
      // not follow later changes to the lists.
      int h = 1;
      h *= 1000003;
      h ^= __typename.hashCode();
      h *= 1000003;
      h ^= lanes.hashCode();
      h *= 1000003;
      h ^= lines.hashCode();
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  /**
   * One Lane.Mapper and one Line.Mapper are created per Mapper and reused for every item of the
   * two lists.
   */
  public static final class Mapper implements ResponseFieldMapper<InfographicFields> {
    final Lane.Mapper laneFieldMapper = new Lane.Mapper();
    final Line.Mapper lineFieldMapper = new Line.Mapper();

    @Override
    public InfographicFields map(ResponseReader reader) {
      final String __typename = reader.readString($responseFields[0]);
      // Each list entry is read as an object and handed to laneFieldMapper; if any item fails to
      // map, no InfographicFields is built.
      final List<Lane> lanes = reader.readList($responseFields[1], new ResponseReader.ListReader<Lane>() {
        @Override
        public Lane read(ResponseReader.ListItemReader reader) {
          return reader.readObject(new ResponseReader.ObjectReader<Lane>() {
            @Override
            public Lane read(ResponseReader reader) {
              return laneFieldMapper.map(reader);
            }
          });
        }
      });
      // Same pattern as lanes, with lineFieldMapper for each entry.
      final List<Line> lines = reader.readList($responseFields[2], new ResponseReader.ListReader<Line>() {
        @Override
        public Line read(ResponseReader.ListItemReader reader) {
          return reader.readObject(new ResponseReader.ObjectReader<Line>() {
            @Override
            public Line read(ResponseReader reader) {
              return lineFieldMapper.map(reader);
            }
          });
        }
      });
      return new InfographicFields(__typename, lanes, lines);
    }
  }

  /**
   * One lane item: its __typename plus, in fragments, the data selected by infographicLaneFields.
   */
  public static class Lane {
    /**
     * The fragment entry is keyed on __typename and lists InfographicLane as its type condition;
     * Mapper reads it through readConditional.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forFragment("__typename", "__typename", Arrays.asList("InfographicLane"))
    };

    @Nonnull final String __typename;

    @Nonnull private final Fragments fragments;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public Lane(@Nonnull String __typename, @Nonnull Fragments fragments) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    @Nonnull
    public String __typename() {
      return this.__typename;
    }

    @Nonnull
    public Fragments fragments() {
      return this.fragments;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], Lane.this.__typename);
          // The fragment's fields are written into the same writer, so they appear beside
          // __typename in the lane's object.
          Lane.this.fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Lane{"
          + "__typename=" + __typename + ", "
          + "fragments=" + fragments
        + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Lane) {
        Lane that = (Lane) o;
        return this.__typename.equals(that.__typename)
         && this.fragments.equals(that.fragments);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= fragments.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Lane> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public Lane map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // readConditional hands the type name to the callback; Fragments.Mapper uses it to decide
        // whether infographicLaneFields can be read.
        final Fragments fragments = reader.readConditional($responseFields[1], new ResponseReader.ConditionalTypeReader<Fragments>() {
          @Override
          public Fragments read(String conditionalType, ResponseReader reader) {
            return fragmentsFieldMapper.map(reader, conditionalType);
          }
        });
        return new Lane(__typename, fragments);
      }
    }

    /**
     * Holds the one fragment spread into a lane; its constructor refuses null.
     */
    public static class Fragments {
      @Nonnull final InfographicLaneFields infographicLaneFields;

      private volatile String $toString;

      private volatile int $hashCode;

      private volatile boolean $hashCodeMemoized;

      public Fragments(@Nonnull InfographicLaneFields infographicLaneFields) {
        this.infographicLaneFields = Utils.checkNotNull(infographicLaneFields, "infographicLaneFields == null");
      }

      @Nonnull
      public InfographicLaneFields infographicLaneFields() {
        return this.infographicLaneFields;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            final InfographicLaneFields $infographicLaneFields = infographicLaneFields;
            if ($infographicLaneFields != null) {
              $infographicLaneFields.marshaller().marshal(writer);
            }
          }
        };
      }

      @Override
      public String toString() {
        if ($toString == null) {
          $toString = "Fragments{"
            + "infographicLaneFields=" + infographicLaneFields
          + "}";
        }
        return $toString;
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof Fragments) {
          Fragments that = (Fragments) o;
          return this.infographicLaneFields.equals(that.infographicLaneFields);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= infographicLaneFields.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      public static final class Mapper implements FragmentResponseFieldMapper<Fragments> {
        final InfographicLaneFields.Mapper infographicLaneFieldsFieldMapper = new InfographicLaneFields.Mapper();

        @Nonnull
        @Override
        public Fragments map(ResponseReader reader, @Nonnull String conditionalType) {
          // The value stays null unless conditionalType is in
          // InfographicLaneFields.POSSIBLE_TYPES. Then checkNotNull fails, and the lane cannot be
          // mapped.
          InfographicLaneFields infographicLaneFields = null;
          if (InfographicLaneFields.POSSIBLE_TYPES.contains(conditionalType)) {
            infographicLaneFields = infographicLaneFieldsFieldMapper.map(reader);
          }
          return new Fragments(Utils.checkNotNull(infographicLaneFields, "infographicLaneFields == null"));
        }
      }
    }
  }

  /**
   * One line item, built the same way as Lane but carrying infographicLineFields.
   */
  public static class Line {
    /**
     * Type condition for the fragment entry is InfographicLine.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forFragment("__typename", "__typename", Arrays.asList("InfographicLine"))
    };

    @Nonnull final String __typename;

    @Nonnull private final Fragments fragments;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public Line(@Nonnull String __typename, @Nonnull Fragments fragments) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    @Nonnull
    public String __typename() {
      return this.__typename;
    }

    @Nonnull
    public Fragments fragments() {
      return this.fragments;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], Line.this.__typename);
          // Line's fragment fields go into the same writer, beside __typename.
          Line.this.fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Line{"
          + "__typename=" + __typename + ", "
          + "fragments=" + fragments
        + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Line) {
        Line that = (Line) o;
        return this.__typename.equals(that.__typename)
         && this.fragments.equals(that.fragments);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= fragments.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Line> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public Line map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // The type name passed to the callback is tested in Fragments.Mapper before
        // infographicLineFields is read.
        final Fragments fragments = reader.readConditional($responseFields[1], new ResponseReader.ConditionalTypeReader<Fragments>() {
          @Override
          public Fragments read(String conditionalType, ResponseReader reader) {
            return fragmentsFieldMapper.map(reader, conditionalType);
          }
        });
        return new Line(__typename, fragments);
      }
    }

    /**
     * Holds the one fragment spread into a line; its constructor refuses null.
     */
    public static class Fragments {
      @Nonnull final InfographicLineFields infographicLineFields;

      private volatile String $toString;

      private volatile int $hashCode;

      private volatile boolean $hashCodeMemoized;

      public Fragments(@Nonnull InfographicLineFields infographicLineFields) {
        this.infographicLineFields = Utils.checkNotNull(infographicLineFields, "infographicLineFields == null");
      }

      @Nonnull
      public InfographicLineFields infographicLineFields() {
        return this.infographicLineFields;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            final InfographicLineFields $infographicLineFields = infographicLineFields;
            if ($infographicLineFields != null) {
              $infographicLineFields.marshaller().marshal(writer);
            }
          }
        };
      }

      @Override
      public String toString() {
        if ($toString == null) {
          $toString = "Fragments{"
            + "infographicLineFields=" + infographicLineFields
          + "}";
        }
        return $toString;
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof Fragments) {
          Fragments that = (Fragments) o;
          return this.infographicLineFields.equals(that.infographicLineFields);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= infographicLineFields.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      public static final class Mapper implements FragmentResponseFieldMapper<Fragments> {
        final InfographicLineFields.Mapper infographicLineFieldsFieldMapper = new InfographicLineFields.Mapper();

        @Nonnull
        @Override
        public Fragments map(ResponseReader reader, @Nonnull String conditionalType) {
          // The value stays null unless conditionalType is in
          // InfographicLineFields.POSSIBLE_TYPES. Then checkNotNull fails, and the line cannot be
          // mapped.
          InfographicLineFields infographicLineFields = null;
          if (InfographicLineFields.POSSIBLE_TYPES.contains(conditionalType)) {
            infographicLineFields = infographicLineFieldsFieldMapper.map(reader);
          }
          return new Fragments(Utils.checkNotNull(infographicLineFields, "infographicLineFields == null"));
        }
      }
    }
  }
}
