/*
 * Reads an event's id, name, optional infographic list and required planning list from a GraphQL
 * response into immutable objects, and writes them back out. The top Mapper reads $responseFields
 * by index and maps each list item through Infographic.Mapper or Planning.Mapper. Each of those
 * reads the item's __typename and then calls a Fragments.Mapper, which builds InfographicFields or
 * PlanningFields when that name is in the fragment's POSSIBLE_TYPES. marshaller mirrors this,
 * writing each item's __typename followed by its fragment fields, and toString and hashCode are
 * computed once and cached.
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
import javax.annotation.Nullable;

import me.quaritix.peploevents.type.CustomType;

/**
 * Immutable event selection for the planning screen. Each infographic and planning item carries its
 * own fragment; infographic may be null, planning may not.
 */
public class EventFields implements GraphqlFragment  {
  /**
   * The nested selections spread infographicFields and planningFields, so this text is only
   * complete together with those FRAGMENT_DEFINITIONs and the fragments they spread.
   */
  public static final String FRAGMENT_DEFINITION = "fragment eventFields on Event {\n" +
      "  __typename\n" +
      "  id\n" +
      "  name\n" +
      "  infographic {\n" +
      "    __typename\n" +
      "    ...infographicFields\n" +
      "  }\n" +
      "  planning {\n" +
      "    __typename\n" +
      "    ...planningFields\n" +
      "  }\n" +
      "}";

  /**
   * Positions 0 to 4 tie this array to the reads in Mapper and the writes in marshaller.
   * infographic is declared optional, while planning is required.
   */
  static final ResponseField[] $responseFields = {
    ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
    ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.emptyList()),
    ResponseField.forString("name", "name", null, true, Collections.emptyList()),
    ResponseField.forObjectList("infographic", "infographic", null, true, Collections.emptyList()),
    ResponseField.forObjectList("planning", "planning", null, false, Collections.emptyList())
  };

  public static final List<String> POSSIBLE_TYPES = Collections.unmodifiableList(
      Arrays.asList("Event"));

  @Nonnull final String __typename;

  @Nonnull final String id;

  @Nullable final String name;

  /**
   * A null value here means the list was absent, which is distinct from an empty list; equals,
   * hashCode and marshaller each handle the null case separately.
   */
  @Nullable final List<Infographic> infographic;

  @Nonnull final List<Planning> planning;

  private volatile String $toString;

  private volatile int $hashCode;

  private volatile boolean $hashCodeMemoized;

  /**
   * Checks __typename, id and planning in that order; name and infographic may be null, and either
   * list may be empty.
   */
  public EventFields(@Nonnull String __typename, @Nonnull String id, @Nullable String name,
      @Nullable List<Infographic> infographic, @Nonnull List<Planning> planning) {
    this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    this.id = Utils.checkNotNull(id, "id == null");
    this.name = name;
    this.infographic = infographic;
    this.planning = Utils.checkNotNull(planning, "planning == null");
  }

  @Nonnull
  public String __typename() {
    return this.__typename;
  }

  @Nonnull
  public String id() {
    return this.id;
  }

  @Nullable
  public String name() {
    return this.name;
  }

  @Nullable
  public List<Infographic> infographic() {
    return this.infographic;
  }

  @Nonnull
  public List<Planning> planning() {
    return this.planning;
  }

  @Override
  public ResponseFieldMarshaller marshaller() {
    return new ResponseFieldMarshaller() {
      @Override
      public void marshal(ResponseWriter writer) {
        writer.writeString($responseFields[0], EventFields.this.__typename);
        writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], EventFields.this.id);
        writer.writeString($responseFields[2], EventFields.this.name);
        // When infographic is null, a null ListWriter is passed instead of one that writes
        // nothing, which keeps an absent list apart from an empty one.
        writer.writeList($responseFields[3], EventFields.this.infographic != null ? new ResponseWriter.ListWriter() {
          @Override
          public void write(ResponseWriter.ListItemWriter listItemWriter) {
            for (Infographic $item : EventFields.this.infographic) {
              listItemWriter.writeObject($item.marshaller());
            }
          }
        } : null);
        // planning is never null, so its ListWriter is always supplied, and the items are written
        // in list order.
        writer.writeList($responseFields[4], new ResponseWriter.ListWriter() {
          @Override
          public void write(ResponseWriter.ListItemWriter listItemWriter) {
            for (Planning $item : EventFields.this.planning) {
              listItemWriter.writeObject($item.marshaller());
            }
          }
        });
      }
    };
  }

  @Override
  public String toString() {
    // Built once, including each list item's toString output; later calls return the cached
    // string.
    if ($toString == null) {
      $toString = "EventFields{"
        + "__typename=" + __typename + ", "
        + "id=" + id + ", "
        + "name=" + name + ", "
        + "infographic=" + infographic + ", "
        + "planning=" + planning
      + "}";
    }
    return $toString;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof EventFields) {
      EventFields that = (EventFields) o;
      // infographic is compared null-safely: a null list equals only another null list, never an
      // empty one.
      return this.__typename.equals(that.__typename)
       && this.id.equals(that.id)
       && (this.name == null ? that.name == null : this.name.equals(that.name))
       && (this.infographic == null ? that.infographic == null : this.infographic.equals(that.infographic))
       && this.planning.equals(that.planning);
    }
    return false;
  }

  @Override
  public int hashCode() {
    // h starts at 1, and for each of the five fields it is multiplied by 1000003 and XORed with
    // that field's hash, with 0 for a null name or infographic. A null infographic and an empty
    // one give different hashes, because List.hashCode of an empty list is 1, not 0. The hash is
    // stored before the flag, so a thread that sees the flag reads the full value.
    if (!$hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      h ^= __typename.hashCode();
      h *= 1000003;
      h ^= id.hashCode();
      h *= 1000003;
      h ^= (name == null) ? 0 : name.hashCode();
      h *= 1000003;
      h ^= (infographic == null) ? 0 : infographic.hashCode();
      h *= 1000003;
      h ^= planning.hashCode();
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  public static final class Mapper implements ResponseFieldMapper<EventFields> {
    /**
     * Both item mappers are created once and reused for every element of their list.
     */
    final Infographic.Mapper infographicFieldMapper = new Infographic.Mapper();
    final Planning.Mapper planningFieldMapper = new Planning.Mapper();

    @Override
    public EventFields map(ResponseReader reader) {
      final String __typename = reader.readString($responseFields[0]);
      // The cast recovers the CustomTypeField that forCustomType stored at index 1; if the array
      // order changes, this cast fails.
      final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
      final String name = reader.readString($responseFields[2]);
      // readList calls this once per element, and each element is read as an object and handed to
      // the shared Infographic.Mapper.
      final List<Infographic> infographic = reader.readList($responseFields[3], new ResponseReader.ListReader<Infographic>() {
        @Override
        public Infographic read(ResponseReader.ListItemReader reader) {
          return reader.readObject(new ResponseReader.ObjectReader<Infographic>() {
            @Override
            public Infographic read(ResponseReader reader) {
              return infographicFieldMapper.map(reader);
            }
          });
        }
      });
      // Planning items follow the same per-element path through Planning.Mapper; the constructor
      // then rejects a null list.
      final List<Planning> planning = reader.readList($responseFields[4], new ResponseReader.ListReader<Planning>() {
        @Override
        public Planning read(ResponseReader.ListItemReader reader) {
          return reader.readObject(new ResponseReader.ObjectReader<Planning>() {
            @Override
            public Planning read(ResponseReader reader) {
              return planningFieldMapper.map(reader);
            }
          });
        }
      });
      return new EventFields(__typename, id, name, infographic, planning);
    }
  }

  /**
   * Represents one infographic entry: its __typename plus a Fragments holder whose only content is
   * InfographicFields, selected by the condition type Infographic.
   */
  public static class Infographic {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forFragment("__typename", "__typename", Arrays.asList("Infographic"))
    };

    @Nonnull final String __typename;

    @Nonnull private final Fragments fragments;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public Infographic(@Nonnull String __typename, @Nonnull Fragments fragments) {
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
          writer.writeString($responseFields[0], Infographic.this.__typename);
          // The fragment's fields go into this item's writer right after __typename, at the same
          // level, matching where the spread places them.
          Infographic.this.fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Infographic{"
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
      if (o instanceof Infographic) {
        Infographic that = (Infographic) o;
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

    public static final class Mapper implements ResponseFieldMapper<Infographic> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public Infographic map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // The callback receives the item's type name and passes it on, so Fragments.Mapper can
        // check it against InfographicFields.POSSIBLE_TYPES.
        final Fragments fragments = reader.readConditional($responseFields[1], new ResponseReader.ConditionalTypeReader<Fragments>() {
          @Override
          public Fragments read(String conditionalType, ResponseReader reader) {
            return fragmentsFieldMapper.map(reader, conditionalType);
          }
        });
        return new Infographic(__typename, fragments);
      }
    }

    /**
     * Wraps exactly one InfographicFields; the constructor's check means an Infographic cannot
     * exist without it.
     */
    public static class Fragments {
      @Nonnull final InfographicFields infographicFields;

      private volatile String $toString;

      private volatile int $hashCode;

      private volatile boolean $hashCodeMemoized;

      public Fragments(@Nonnull InfographicFields infographicFields) {
        this.infographicFields = Utils.checkNotNull(infographicFields, "infographicFields == null");
      }

      @Nonnull
      public InfographicFields infographicFields() {
        return this.infographicFields;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            final InfographicFields $infographicFields = infographicFields;
            if ($infographicFields != null) {
              $infographicFields.marshaller().marshal(writer);
            }
          }
        };
      }

      @Override
      public String toString() {
        if ($toString == null) {
          $toString = "Fragments{"
            + "infographicFields=" + infographicFields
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
          return this.infographicFields.equals(that.infographicFields);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= infographicFields.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      public static final class Mapper implements FragmentResponseFieldMapper<Fragments> {
        final InfographicFields.Mapper infographicFieldsFieldMapper = new InfographicFields.Mapper();

        /**
         * If an item's type name is not in InfographicFields.POSSIBLE_TYPES, infographicFields
         * stays null and checkNotNull fails with "infographicFields == null". That exception
         * leaves EventFields.Mapper.map, since nothing here catches it.
         */
        @Nonnull
        @Override
        public Fragments map(ResponseReader reader, @Nonnull String conditionalType) {
          InfographicFields infographicFields = null;
          if (InfographicFields.POSSIBLE_TYPES.contains(conditionalType)) {
            infographicFields = infographicFieldsFieldMapper.map(reader);
          }
          return new Fragments(Utils.checkNotNull(infographicFields, "infographicFields == null"));
        }
      }
    }
  }

  /**
   * Has the same structure as Infographic, for one planning entry carrying the PlanningFields
   * spread under the condition type Planning.
   */
  public static class Planning {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forFragment("__typename", "__typename", Arrays.asList("Planning"))
    };

    @Nonnull final String __typename;

    @Nonnull private final Fragments fragments;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public Planning(@Nonnull String __typename, @Nonnull Fragments fragments) {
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
          writer.writeString($responseFields[0], Planning.this.__typename);
          // The fragment's fields are written right after __typename, inside the same list item.
          Planning.this.fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Planning{"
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
      if (o instanceof Planning) {
        Planning that = (Planning) o;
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

    public static final class Mapper implements ResponseFieldMapper<Planning> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public Planning map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Passes the item's type name through to Fragments.Mapper, which decides whether
        // PlanningFields can be read.
        final Fragments fragments = reader.readConditional($responseFields[1], new ResponseReader.ConditionalTypeReader<Fragments>() {
          @Override
          public Fragments read(String conditionalType, ResponseReader reader) {
            return fragmentsFieldMapper.map(reader, conditionalType);
          }
        });
        return new Planning(__typename, fragments);
      }
    }

    /**
     * Wraps exactly one PlanningFields, which the constructor requires.
     */
    public static class Fragments {
      @Nonnull final PlanningFields planningFields;

      private volatile String $toString;

      private volatile int $hashCode;

      private volatile boolean $hashCodeMemoized;

      public Fragments(@Nonnull PlanningFields planningFields) {
        this.planningFields = Utils.checkNotNull(planningFields, "planningFields == null");
      }

      @Nonnull
      public PlanningFields planningFields() {
        return this.planningFields;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            final PlanningFields $planningFields = planningFields;
            if ($planningFields != null) {
              $planningFields.marshaller().marshal(writer);
            }
          }
        };
      }

      @Override
      public String toString() {
        if ($toString == null) {
          $toString = "Fragments{"
            + "planningFields=" + planningFields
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
          return this.planningFields.equals(that.planningFields);
        }
        return false;
      }

      @Override
      public int hashCode() {
        // With a single field the result is 1000003 ^ planningFields.hashCode(), cached after the
        // first call; the value is stored before the flag, so a reader that sees the flag also
        // sees the value.
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= planningFields.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      public static final class Mapper implements FragmentResponseFieldMapper<Fragments> {
        final PlanningFields.Mapper planningFieldsFieldMapper = new PlanningFields.Mapper();

        /**
         * Reads PlanningFields only when conditionalType is in PlanningFields.POSSIBLE_TYPES;
         * otherwise checkNotNull fails with "planningFields == null". Because planning is a
         * required list with no catch around it, one unmatched item fails the mapping of the whole
         * event.
         */
        @Nonnull
        @Override
        public Fragments map(ResponseReader reader, @Nonnull String conditionalType) {
          PlanningFields planningFields = null;
          if (PlanningFields.POSSIBLE_TYPES.contains(conditionalType)) {
            planningFields = planningFieldsFieldMapper.map(reader);
          }
          return new Fragments(Utils.checkNotNull(planningFields, "planningFields == null"));
        }
      }
    }
  }
}
