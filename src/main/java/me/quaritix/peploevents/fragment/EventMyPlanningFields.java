/*
 * Holds and converts the result of a GraphQL selection on Event that keeps only its planning list,
 * where each item's data comes from the planningFields fragment. Mapper builds an
 * EventMyPlanningFields by reading __typename and then each planning item through Planning.Mapper.
 * Planning.Mapper hands the item's reader and type name on to Planning.Fragments.Mapper, which
 * builds a PlanningFields. marshaller walks the same tree the other way, writing each level's
 * __typename and then its children into one writer. Each class keeps its values in final fields
 * and caches its hash and string in volatile fields on first use.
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
 * Immutable event selection for My planning: only the planning days, each carrying the
 * planningFields fragment.
 */
public class EventMyPlanningFields implements GraphqlFragment  {
  /**
   * The nested selection spreads planningFields, so this text is only complete together with
   * PlanningFields.FRAGMENT_DEFINITION and the fragments that one spreads.
   */
  public static final String FRAGMENT_DEFINITION = "fragment eventMyPlanningFields on Event {\n" +
      "  __typename\n" +
      "  planning {\n" +
      "    __typename\n" +
      "    ...planningFields\n" +
      "  }\n" +
      "}";

  /**
   * Index 0 is __typename and index 1 is the planning object list; marshaller and Mapper address
   * the fields by these indexes, so reordering the array means changing both. The false argument
   * marks both fields as non-optional.
   */
  static final ResponseField[] $responseFields = {
    ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
    ResponseField.forObjectList("planning", "planning", null, false, Collections.emptyList())
  };

  /**
   * Type names this fragment applies to; an enclosing selection can test a type name against it,
   * the way Planning.Fragments.Mapper tests PlanningFields.POSSIBLE_TYPES.
   */
  public static final List<String> POSSIBLE_TYPES = Collections.unmodifiableList(
      Arrays.asList("Event"));

  @Nonnull final String __typename;

  @Nonnull final List<Planning> planning;

  /**
   * Built on the first toString call and reused afterwards; two threads racing may each build it,
   * but both get the same text.
   */
  private volatile String $toString;

  private volatile int $hashCode;

  /**
   * hashCode writes $hashCode before setting this flag, and both are volatile, so a thread that
   * sees the flag true also sees the finished hash.
   */
  private volatile boolean $hashCodeMemoized;

  /**
   * Both arguments are required; a null fails here with the message given, so an instance never
   * holds a null field.
   */
  public EventMyPlanningFields(@Nonnull String __typename, @Nonnull List<Planning> planning) {
    this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    this.planning = Utils.checkNotNull(planning, "planning == null");
  }

  @Nonnull
  public String __typename() {
    return this.__typename;
  }

  @Nonnull
  public List<Planning> planning() {
    return this.planning;
  }

  @Override
  public ResponseFieldMarshaller marshaller() {
    // Writes __typename first, then the planning list, with each item marshalling itself; an empty
    // list is written as an empty list.
    return new ResponseFieldMarshaller() {
      @Override
      public void marshal(ResponseWriter writer) {
        writer.writeString($responseFields[0], EventMyPlanningFields.this.__typename);
        writer.writeList($responseFields[1], new ResponseWriter.ListWriter() {
          @Override
          public void write(ResponseWriter.ListItemWriter listItemWriter) {
            for (Planning $item : EventMyPlanningFields.this.planning) {
              listItemWriter.writeObject($item.marshaller());
            }
          }
        });
      }
    };
  }

  @Override
  public String toString() {
    if ($toString == null) {
      $toString = "EventMyPlanningFields{"
        + "__typename=" + __typename + ", "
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
    if (o instanceof EventMyPlanningFields) {
      EventMyPlanningFields that = (EventMyPlanningFields) o;
      // List.equals compares item by item in order, so the same days in a different order are not
      // equal.
      return this.__typename.equals(that.__typename)
       && this.planning.equals(that.planning);
    }
    return false;
  }

  @Override
  public int hashCode() {
    if (!$hashCodeMemoized) {
      // Each field is mixed in by multiplying by 1000003 and then XOR-ing its hash, with int
      // overflow wrapping. For example, if both field hashes were 0 the result would be 1000003 ×
      // 1000003 = 1000006000009, which wraps to -721379959. The value reflects the list contents
      // at the first call and is not recomputed.
      int h = 1;
      h *= 1000003;
      h ^= __typename.hashCode();
      h *= 1000003;
      h ^= planning.hashCode();
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  /**
   * One Planning.Mapper is created per Mapper and reused for every item of the list.
   */
  public static final class Mapper implements ResponseFieldMapper<EventMyPlanningFields> {
    final Planning.Mapper planningFieldMapper = new Planning.Mapper();

    @Override
    public EventMyPlanningFields map(ResponseReader reader) {
      final String __typename = reader.readString($responseFields[0]);
      final List<Planning> planning = reader.readList($responseFields[1], new ResponseReader.ListReader<Planning>() {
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
      return new EventMyPlanningFields(__typename, planning);
    }
  }

  public static class Planning {
    /**
     * The fragment entry is keyed on __typename and lists Planning as its type condition; Mapper
     * reads it with readConditional, which hands the type name to Fragments.Mapper.
     */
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
          // The fragment's fields go into the same writer, so they sit beside __typename in the
          // item's object rather than in a nested one.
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
        // The conditionalType passed to the callback decides in Fragments.Mapper whether
        // planningFields can be read.
        final Fragments fragments = reader.readConditional($responseFields[1], new ResponseReader.ConditionalTypeReader<Fragments>() {
          @Override
          public Fragments read(String conditionalType, ResponseReader reader) {
            return fragmentsFieldMapper.map(reader, conditionalType);
          }
        });
        return new Planning(__typename, fragments);
      }
    }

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

        @Nonnull
        @Override
        public Fragments map(ResponseReader reader, @Nonnull String conditionalType) {
          // planningFields stays null unless conditionalType is one of
          // PlanningFields.POSSIBLE_TYPES; in that case checkNotNull fails and mapping the whole
          // response stops.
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
