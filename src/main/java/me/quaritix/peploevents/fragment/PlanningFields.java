/*
 * Represents one planning day of an event: a day number, an optional display label and an ordered
 * list of agenda items, each wrapping the agendaFields fragment. Reading runs top-down.
 * PlanningFields.Mapper reads the scalars, then a list whose items go through Agenda.Mapper.
 * Agenda.Mapper reads the item's type name and hands the conditional part to Fragments.Mapper,
 * which maps AgendaFields only when that name is among its possible types. Writing runs the same
 * chain through nested marshallers. Every level checks its required parts in the constructor and
 * caches toString and hashCode after first use.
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

/**
 * Immutable planning selection: one day of the event and its agenda entries. Each agenda item
 * carries the agendaFields fragment.
 */
public class PlanningFields implements GraphqlFragment  {
  /**
   * The nested selection spreads agendaFields, so this text is only complete together with
   * AgendaFields.FRAGMENT_DEFINITION and the fragments that one spreads.
   */
  public static final String FRAGMENT_DEFINITION = "fragment planningFields on Planning {\n" +
      "  __typename\n" +
      "  day\n" +
      "  displayDay\n" +
      "  agenda {\n" +
      "    __typename\n" +
      "    ...agendaFields\n" +
      "  }\n" +
      "}";

  /**
   * The index order here is the contract shared by marshaller() and Mapper.map(). Index 3 is an
   * object list whose items are read and written as Agenda objects, one object per element.
   */
  static final ResponseField[] $responseFields = {
    ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
    ResponseField.forInt("day", "day", null, false, Collections.emptyList()),
    ResponseField.forString("displayDay", "displayDay", null, true, Collections.emptyList()),
    ResponseField.forObjectList("agenda", "agenda", null, false, Collections.emptyList())
  };

  /**
   * Type names this fragment applies to, for callers checking whether a conditional type name
   * matches before mapping.
   */
  public static final List<String> POSSIBLE_TYPES = Collections.unmodifiableList(
      Arrays.asList("Planning"));

  @Nonnull final String __typename;

  /**
   * day is declared non-null, so it is held as a primitive int.
   */
  final int day;

  @Nullable final String displayDay;

  /**
   * The constructor stores the list reference it is given without copying it. The list must not
   * change afterwards, because toString and hashCode are cached and equals depends on its order.
   */
  @Nonnull final List<Agenda> agenda;

  private volatile String $toString;

  private volatile int $hashCode;

  private volatile boolean $hashCodeMemoized;

  public PlanningFields(@Nonnull String __typename, int day, @Nullable String displayDay,
      @Nonnull List<Agenda> agenda) {
    this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    this.day = day;
    this.displayDay = displayDay;
    // An empty agenda list is accepted; only a null list is rejected with "agenda == null".
    this.agenda = Utils.checkNotNull(agenda, "agenda == null");
  }

  @Nonnull
  public String __typename() {
    return this.__typename;
  }

  public int day() {
    return this.day;
  }

  @Nullable
  public String displayDay() {
    return this.displayDay;
  }

  @Nonnull
  public List<Agenda> agenda() {
    return this.agenda;
  }

  @Override
  public ResponseFieldMarshaller marshaller() {
    return new ResponseFieldMarshaller() {
      @Override
      public void marshal(ResponseWriter writer) {
        writer.writeString($responseFields[0], PlanningFields.this.__typename);
        writer.writeInt($responseFields[1], PlanningFields.this.day);
        writer.writeString($responseFields[2], PlanningFields.this.displayDay);
        // The ResponseWriter calls this list writer back. It writes one object per agenda item in
        // list order, each through that item's own marshaller, and writes no items for an empty
        // agenda.
        writer.writeList($responseFields[3], new ResponseWriter.ListWriter() {
          @Override
          public void write(ResponseWriter.ListItemWriter listItemWriter) {
            for (Agenda $item : PlanningFields.this.agenda) {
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
      $toString = "PlanningFields{"
        + "__typename=" + __typename + ", "
        + "day=" + day + ", "
        + "displayDay=" + displayDay + ", "
        + "agenda=" + agenda
      + "}";
    }
    return $toString;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof PlanningFields) {
      PlanningFields that = (PlanningFields) o;
      return this.__typename.equals(that.__typename)
       && this.day == that.day
       && (this.displayDay == null ? that.displayDay == null : this.displayDay.equals(that.displayDay))
       && this.agenda.equals(that.agenda);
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
      // day is xor-ed in as its plain int value; for example, day 3 flips the two lowest bits of
      // h.
      h ^= day;
      h *= 1000003;
      h ^= (displayDay == null) ? 0 : displayDay.hashCode();
      h *= 1000003;
      // List.hashCode combines element hashes in order, and each Agenda supplies its own cached
      // hash.
      h ^= agenda.hashCode();
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  public static final class Mapper implements ResponseFieldMapper<PlanningFields> {
    /**
     * One Agenda mapper is created per PlanningFields.Mapper and reused for every list element.
     */
    final Agenda.Mapper agendaFieldMapper = new Agenda.Mapper();

    @Override
    public PlanningFields map(ResponseReader reader) {
      final String __typename = reader.readString($responseFields[0]);
      final int day = reader.readInt($responseFields[1]);
      final String displayDay = reader.readString($responseFields[2]);
      // readList calls this ListReader once per element. Each element is read as a nested object,
      // and that object's reader is handed to Agenda.Mapper.
      final List<Agenda> agenda = reader.readList($responseFields[3], new ResponseReader.ListReader<Agenda>() {
        @Override
        public Agenda read(ResponseReader.ListItemReader reader) {
          return reader.readObject(new ResponseReader.ObjectReader<Agenda>() {
            @Override
            public Agenda read(ResponseReader reader) {
              return agendaFieldMapper.map(reader);
            }
          });
        }
      });
      // A null type name or agenda list stops mapping here through the constructor checks.
      return new PlanningFields(__typename, day, displayDay, agenda);
    }
  }

  /**
   * One agenda entry: its type name plus a Fragments holder, so the agendaFields data is reached
   * through fragments().agendaFields().
   */
  public static class Agenda {
    /**
     * Index 1 is a fragment field tied to __typename with the type condition Agenda. Reading it
     * gives the fragments mapper the type name and the same object's reader, so no separate key is
     * read.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forFragment("__typename", "__typename", Arrays.asList("Agenda"))
    };

    @Nonnull final String __typename;

    @Nonnull private final Fragments fragments;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public Agenda(@Nonnull String __typename, @Nonnull Fragments fragments) {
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
          writer.writeString($responseFields[0], Agenda.this.__typename);
          // The fragment's fields go into the same writer rather than a nested object, so they sit
          // beside __typename in the written item.
          Agenda.this.fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Agenda{"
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
      if (o instanceof Agenda) {
        Agenda that = (Agenda) o;
        return this.__typename.equals(that.__typename)
         && this.fragments.equals(that.fragments);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Same mixing as the outer class, over the type name and then the fragments holder, each
      // step multiplying by 1000003 before the xor.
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

    public static final class Mapper implements ResponseFieldMapper<Agenda> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public Agenda map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // readConditional passes the item's type name as conditionalType together with the same
        // reader. Fragments.Mapper therefore reads agendaFields from this very object.
        final Fragments fragments = reader.readConditional($responseFields[1], new ResponseReader.ConditionalTypeReader<Fragments>() {
          @Override
          public Fragments read(String conditionalType, ResponseReader reader) {
            return fragmentsFieldMapper.map(reader, conditionalType);
          }
        });
        return new Agenda(__typename, fragments);
      }
    }

    /**
     * Holds the fragment data spread into an agenda item; agendaFields is required by the
     * constructor.
     */
    public static class Fragments {
      @Nonnull final AgendaFields agendaFields;

      private volatile String $toString;

      private volatile int $hashCode;

      private volatile boolean $hashCodeMemoized;

      public Fragments(@Nonnull AgendaFields agendaFields) {
        this.agendaFields = Utils.checkNotNull(agendaFields, "agendaFields == null");
      }

      @Nonnull
      public AgendaFields agendaFields() {
        return this.agendaFields;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            final AgendaFields $agendaFields = agendaFields;
            if ($agendaFields != null) {
              $agendaFields.marshaller().marshal(writer);
            }
          }
        };
      }

      @Override
      public String toString() {
        if ($toString == null) {
          $toString = "Fragments{"
            + "agendaFields=" + agendaFields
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
          // Equality of two holders is the equality of their AgendaFields values.
          return this.agendaFields.equals(that.agendaFields);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= agendaFields.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      public static final class Mapper implements FragmentResponseFieldMapper<Fragments> {
        final AgendaFields.Mapper agendaFieldsFieldMapper = new AgendaFields.Mapper();

        @Nonnull
        @Override
        public Fragments map(ResponseReader reader, @Nonnull String conditionalType) {
          AgendaFields agendaFields = null;
          // Only a type name listed in AgendaFields.POSSIBLE_TYPES is mapped; for any other name
          // agendaFields stays null.
          if (AgendaFields.POSSIBLE_TYPES.contains(conditionalType)) {
            agendaFields = agendaFieldsFieldMapper.map(reader);
          }
          // A null agendaFields, which comes from an unmatched type name, fails here with
          // "agendaFields == null". That exception stops the Agenda mapping and with it the whole
          // PlanningFields mapping.
          return new Fragments(Utils.checkNotNull(agendaFields, "agendaFields == null"));
        }
      }
    }
  }
}
